/*
 * Exposes weight and BMI display state as LiveData. Only the four weight fields get values at
 * construction.
 */
package com.garrilix.zlwz_main.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.SettingsStore

class ToolMainWeightViewModel : BaseViewModel() {
    val initWeight = MutableLiveData<String>()
    val goalText = MutableLiveData<String>()
    val nowWeight = MutableLiveData<String>()
    val targetWeight = MutableLiveData<String>()
    val changeWeight = MutableLiveData<String>()

    /**
     * The BMI flags and texts start without a value, so observers receive nothing from them until
     * one is set.
     */
    val hasBmi = MutableLiveData<Boolean>()
    val showThin = MutableLiveData<Boolean>()
    val showNormal = MutableLiveData<Boolean>()
    val showOverweight = MutableLiveData<Boolean>()
    val showObese = MutableLiveData<Boolean>()

    val thinBmiText = MutableLiveData<String>()
    val overweightBmiText = MutableLiveData<String>()
    val obeseBmiText = MutableLiveData<String>()
    val bmiLevelText = MutableLiveData<String>()
    val normalBmiText = MutableLiveData<String>()

    init {
        // The starting and current weights come from SettingsStore with "100" as the fallback,
        // while the target and change weights always start at "0".
        initWeight.setValue(SettingsStore.getString("SELECT_INIT_WEIGHT", "100"))
        nowWeight.setValue(SettingsStore.getString("SELECT_NOW_WEIGHT", "100"))
        targetWeight.setValue("0")
        changeWeight.setValue("0")
    }
}

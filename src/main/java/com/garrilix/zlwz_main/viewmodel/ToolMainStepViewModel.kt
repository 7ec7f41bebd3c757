/*
 * Holds LiveData text fields for steps, calories and distance with their percentages, plus a
 * banner that is loaded on request.
 */
package com.garrilix.zlwz_main.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.BannerData
import unnamed.BannerRepository
import unnamed.ResultCallback

class ToolMainStepViewModel : BaseViewModel() {
    val stepText = MutableLiveData<String>()
    val stepPercentText = MutableLiveData<String>()
    val calorieText = MutableLiveData<String>()
    val caloriePercentText = MutableLiveData<String>()
    val distanceText = MutableLiveData<String>()
    val distancePercentText = MutableLiveData<String>()
    val banner = MutableLiveData<BannerData?>()

    fun requestBannerData() {
        // Only non-null results are published, so an empty response keeps the previous banner.
        // setValue must be called on the main thread.
        BannerRepository().request(ResultCallback { data: BannerData? ->
            if (data != null) banner.setValue(data)
        })
    }
}

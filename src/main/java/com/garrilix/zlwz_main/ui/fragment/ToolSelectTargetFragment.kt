/*
 * Lets the user pick daily step, distance and consumption targets on three pickers and writes them
 * to SettingsStore when the title bar's right button is clicked. initView wires the title bar, and
 * initData fills each picker. Each picker init loads the stored value into its field and
 * preselects the matching label. Selecting an item then overwrites that field, so the three fields
 * hold the pending choice until it is saved.
 */
package com.garrilix.zlwz_main.ui.fragment

import android.os.Bundle
import android.view.View

import com.hjq.bar.OnTitleBarListener
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.zlwz_main.R
import com.garrilix.zlwz_main.databinding.ToolFragmentSelectTargetBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.SettingsStore

class ToolSelectTargetFragment : BaseDbFragment<BaseViewModel, ToolFragmentSelectTargetBinding>() {

    /**
     * These defaults equal the SettingsStore fallbacks in the picker init methods, and each one is
     * replaced by the stored value when its init method runs.
     */
    private var stepTarget: String = "10000"
    private var distanceTarget: String = "12"
    private var consumptionTarget: String = "500"

    override fun layoutId(): Int = R.layout.tool_fragment_select_target

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // The right button saves the selected targets before closing
            override fun onRightClick(v: View) {
                SettingsStore.putString("KEY_DAY_TARGET_STEP", stepTarget)
                SettingsStore.putString("KEY_DAY_TARGET_DISTANCE", distanceTarget)
                SettingsStore.putString("KEY_DAY_TARGET_CONSUMPTION", consumptionTarget)
                activity?.finish()
            }
            // Closes without writing to SettingsStore, so any picker changes are dropped.
            override fun onLeftClick(v: View) { activity?.finish() }
            override fun onTitleClick(v: View) {}
        })
    }

    override fun initData() {
        initStepPicker()
        initDistancePicker()
        initConsumptionPicker()
    }

    private fun initStepPicker() {
        val options = ArrayList<String>()
        val values = ArrayList<String>()

        // Gives 40 entries from 1000 to 40000 in steps of 1000, with matching positions in values
        // and options; for example, position 9 is "10000" and "10000步".
        for (index in 1000..40000 step 1000) {
            values.add(index.toString())
            options.add("$index" + "步")
        }

        mDatabind.stepPicker.setData(options)
        val savedStep = SettingsStore.getString("KEY_DAY_TARGET_STEP", "10000")
        stepTarget = savedStep
        // Selection is by label text, built with the same suffix as the options, so a saved
        // "10000" looks for "10000步".
        mDatabind.stepPicker.setSelectedItem(savedStep + "步")
        mDatabind.stepPicker.setOnItemSelectedListener {
            // The index is looked up in values, not options, so the unit suffix never reaches
            // SettingsStore.
            stepTarget = values[it].trim()
        }
    }

    private fun initDistancePicker() {
        val options = ArrayList<String>()
        val values = ArrayList<String>()

        // until excludes 101, so the distances run from 1 to 100.
        for (i in 1 until 101) {
            values.add(i.toString())
            options.add("$i" + "公里")
        }

        mDatabind.distancePicker.setData(options)
        val savedDistance = SettingsStore.getString("KEY_DAY_TARGET_DISTANCE", "12")
        distanceTarget = savedDistance
        mDatabind.distancePicker.setSelectedItem(savedDistance + "公里")
        mDatabind.distancePicker.setOnItemSelectedListener {
            distanceTarget = values[it].trim()
        }
    }

    private fun initConsumptionPicker() {
        val options = ArrayList<String>()
        val values = ArrayList<String>()
        val since = 50
        val end = 50001
        // until excludes end, so the options run from 50 to 50000, which is 49951 entries.
        for (i in since until end) {
            values.add(i.toString())
            options.add("$i" + "千卡")
        }

        mDatabind.consumptionPicker.setData(options)
        val savedCalorie = SettingsStore.getString("KEY_DAY_TARGET_CONSUMPTION", "500")
        consumptionTarget = savedCalorie
        mDatabind.consumptionPicker.setSelectedItem(savedCalorie + "千卡")
        mDatabind.consumptionPicker.setOnItemSelectedListener {
            consumptionTarget = values[it].trim()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

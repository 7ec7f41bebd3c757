/*
 * Takes a height in centimetres and a weight in jin from two wheel pickers and computes BMI when
 * the layout's click proxy calls toCalculator. It saves the formatted value to settings and as a
 * database record, then closes the host activity. initData fills the pickers and keeps the two
 * fields in step with selections, and initView wires the click proxy and the back button.
 */
package com.garrilix.zlwz_main.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hjq.bar.OnTitleBarListener
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.BmiRecord
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.zlwz_main.R
import com.garrilix.zlwz_main.databinding.ToolFragmentBmiCalculateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.BmiFormatter
import unnamed.SettingsStore

class ToolBmiCalculateFragment : BaseDbFragment<BaseViewModel, ToolFragmentBmiCalculateBinding>() {
    /**
     * The defaults match the items preselected in initData (170厘米 and 120斤), so calculating
     * without touching a picker uses these values.
     */
    private var height:Float=170.0f
    private var weight:Float=120.0f

    inner class ProxyClick() {

        fun toCalculator() {
            // Example: 170 cm and 120 jin give h = 1.7 and w = 60, so bmi = 60 / 2.89 ≈ 20.76
            // before formatting.
            val h: Float = height / 100
            // 体重以斤为单位，换算成公斤
            val w = weight/2

            val bmi: Float = w / (h * h)
            val bmiText = BmiFormatter.format(bmi)
            // The formatted text is parsed back, so the setting and the record both hold the
            // formatter's value, not the raw quotient.
            val newBmiNum = bmiText.toFloat()
            SettingsStore.putFloat("BMI_LEVEL_NUM", newBmiNum)
            lifecycleScope.launch(Dispatchers.IO){
                // The record keeps the weight in jin as an integer string, such as "120", together
                // with the BMI.
                val bmiRecord=BmiRecord(weight.toInt().toString(),newBmiNum)
                try {
                    DatabaseManager.database().dao().insert(bmiRecord)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
            activity?.finish()
        }
    }

    override fun initData() {
        val listHeights = ArrayList<String>()
        val listHeightNames = ArrayList<String>()
        // Each picker index maps to the same index in both lists, so a callback index gives the
        // plain number from listHeights.
        for (i in 120..200) {
            listHeights.add("$i")
            listHeightNames.add("$i"+"厘米")
        }
        mDatabind.heightPicker.setData(listHeightNames)
        mDatabind.heightPicker.setSelectedItem("170厘米")
        mDatabind.heightPicker.setOnItemSelectedListener { index -> height = listHeights.get(index).toFloat() }

        val listWeights = ArrayList<String>()
        val listWeightNames = ArrayList<String>()
        for (i in 60..300) {
            listWeights.add("$i")
            listWeightNames.add("$i"+"斤")
        }
        mDatabind.weightPicker.setData(listWeightNames)
        mDatabind.weightPicker.setSelectedItem("120斤")
        mDatabind.weightPicker.setOnItemSelectedListener { index -> weight = listWeights.get(index).toFloat() }

    }

    override fun layoutId(): Int = R.layout.tool_fragment_bmi_calculate

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's data binding the handler whose toCalculator it invokes.
        mDatabind.proxyClick = ProxyClick()
        mDatabind.titleBar.titleBar.title = "计算BMI"
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object :OnTitleBarListener{
            override fun onLeftClick(v: View?) {
                activity?.finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

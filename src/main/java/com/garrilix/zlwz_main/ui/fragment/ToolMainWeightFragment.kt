/*
 * Runs a weight-tracking screen that shows current, initial and target weight, the gap to the
 * target, a BMI category and a line chart of stored weight records. Each popup dialog's callback
 * reads the picked value back from a SettingsStore key and writes it into the ViewModel. The
 * current weight is also saved to the database as at most one record per day. onResume re-reads
 * the chart data, BMI level, target and gap, so values changed on other screens show when the user
 * comes back.
 */
package com.garrilix.zlwz_main.ui.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.WeightRecord
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.zlwz_main.R
import com.garrilix.zlwz_main.databinding.ToolFragmentMainWeightBinding
import com.garrilix.zlwz_main.ui.dialog.SelectInitWeightDialog
import com.garrilix.zlwz_main.ui.dialog.SelectTargetWeightDialog
import com.garrilix.zlwz_main.utils.DateUtils
import com.garrilix.zlwz_main.viewmodel.ToolMainWeightViewModel
import com.lxj.xpopup.XPopup
import com.xjingling.zsjbt.tool.ui.dialog.SelectNowWeightDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DebugLogger
import unnamed.SettingsStore

class ToolMainWeightFragment : BaseDbFragment<ToolMainWeightViewModel, ToolFragmentMainWeightBinding>() {

    // 折线图的X轴标签
    private var weightLabels = arrayListOf("00.00", "00.00", "00.00", "00.00", "00.00", "00.00", "今天")

    /**
     * Passed to setData as the first argument, beside a weightData that holds exactly one series.
     */
    private val dateLabels: Array<String> = arrayOf("today")

    // 折线图的数据
    private val weightData = ArrayList<List<Float>>()

    /**
     * Only sets styling and touch behaviour; data is supplied later by getDataBase.
     */
    private fun initChart() {
        val weightChart = mDatabind.lineChart
        weightChart.setShowSeries(false)
        weightChart.setTextColor(Color.parseColor("#bfbccf"))
        weightChart.setSericeTextColor(Color.parseColor("#706c8d"))
        weightChart.setShowMaxMin(false)
        weightChart.setCanDrag(false)
        weightChart.setShowSeriesTip(false)
        weightChart.setCanOnTouch(true)
    }

    inner class ProxyClick() {
        //现在体重
        fun showNowWeightDialog() {
            activity?.let {
                val popupView = XPopup.Builder(it)
                    .asCustom(SelectNowWeightDialog(it) {
                        // The dialog leaves its pick under SELECT_NOW_WEIGHT; it is parsed with
                        // toInt, so the stored text has to be a whole number.
                        val newWeight = SettingsStore.getString("SELECT_NOW_WEIGHT", "100").toInt()

                        // 先获取旧的体重数据
                        val oldWeight = mViewModel.nowWeight.value
                        // With no earlier current weight the old value falls back to the new one,
                        // so the change is 0; for example, old "70" and new 68 store -2 under
                        // CHANGE_WEIGHT_NUM.
                        val oldWeightNum = oldWeight?.toInt() ?: newWeight

                        // 记录体重变化数值
                        val changeWeight = newWeight - oldWeightNum
                        SettingsStore.putInt("CHANGE_WEIGHT_NUM", changeWeight)

                        // 然后再更新当前体重
                        mViewModel.nowWeight.value = newWeight.toString()

                        // 再进行各种差值计算
                        calculateWeightDiff()
                        // The write and the reload run as separate coroutines that are not joined;
                        // only the 300 ms delay in getDataBase gives the write time to finish
                        // before the chart is read.
                        updateDataBase(newWeight)
                        getDataBase()
                    })
                popupView.show()
            }
        }
        //初始体重
        fun showInitWeightDialog() {
            activity?.let {
                val popupView = XPopup.Builder(it)
                    .asCustom(SelectInitWeightDialog(it) {
                        // Read as a float and then truncated, so "65.8" is shown as "65"; the
                        // initial weight is not stored in the database and does not affect the
                        // gap.
                        val weight = SettingsStore.getString("SELECT_INIT_WEIGHT", "100").toFloat()
                        mViewModel.initWeight.value = weight.toInt().toString()
                    })
                popupView.show()
            }
        }

        //目标体重
        fun showTargetWeightDialog() {
            activity?.let {
                val popupView = XPopup.Builder(it)
                    .asCustom(
                        SelectTargetWeightDialog(it) {
                            // Both calls read SELECT_TARGET_WEIGHT from SettingsStore, so the
                            // dialog must have saved the value before this callback runs.
                            loadTargetWeight()
                            calculateWeightDiff()
                        }
                    )
                popupView.show()
            }
        }

        // 打开BMI计算器
        fun openBmiCalculator() {
            // The BMI result is picked up by updateBmiLevel in onResume when this screen comes
            // back into view.
            BaseReplaceFragmentActivity.start(
                ToolBmiCalculateFragment(),
                activity // 传入当前activity
            )
        }
    }

    private fun updateDataBase(newWeight: Int) {
        // Keeps one record per day: if the newest record from getWeightsInRange is dated today,
        // its weight is overwritten; otherwise a new record is inserted. Exceptions are printed
        // and swallowed, so a failed write leaves the stored data as it was.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val weightList = DatabaseManager.getDatabase().weightDao().getWeightsInRange()
                // This is -1 for an empty list, but it is only used inside the non-empty branch.
                val lastIndex = weightList.size - 1

                // 如果列表不为空，检查最后一条记录是否为今天
                if (weightList.isNotEmpty()) {
                    // 检查最后一条记录是否是今天的
                    val isToday = unnamed.TimeUtils.isToday(weightList[lastIndex].date)

                    if (isToday) {
                        // 如果是今天的记录，我们更新这条记录
                        weightList[lastIndex].weight = newWeight.toFloat()
                        DatabaseManager.getDatabase().weightDao().update(weightList[lastIndex])
                    } else {
                        // 如果最后一条不是今天的，插入新记录
                        val newRecord = WeightRecord(date = unnamed.TimeUtils.today(), weight = newWeight.toFloat())
                        DatabaseManager.getDatabase().weightDao().insertWeight(newRecord)
                    }
                } else {
                    // 如果列表为空，直接插入新记录
                    val newRecord = WeightRecord(date = unnamed.TimeUtils.today(), weight = newWeight.toFloat())
                    DatabaseManager.getDatabase().weightDao().insertWeight(newRecord)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getDataBase() {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(300)
            try {
                // Every stored record is plotted in the order getAllWeights returns them, whether
                // or not there are seven date labels for them.
                val dataBase = DatabaseManager.getDatabase().weightDao().getAllWeights()

                if (weightData.isNotEmpty()) {
                    weightData.clear()
                }

                val lineValue : ArrayList<Float> = arrayListOf()
                var i = 0
                while (i < dataBase.size) {
                    val weightRecord: WeightRecord = dataBase[i]
                    lineValue.add(weightRecord.weight)
                    i++
                }
                // Exactly one series is added, which matches the single entry in dateLabels.
                weightData.add(lineValue)

                DebugLogger.log("getDataBase", weightData.toString())
                // The chart is a view, so it is updated back on the main thread.
                withContext(Dispatchers.Main) {
                    mDatabind.lineChart.setShowX(true)
                    mDatabind.lineChart.setData(dateLabels, weightData, weightLabels)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun loadTargetWeight() {
        val targetWeight = SettingsStore.getString("SELECT_TARGET_WEIGHT", "120").toFloat()
        val targetWeightString = targetWeight.toInt().toString()

        // 更新ViewModel中的目标体重
        mViewModel.goalText.value = targetWeightString
    }

    private fun calculateWeightDiff() {
        // Both values are parsed with toInt here, while loadTargetWeight parses the target as a
        // float, so this line needs whole-number text.
        val targetWeight = SettingsStore.getString("SELECT_TARGET_WEIGHT", "120").toInt()
        val nowWeight = SettingsStore.getString("SELECT_NOW_WEIGHT", "100").toInt()

        // The gap is absolute, so its direction is lost: target 60 and current 72 give 12, and so
        // do target 72 and current 60.
        val changeWeightNum: Int = if (targetWeight > nowWeight) {
            targetWeight - nowWeight;
        } else {
            nowWeight - targetWeight;
        }
        mViewModel.changeWeight.value = changeWeightNum.toString()
    }

    private fun updateBmiLevel() {
        // A stored value of 0 counts as "no BMI yet"; in that case none of the BMI values in the
        // ViewModel are touched.
        val levelNum = SettingsStore.getFloat("BMI_LEVEL_NUM")

        if (levelNum != 0f) {
            val level = levelNum.toDouble()
            mViewModel.hasBmi.value = true
            // Bands are under 18.5, 18.5 up to 24, 24 up to 28, and 28 or more. For example, 23.9
            // is normal and 24.0 is overweight. Each branch turns exactly one show flag on and
            // writes the raw value into that category's text.
            when {
                level < 18.5 -> {
                    //偏瘦

                    mViewModel.showThin.value = true
                    mViewModel.showNormal.value = false
                    mViewModel.showOverweight.value = false
                    mViewModel.showObese.value = false
                    
                    mViewModel.thinBmiText.value = levelNum.toString()
                    mViewModel.bmiLevelText.value = getString(R.string.bmi_level_1)
                    
                }

                level >= 18.5 && level < 24.0 -> {
                    //正常

                    mViewModel.showThin.value = false
                    mViewModel.showNormal.value = true
                    mViewModel.showOverweight.value = false
                    mViewModel.showObese.value = false
                    
                    mViewModel.normalBmiText.value = levelNum.toString()
                    mViewModel.bmiLevelText.value = getString(R.string.bmi_level_2)
                }

                level >= 24.0 && level < 28.0 -> {
                    //超重

                    mViewModel.showThin.value = false
                    mViewModel.showNormal.value = false
                    mViewModel.showOverweight.value = true
                    mViewModel.showObese.value = false
                    
                    mViewModel.overweightBmiText.value = levelNum.toString()
                    mViewModel.bmiLevelText.value = getString(R.string.bmi_level_3)
                }

                else -> {
                    //肥胖

                    mViewModel.showThin.value = false
                    mViewModel.showNormal.value = false
                    mViewModel.showOverweight.value = false
                    mViewModel.showObese.value = true
                    
                    mViewModel.obeseBmiText.value = levelNum.toString()
                    mViewModel.bmiLevelText.value = getString(R.string.bmi_level_4)
                }
            }
        }
    }

    override fun initData() {
        initChart()
        // Replaces the placeholder labels with seven recent date labels from DateUtils.
        weightLabels = DateUtils.getRecentDateLabels(7)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = ProxyClick()
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_main_weight
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means records saved from the dialog or from other screens show up
        // whenever the fragment becomes visible again.
        getDataBase()
        updateBmiLevel()
        loadTargetWeight()
        // Runs after loadTargetWeight, and both read the same SettingsStore target key.
        calculateWeightDiff()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

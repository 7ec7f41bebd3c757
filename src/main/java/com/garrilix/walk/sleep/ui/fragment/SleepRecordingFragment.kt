/*
 * Shows a sleep-recording screen that counts down to a wake-up time stored in SettingsStore and
 * restarts the recording when that minute arrives. initView binds the activity-scoped
 * RecordViewModel and starts recording, and onResume registers TimeChangeReceiver. Each
 * time-change event, or closing the alarm dialog, refreshes the countdown and checks the wake-up
 * minute. A match, or a long press on the sleep button, sets alarmOpened and resets the record. A
 * later recordFinished value of false then calls finishRecord once. The receiver is unregistered
 * in onPause, so updates arrive only while the fragment is resumed.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.app.AppConfig
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordingBinding
import com.garrilix.walk.sleep.receiver.TimeChangeReceiver
import com.garrilix.walk.sleep.ui.dialog.SelectAlarmDialog
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SettingsStore
import unnamed.StatusBarHelper
import unnamed.ViewPaddingUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SleepRecordingFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordingBinding>() {

    companion object{

        /**
         * With nothing stored, the wake-up time defaults to 08:00: minute 0 here and hour 8 below.
         */
        fun getWakeupMinute(): Int{
            return SettingsStore.getInt("WAKEUP_TIME_MINUTE_KEY", 0)
        }
        fun getWakeupHour():  Int{
            return SettingsStore.getInt("WAKEUP_TIME_KEY", 8)
        }
    }


    /**
     * Assigned in initView; any ProxyClick method or observer that runs before that throws,
     * because the property is lateinit.
     */
    private lateinit var recordViewModel: RecordViewModel
    /**
     * Set when a wake-up or long press triggers a reset, and cleared by the recordFinished
     * observer so finishRecord runs once per trigger.
     */
    private var alarmOpened : Boolean = false
    private val proxyClick by lazy { ProxyClick() }  //点击事件代理类
    private val timeReceiver by lazy { TimeChangeReceiver() }

    inner class ProxyClick(){

        /**
         * Does nothing unless a recording is running. Otherwise it resets the view model and
         * restarts at the current minute.
         */
        fun resetRecord(){
            if(recordViewModel.isRecording){
                recordViewModel.reset()
                val now = Calendar.getInstance()
                // Zeroing the seconds aligns the start time to whole minutes, the same unit the
                // countdown and isWakeupTime use.
                now.set(Calendar.SECOND,0)
                recordViewModel.startAt(now.timeInMillis)
            }
        }

        /**
         * 开始录制
         */
        fun startRecord(){
            if(!recordViewModel.isRecording){
                recordViewModel.start(mActivity)
            }
        }


        fun showAlarmDialog(){
            // Runs after the user picks a time. It redraws the countdown, and if the new wake-up
            // time is the current minute it restarts the record straight away.
            val popup = SelectAlarmDialog(mActivity){
                updateCountdown()
                if(isWakeupTime()){
                    alarmOpened = true
                    resetRecord()
                }
            }
            XPopup.Builder(mActivity)
                .asCustom(popup)
            popup.show()
        }

        /**
         * 结束录制
         */
        fun finishRecord(){
            //结束录制
            recordViewModel.recordStatus.value = 2
            // Lowers the stored use counter by one, starting from 0 when the key has no value.
            SettingsStore.putInt("KEY_USE_TIMES_SLEEP_RECORD", SettingsStore.getInt("KEY_USE_TIMES_SLEEP_RECORD", 0) - 1)
        }

    }

    /**
     * 更新倒计时, 动态更新时间
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun updateCountdown() {

        // 当前时间
        mDatabind.clockText.text = SimpleDateFormat("HH:mm").format(Date())

        val curCalendar = Calendar.getInstance()
        curCalendar.set(Calendar.SECOND,0)

        val wakeupCalendar = Calendar.getInstance()
        wakeupCalendar.set(Calendar.SECOND,0)
        wakeupCalendar.set(Calendar.MINUTE, getWakeupMinute())
        wakeupCalendar.set(Calendar.HOUR_OF_DAY, getWakeupHour())

        // A wake-up time at or before now is moved to tomorrow. At 23:10 with wake-up 07:30, the
        // target becomes 07:30 the next day, a gap of 8h20m.
        if(wakeupCalendar.timeInMillis <= curCalendar.timeInMillis){
            wakeupCalendar.add(Calendar.DAY_OF_YEAR,1)
        }

        // 多久后起床
        var diffTime = wakeupCalendar.timeInMillis - curCalendar.timeInMillis
        // The gap is truncated to whole seconds. The hours and minutes fields then give "8小时20分钟"
        // for the example above, and the hours part is left out when it is 0.
        diffTime /= 1000
        val hours = diffTime / 3600
        val minutes = diffTime % 3600 / 60
        val seconds = diffTime % 60
        val text = StringBuilder()
        text.append("你还能休息：")

        if(hours > 0){
            text.append("${hours}小时")
        }

        if(minutes >= 0){
            // A leftover of seconds rounds the minute count up by one.
            text.append("${minutes + if(seconds > 0) 1 else 0}分钟")
        }

        // 你还能休息...
        mDatabind.remainText.text = text.toString()

        // 将于...
        val hourText = "%02d".format(getWakeupHour())
        val minuteText = "%02d".format(getWakeupMinute())
        mDatabind.wakeupTip.text = "将于${hourText}:${minuteText}唤醒你"

    }

    private fun isWakeupTime(): Boolean{

        val calendar = Calendar.getInstance()
        // True for the whole current minute when the clock's hour and minute equal the stored
        // wake-up time.
        return (getWakeupHour() == calendar.get(Calendar.HOUR_OF_DAY)
                && getWakeupMinute() == calendar.get(Calendar.MINUTE))
    }

    override fun createObserver() {

        recordViewModel.recordFinished.observe(viewLifecycleOwner, Observer{
            if(it == false && alarmOpened){
                alarmOpened = false
                proxyClick.finishRecord()
            }
        })

        mDatabind.sleepButton.setOnLongClickListener {

            alarmOpened = true
            // Clears the flag that initData sets to true, and returns true so the long press is
            // consumed.
            SettingsStore.putBoolean("IS_OPEN_ALARM", false)
            proxyClick.resetRecord()
            true
        }

        timeReceiver.timeChanged.observe(viewLifecycleOwner){
            updateCountdown()
            if(isWakeupTime()){
                alarmOpened = true
                proxyClick.resetRecord()
            }
        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_sleep_recording
    }

    override fun initData() {
        updateCountdown()
        SettingsStore.putBoolean("IS_OPEN_ALARM", true)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Scoped to the activity, so every owner that requests it from the same activity gets this
        // instance.
        recordViewModel = ViewModelProvider(mActivity)[RecordViewModel::class.java]
        mDatabind.click = proxyClick
        mDatabind.vm = recordViewModel
        proxyClick.startRecord()

        val now = Calendar.getInstance()
        now.set(Calendar.SECOND,0)
        // Passes the current minute, with its seconds zeroed, to the view model as the time.
        recordViewModel.setTime(now.timeInMillis)
    }


    override fun onDestroy() {
        super.onDestroy()
        recordViewModel.reset()
    }


    override fun onPause() {
        super.onPause()
        timeReceiver.unregister(mActivity)
    }


    override fun onResume() {
        super.onResume()
        activity?.let {
            StatusBarHelper.makeStatusBarTransparent(it)
            StatusBarHelper.setStatusBarLightMode(it)
            val statusBarHeight = StatusBarHelper.getStatusBarHeight(it)
            ViewPaddingUtils.setTopPadding(mDatabind.statusBar, statusBarHeight)
        }
        // Paired with unregister in onPause, so the receiver is registered only while the fragment
        // is resumed.
        timeReceiver.register(mActivity)
        AppConfig.setSleepMode(true)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

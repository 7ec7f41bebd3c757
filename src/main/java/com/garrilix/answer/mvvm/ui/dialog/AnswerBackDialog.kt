package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeFormatter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AnalyticsReporter
import unnamed.SingleClick

/**
 * 退出弹窗
 */
@SuppressLint("ViewConstructor")
class AnswerBackDialog(val activity: Activity,val dataBean: AnswerBackBean.Outres,private val callback:(String) -> Unit, ) : BaseCenterPopupView(activity) {

    /**
     * Null before the countdown starts and after destroy. startCountDown checks it so that only
     * one timer runs at a time.
     */
    private var countDownTimer:CountDownTimer?=null

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_back

    override fun onDestroy() {
        // Cancelled before super so the timer stops writing into the title view once the popup is
        // torn down.
        countDownTimer?.cancel()
        countDownTimer=null
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // Close only dismisses and reports a click event. It never invokes the callback.
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                dismiss()
                AnalyticsReporter.report(AppConfig.context,"cycg-answer-save","count-popup-click","关闭")
            }
        })
        val titleMsg = dataBean.tip_obj.title_msg
        if(!titleMsg.isNullOrEmpty()){
            val titleTv = findViewById<TextView>(R.id.titleTv)
            if (dataBean.p == 5){
                try {
                    dataBean.tip_obj.title_msg?.let {titleMsg->
                        val index = titleMsg.indexOf(":")
                        // Takes two characters on each side of the first colon. For example, "Left
                        // 05:30 min" gives "05:30". If the colon is missing or sits in the first
                        // two characters, substring throws and the catch below handles it.
                        val timeStr = titleMsg.substring(index - 2, index + 3)
                        val split = timeStr.split(":")
                        // "05:30" splits into "05" and "30", giving 5*60+30 = 330 seconds.
                        // Non-digit text makes toInt throw, which the catch below handles.
                        val second = if(split.size>1) split[0].toInt()*60+split[1].toInt() else split[0].toInt()
                        startCountDown(timeStr,second,titleMsg,titleTv)
                    }
                }catch (e:Exception){
                    // Any parse failure shows the title as static HTML with no countdown.
                    titleTv?.text = Html.fromHtml(dataBean.tip_obj.title_msg, Html.FROM_HTML_MODE_COMPACT)
                }
            }else{
                titleTv?.text = Html.fromHtml(dataBean.tip_obj.title_msg, Html.FROM_HTML_MODE_COMPACT)
            }
        }

        // The subtitle view is hidden when there is no sub text, so it leaves no empty gap.
        val desTv = findViewById<TextView>(R.id.desTv)
        if(!dataBean.tip_obj.title_msg_sub.isNullOrEmpty()){
            desTv.visible()
            desTv.text = Html.fromHtml(dataBean.tip_obj.title_msg_sub, Html.FROM_HTML_MODE_COMPACT)
        }else{
            desTv.gone()
        }

        val cancelBtnIv = findViewById<ImageView>(R.id.cancelBtnIv)
        val submitBtnIv = findViewById<ImageView>(R.id.submitBtnIv)
        val iKnowIv = findViewById<ImageView>(R.id.iv_i_known)

        cancelBtnIv.setOnClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                // Cancel always sends "finish", whatever p is.
                callback.invoke("finish")
                dismiss()
            }
        })

        submitBtnIv.setOnClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                // Only p 2, 3 and 4 send a string. Other values, such as 0 or 1, just log the
                // click and dismiss.
                when(dataBean.p){
                    2->{
                        callback.invoke("qcj")
                    }
                    3->{
                        callback.invoke("ksp")
                    }
                    4->{
                        callback.invoke("qqd")
                    }
                }
                AnalyticsReporter.report(AppConfig.context,"cycg-answer-save","count-popup-click","继续")
                dismiss()
            }
        })

        iKnowIv.setOnClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                // This button is shown only for p 5, and only then does it send "zdl". Otherwise
                // it just dismisses.
                if (dataBean.p == 5) {
                    callback.invoke("zdl")
                }
                dismiss()
            }
        })

        when(dataBean.p){
            0->{
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                iKnowIv.gone()
            }
            1->{
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                iKnowIv.gone()
            }
            2->{
                submitBtnIv.setImageResource(R.mipmap.al_btn_qcj)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                iKnowIv.gone()
            }
            3->{
                submitBtnIv.setImageResource(R.mipmap.al_btn_ksp)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                iKnowIv.gone()
            }
            4->{
                submitBtnIv.setImageResource(R.mipmap.al_btn_qqd)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                iKnowIv.gone()
            }
            5->{
                cancelBtnIv.gone()
                submitBtnIv.gone()
                iKnowIv.visible()
            }
            else->{
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                iKnowIv.gone()
            }
        }
    }

    /**
     * 倒计时，用剩余时间替换标题中的时间文本
     * @param time 标题中的时间文本，如 00:00
     * @param seconds 秒
     * @param title title
     * @param desTv 需要展示的textview
     */
    private fun startCountDown(time:String, seconds: Int, title: String, desTv: TextView?){
        // A second call while a timer exists is ignored. The 1000L makes the product a Long, so
        // 330 seconds becomes 330000 ms, with a tick every second.
        if (countDownTimer == null&& !TextUtils.isEmpty(title)) {
            countDownTimer = object : CountDownTimer(seconds*1000L, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // Always replaces within the original title, not the last shown text, so the
                    // time text is still found on every tick. millisUntilFinished is milliseconds left, so
                    // millisUntilFinished / 1000 gives whole seconds.
                    val content =
                        title.replace(time, TimeFormatter.format(millisUntilFinished / 1000))
                    desTv?.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
                }

                override fun onFinish() {
                    // On finish the time text is forced to "00:00", so the title ends at zero even
                    // if the last tick showed a second left.
                    val content: String = title.replace(time, "00:00")
                    desTv?.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
                }
            }.start()
        }
    }
}

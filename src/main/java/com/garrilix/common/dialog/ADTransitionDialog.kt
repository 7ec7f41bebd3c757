package com.garrilix.common.dialog

import android.app.Activity
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The short screen before a reward video ("sending your award"): it shows [tips], then the video plays
 * (the ad stand-in shows and closes it, unpaid) and [onAdClose] runs.
 */
class ADTransitionDialog(activity: Activity, private val tips: String?, private val onAdClose: () -> Unit) :
    CenterPopupView(activity) {

    constructor(activity: Activity, onAdClose: () -> Unit) : this(activity, null, onAdClose)

    companion object {
        @JvmStatic
        fun show(activity: Activity?, onCloseADCallBack: () -> Unit) = show(activity, null, onCloseADCallBack)

        @JvmStatic
        fun show(activity: Activity?, text: String?, onCloseADCallBack: () -> Unit) {
            activity ?: return
            XPopup.Builder(activity).asCustom(ADTransitionDialog(activity, text, onCloseADCallBack)).show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_ad_transition

    override fun onCreate() {
        tips?.let { popupImplView.findViewById<TextView>(R.id.tv_tips).text = it }
    }

    override fun onShow() {
        postDelayed({
            dismiss()
            onAdClose()
        }, 500)
    }
}

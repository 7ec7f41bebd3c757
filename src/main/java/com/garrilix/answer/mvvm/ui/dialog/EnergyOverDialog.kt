package com.garrilix.answer.mvvm.ui.dialog

import android.app.Activity
import com.garrilix.jxjb.ui.dialog.SimplePopup

/** Out of energy: "免费领能量" runs [onFree] (the free-energy request); the popup stays until it answers. */
class EnergyOverDialog(activity: Activity, private val onFree: () -> Unit) :
    SimplePopup(activity, "能量不足", "能量已用完，免费领取能量继续闯关", "免费领能量", "关闭", { })  {

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<android.widget.TextView>(com.garrilix.walk.R.id.simple_confirm)
            .setOnClickListener { onFree() }
    }
}

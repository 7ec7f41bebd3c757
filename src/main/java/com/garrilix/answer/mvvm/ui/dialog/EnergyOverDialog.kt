package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/** "体力不足": the user is out of lives; the button takes the free energy (after a video), close dismisses. */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(
    context: Activity,
    private val sureBlock: () -> Unit = {},
    private val takeLivesClickCallback: () -> Unit = {}
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_energy_over

    override fun initView() {
        findViewById<View>(R.id.energySureTv).setOnClickListener {
            sureBlock()
            takeLivesClickCallback()
        }
        findViewById<View>(R.id.energyCloseIv).setOnClickListener { dismiss() }
    }
}

/*
 * Shows a centered popup for a limited-time activity: it animates an image, loads a rolling
 * broadcast list and flips through its entries, and passes button taps to a listener. initView
 * binds the layout, attaches the click handler and animation, then starts the request. A
 * successful response fills the flipper; a failed one hides it. onShow reveals the image view
 * after 3000 ms when AppConfig.app.isEnabled is true, and at once otherwise.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBinding
import com.garrilix.answer.databinding.ItemRollingInfoDialogBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.utils.ClickUtils
import me.hgj.jetpackmvvm.ext.util.getLayoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AnalyticsReporter
import unnamed.ApiClient
import unnamed.ResultCallback

@SuppressLint("ViewConstructor")
class LimitedActivityDialog(mActivity: Activity, private val listener: LimitedActivityDialog.LimitedActivityListener) :
    BaseCenterPopupView(mActivity) {
    /**
     * Stays null until initView binds the layout, and every use is null-safe, so calls made before
     * binding do nothing.
     */
    private var binding: DialogLimitedTimeActivityBinding? = null
    private var animation: Animation? = null
    private val delayMillis = 3000L

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_limited_time_activity
    }

    override fun initView() {
        super.initView()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.clickHandler = ClickHandler()
        animation = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim)
        binding?.animImage?.animation = animation
        requestRollingList()
    }


    override fun onShow() {
        super.onShow()
        if(AppConfig.app.isEnabled){
            // The delayed reveal is queued on the root view, so the image stays hidden for
            // delayMillis after the popup shows.
            binding?.root?.postDelayed({
                showImageView()
            },delayMillis)
        }else{
            binding?.imageView?.visible()
        }
    }

    private fun showImageView(){
        binding?.imageView.apply {
            this?.visible()
        }
    }

    inner class ClickHandler {

        fun onCancelClick() {
            if (!ClickUtils.isSingleClick()) {
                return
            }
            listener.onCancel()
        }

        /**
         * Taps that ClickUtils.isSingleClick rejects are ignored. The analytics event is sent
         * first, then the listener is told, then the popup is dismissed.
         */
        fun onPlayClick() {
            if (!ClickUtils.isSingleClick()) {
                return
            }
            AnalyticsReporter.getInstance().track(AppConfig.app, "qycg_play_click")
            listener.onPlay()
            dismiss()
        }

                /**
                 * Unlike onPlayClick, this dismisses before it notifies the listener.
                 */
                fun onDismissClick() {
                    if (!ClickUtils.isSingleClick()) {
                        return
                    }
                    dismiss()
                    listener.onDismiss()
                }

    }

    /**
     * 轮播广播信息
     */
    private fun showRollingList(result: AnswerRollingBean.Result?) {
        // A null result comes from the failure callback and hides the whole flipper.
        if (result == null) {
            binding?.flipper?.gone()
        } else {
            binding?.flipper?.apply {
                // Old children are removed and flipping stops first, so a repeated response
                // replaces the entries instead of appending to them.
                removeAllViews()
                if (isFlipping) {
                    stopFlipping()
                }
                // An empty list returns here, leaving the flipper cleared but visible. A null list
                // gives size 0 below, so the loop adds nothing before startFlipping.
                if (result.broadcastList?.isEmpty() == true) return
                val inflater = context.getLayoutInflater() ?: return

                val size = result.broadcastList?.size ?: 0
                // Each entry gets its own full-width vertical wrapper, so three entries make three
                // flipper children, shown one at a time.
                for (i in 0 until size) {
                    val layout = LinearLayout(context)
                    layout.orientation = LinearLayout.VERTICAL
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Inflated without a parent; the layout params are supplied by addView.
                    val binding = ItemRollingInfoDialogBinding.inflate(inflater)
                    binding.item = result.broadcastList?.get(i)
                    layout.addView(binding.root, params)
                    addView(layout)
                }
                startFlipping()
            }
        }
    }

    /**
     * 请求轮播名单
     */
    private fun requestRollingList() {
        // The first lambda receives the result on success; the second runs on failure.
        ApiClient().request(
            ResultCallback(
                {
                    showRollingList(it)
                },
                {
                    showRollingList(null)
                },
            )
        )
    }

    /**
     * Implemented by the host, which gets one callback for each of the three buttons.
     */
    interface LimitedActivityListener {
        fun onCancel()
        fun onPlay()
        fun onDismiss()
    }

}

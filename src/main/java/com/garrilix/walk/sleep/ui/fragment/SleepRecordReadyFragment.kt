/*
 * Shows the screen before sleep recording starts. The title bar's back action finishes the
 * activity. The start button checks permissions through the activity-scoped RecordViewModel and
 * either requests them or sets the shared state to 1. The permission result comes back through
 * permissionResult and, once every permission is granted, reruns the start path. onResume styles
 * the status bar and shows an ad while AdRecordStore has no record for this screen's key, then
 * marks that key.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.hjq.bar.OnTitleBarListener
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordReadyBinding
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import com.garrilix.walk.utils.AdRecordStore
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AnalyticsReporter
import unnamed.StatusBarHelper
import unnamed.ViewPaddingUtils

class SleepRecordReadyFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordReadyBinding>() {
    private lateinit var recordViewModel: RecordViewModel
    /**
     * One handler serves both the data-binding clickProxy and the listeners set in initView.
     */
    private val proxyClick by lazy { ClickHandler() }

    override fun initView(savedInstanceState: Bundle?) {
        recordViewModel = ViewModelProvider(mActivity).get(RecordViewModel::class.java)
        mDatabind.clickProxy = proxyClick
        mDatabind.includeTitle.titleBar.setTitle("睡眠记录")
        mDatabind.includeTitle.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                proxyClick.onBackClick()
            }

            override fun onTitleClick(view: View?) {}

            override fun onRightClick(view: View?) {}
        })
        mDatabind.btnStart.setOnClickListener {
            proxyClick.onStartClick()
        }

        // 观察权限结果，全部授予后开始录制
        recordViewModel.permissionResult.observe(viewLifecycleOwner) { granted ->
            if (granted == null) return@observe
            // An empty map counts as granted; a map with any false entry fails, so recording waits
            // for another request.
            val allGranted = granted.isEmpty() || granted.values.all { it }
            if(allGranted){
                // Reruns the whole start path, so it is still subject to the ClickUtils gate and
                // rechecks hasPermissions before changing state.
                proxyClick.onStartClick()
            }
        }

        AnalyticsReporter.instance().track(AppConfig, "beginsleep-show")

    }

    override fun layoutId(): Int {
        return R.layout.fragment_sleep_record_ready
    }

    override fun onResume() {
        super.onResume()
        // activity can be null while detached; the status bar view is padded by the bar's height
        // so content sits below it.
        activity?.run {
            StatusBarHelper.transparent(this)
            StatusBarHelper.lightMode(this)
            ViewPaddingUtils.setTopPadding(mDatabind.statusBar,  StatusBarHelper.height(this))
        }
        // The key is marked even when showAd returned early because ads are disabled, so the ad is
        // skipped later while the key stays recorded.
        if (!AdRecordStore.hasRecorded("AD_RECORD_KEY_SLEEP_RECORD_READY")) {
            showAd(1017)
            AdRecordStore.markRecorded("AD_RECORD_KEY_SLEEP_RECORD_READY")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
     }

    private fun showAd(id:Int) {
        if (AppConfig.isAdDisabled()) {
            return
        }
        AdPresenter.getInstance(mActivity).show(mActivity, id)
    }

   inner class ClickHandler {
       fun onBackClick() {
           mActivity.finish()
       }

       fun onStartClick() {
           // The click gate runs before tracking, so rejected taps are not reported.
           if (!ClickUtils.isClickAllowed()) return
           AnalyticsReporter.instance().track(AppConfig, "beginsleep-click");
           if (!recordViewModel.hasPermissions(mActivity)) {
               recordViewModel.requestPermissions()
           } else {
               // Writing 1 to the shared state makes the parent container swap in the recording
               // screen.
               recordViewModel.state.value = 1
           }
       }
   }
}

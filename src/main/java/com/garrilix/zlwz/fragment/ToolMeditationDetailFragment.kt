/*
 * Plays one meditation track, read from a JSON argument, on the shared GlobalMusicPlayer singleton
 * while this page is open. Building the fragment resets the player and installs a state listener
 * that starts the view model timer and resumes playback on state 4. initView parses the item and
 * registers a default-network callback, and initData plays at once if a network is up. Later
 * network returns, onResume and onStop start, resume or pause the player, and the view model's
 * running flag mutes or unmutes it. onDestroyView undoes the callback, the timer and the player
 * setup.
 */
package com.garrilix.zlwz.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.garrilix.common.bean.ToolMeditationBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.NetworkUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.zlwz.R
import com.garrilix.zlwz.databinding.ToolFragmentMeditationDetailBinding
import com.garrilix.zlwz.player.GlobalMusicPlayer
import com.garrilix.zlwz.viewmodel.ToolMeditationDetailViewModel
import unnamed.DebugLogger
import unnamed.StatusBarHelper
import unnamed.clickWithThrottle
import unnamed.setPaddingTop

class ToolMeditationDetailFragment
    : BaseDbFragment<ToolMeditationDetailViewModel, ToolFragmentMeditationDetailBinding>() {

    // Resolved on first use, which is the callback registration in initView.
    private val connectivityManager by lazy {
        mActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private var meditationInfoJson: String? = ""

    private val gson: Gson by lazy { Gson() }

    // Stays null when the JSON is missing or empty or fails to parse, and every later use reads it
    // with safe calls.
    private var meditationItem: ToolMeditationBean.MeditationItem? = null

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // This observer only toggles mute; playback itself keeps going whether running is true or
        // false.
        mViewModel.running.observe(this, Observer { isRunning ->
            if (isViewDestroyed()) {
                return@Observer
            }
            if (isRunning) {
                GlobalMusicPlayer.instance.setMuted(false)
                DebugLogger.log(TAG, "switch_voice=$isRunning")
            } else {
                GlobalMusicPlayer.instance.setMuted(true)
                DebugLogger.log(TAG, "switch_voice=$isRunning")
            }
        })
    }

    override fun initData() {
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = ClickHandler()
        //第一次显示的图片
        mViewModel.displayText.value = meditationItem?.mb3_img1

        //如果有网络，播放音乐
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            // With no network nothing plays here; networkCallback starts playback once a network
            // becomes available.
            playCurrentItem()
        }

    }

    override fun onDestroyView() {
        // Unregisters the callback from initView so a later network change cannot call
        // playCurrentItem after the view is gone.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        mViewModel.stopTiming()
        GlobalMusicPlayer.instance.apply {
            // The listener is cleared before stop and release, so the state changes they cause no
            // longer reach this fragment's view model.
            setOnStateListener(null)
            stop()
            release()
        }
        super.onDestroyView()
    }


    // Runs when the fragment is constructed, before any view exists, so each new detail page
    // resets the shared player and installs its own listener before init() is called. States 3 and
    // 9 are only logged, and 4 starts the timer and resumes playback.
    init {
        val player = GlobalMusicPlayer.instance
        // 重置初始化状态
        player.setInitialized(false)
        // 设置播放状态监听
        player.setOnStateListener { key ->
            when (key) {
                3 -> {
                    DebugLogger.log(TAG, "资源加载中")
                }
                4 -> {
                    mViewModel.startTiming()
                    player.resume()
                }
                9 -> {
                    DebugLogger.log(TAG, "音乐资源出错了！")
                }
            }
        }
        player.init()
    }

    //region -----------监听网络变化 START-----------------------

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Returns early when ClickUtils.isAllowed refuses the "networkChange" key with 800, so
            // repeated onAvailable calls do not each try to start playback.
            val allowed = ClickUtils.isAllowed("networkChange", 800)
            if (!allowed) {
                return
            }
            // A hidden page does not start the track when the network comes back.
            if (isVisible()) {
                playCurrentItem()
            }
            DebugLogger.log(TAG, "network_change_callback:onAvailable")
        }
    }

    private fun playCurrentItem() {
        val player = GlobalMusicPlayer.instance
        // Plays only from a state below 3 or from 9. Any other state, such as 6, which onResume
        // handles, leaves the player alone, so repeated calls do not restart a loaded track. A
        // null item sends an empty URL.
        if (player.getState() < 3 || player.getState() == 9) {
            DebugLogger.log(TAG, "play_url=${meditationItem?.mb3}")
            player.play(meditationItem?.mb3.orEmpty())
            player.setLooping(true)
        }
    }

    //endregion -----------监听网络变化 END-----------------------

    override fun initView(savedInstanceState: Bundle?) {
        // meditationItem is filled here and read later by initData and playCurrentItem.
        readMeditationArgs(savedInstanceState)
        initStatusBar()
        initBackNavigation()

        // 注册网络状态变化监听
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    // 读取传递过来的冥想数据，后续页面渲染与播放都依赖这份配置。
    private fun readMeditationArgs(savedInstanceState: Bundle?) {
        // Arguments are read when there is no saved state, or when it holds no meditation JSON.
        meditationInfoJson = savedInstanceState?.getString(ARG_MEDITATION_INFO_JSON)
            ?: arguments?.getString(ARG_MEDITATION_INFO_JSON, "")
        DebugLogger.log(TAG, "meditation_info_json=$meditationInfoJson")
        // A parse failure is logged and leaves meditationItem null.
        runCatching {
            meditationItem = gson.fromJson(
                meditationInfoJson,
                ToolMeditationBean.MeditationItem::class.java
            )
        }.onFailure { throwable ->
            DebugLogger.log(TAG, "json_to_bean_error=${throwable.localizedMessage}")
            throwable.printStackTrace()
        }
    }

    // 沉浸式状态栏，并用占位布局撑出状态栏高度。
    private fun initStatusBar() {
        StatusBarHelper.setTranslucent(getActivity())
        mDatabind.flStatusBar.setPaddingTop(StatusBarHelper.getStatusBarHeight(getActivity()))
    }

    // 返回按钮和系统返回键都直接关闭当前容器页面。
    private fun initBackNavigation() {
        mDatabind.ivBack.clickWithThrottle { mActivity.finish() }
        // The callback is enabled from the start, so each system back press finishes the whole
        // activity.
        mActivity.onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    mActivity.finish()
                }
            }
        )
    }

    override fun layoutId(): Int = R.layout.tool_fragment_meditation_detail

    override fun onResume() {
        super.onResume()
        //修改当前页面状态栏样式
        StatusBarHelper.applyStatusBarStyle(mActivity)

        // 页面重新可见时，如果音乐还停留在暂停态则恢复播放。
        val player = GlobalMusicPlayer.instance
        // Only state 6 is resumed here, and the stopped flag and timer are brought back in step
        // with the player.
        if (player.getState() == 6) {
            player.resume()
            mViewModel.setStopped(false)
            mViewModel.startTiming()
        }
    }

    override fun onStop() {
        super.onStop()
        // 页面被切到后台时暂停播放。
        GlobalMusicPlayer.instance.apply {
            // Nothing is paused or stopped if the player is not playing.
            if (this.isPlaying()) {
                pause()
                mViewModel.stopTiming()
            }
        }
    }

    // Set as clickHandler on the binding in initData, so the layout can call closeActivity, which
    // finishes the activity like the back button.
    inner class ClickHandler {
        fun closeActivity() {
            mActivity.finish()
        }
    }

    companion object {
        private const val TAG = "ToolMeditationDetailFragment"
        /**
         * Key for the item's JSON in the arguments bundle built by ToolMeditationFragment and in
         * the saved-state bundle read in readMeditationArgs.
         */
        const val ARG_MEDITATION_INFO_JSON = "meditation_inf0"
    }
}

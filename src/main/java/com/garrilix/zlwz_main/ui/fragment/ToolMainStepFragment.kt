/*
 * Shows today's steps, distance and calories from a background step-counting service, with
 * progress toward daily targets, plus an image banner that opens web links. initData starts and
 * binds the service. The connection callback polls it every five seconds, writes the figures to
 * SettingsStore and hands them to updateStepViews, which fills the view model and progress bars.
 * Banner data comes from the view model through createObserver. The connection is kept so
 * onDestroyView can unbind it, and the polling coroutine runs in the view lifecycle scope.
 */
package com.garrilix.zlwz_main.ui.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.MoneyFormatter
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.zlwz_main.R
import com.garrilix.zlwz_main.databinding.ToolFragmentMainStepBinding
import com.garrilix.zlwz_main.utils.GlideImageLoader
import com.garrilix.zlwz_main.viewmodel.ToolMainStepViewModel
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepManager
import com.today.step.lib.TodayStepService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.BannerBean
import unnamed.SettingsStore
import unnamed.StatusBarHelper
import unnamed.StepCalculator

/**
 * 计步
 */
class ToolMainStepFragment : BaseDbFragment<ToolMainStepViewModel, ToolFragmentMainStepBinding>() {

    /**
     * Only RESULT_OK is forwarded, as an OK result with an empty Intent on the host activity, and
     * other result codes are dropped.
     */
    private fun handleActivityResult(result: ActivityResult){
        if (result.resultCode == Activity.RESULT_OK){
            //交给父容器处理
            mActivity.setResult(Activity.RESULT_OK, Intent())
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each banner value the view model emits rebinds the whole banner.
        mViewModel.banner.observe(viewLifecycleOwner) { bannerBean ->
           bindBanner(bannerBean!!)
        }
    }

    private fun initStep(){
        TodayStepManager.init(AppConfig.context)
        val intent = Intent(mActivity, TodayStepService::class.java)
        // A failed start is ignored so the bind below still runs, and BIND_AUTO_CREATE can create
        // the service on its own.
        try {
            mActivity.startService(intent)
        } catch (ignore: Exception) {
        }
        val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    stepService = ISportStepInterface.Stub.asInterface(service)
                    //开始计时
                    if (SettingsStore.getBoolean("手机计步", true)){
                        viewLifecycleOwner.lifecycleScope.launch {
                            // This polls every 5 seconds with no practical end, until the flag is
                            // turned off or the view is destroyed.
                            repeat(Int.MAX_VALUE) {
                                try {
                                    // The displayed count is the service's count plus
                                    // AppConfig.stepBaseOffset, so 3000 counted steps plus an
                                    // offset of 200 gives 3200.
                                    steps = stepService?.currentTimeSportStep!! + AppConfig.stepBaseOffset
                                    stepListInfo = stepService?.todaySportStepArray!!
                                    SettingsStore.putString("KEY_DAY_STEP", steps.toString())

                                    // The stored distance uses formatNumTwoAuto, while
                                    // updateStepViews uses formatNumOneAuto for the view and
                                    // TODAY_DISTANCE_DATA, so the two stored distance strings can
                                    // differ in format.
                                    val dist  =  MoneyFormatter.formatNumTwoAuto(StepCalculator.distance(steps))
                                    SettingsStore.putString("KEY_DAY_DISTANCE",  dist)


                                    val consumption =  MoneyFormatter.formatNumOneAuto(StepCalculator.calories(steps))
                                    SettingsStore.putString("KEY_DAY_CONSUMPTION", consumption)

                                    SettingsStore.putString("KEY_DAY_INFO_STEP_LIST", stepListInfo)
                                    // lifecycleScope launches on the main dispatcher, so the view
                                    // model and progress bars are updated on the main thread.
                                    updateStepViews()
                                } catch (e: RemoteException) {
                                    e.printStackTrace()
                                }
                                //5秒更新一次
                                delay(5000)
                                //如果关闭了计步则取消
                                if (!SettingsStore.getBoolean("手机计步", true)){
                                    // Only this loop ends; the scope's other coroutines go on.
                                    return@launch
                                }
                            }
                        }

                    }

                }

                override fun onServiceDisconnected(name: ComponentName) {}
            }
        mActivity.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        // Kept so onDestroyView can unbind exactly this connection.
        stepConnection = connection
    }

    /**
     * Each percentage is the value times 100 over a target read from SettingsStore as a string and
     * parsed to Int, with defaults of 10000 steps, 12 for distance and 500 kcal.
     */
    private fun updateStepViews(){
        mViewModel.stepText.value =  steps.toString()
        val distance  =  MoneyFormatter.formatNumOneAuto(StepCalculator.distance(steps))
        mViewModel.distanceText.value = distance.toString()
        val calories = StepCalculator.calories(steps).toInt()
        mViewModel.calorieText.value = calories.toString()
        SettingsStore.putString("TODAY_STEP_DATA", steps.toString())
        SettingsStore.putString("TODAY_DISTANCE_DATA", distance.toString())
        SettingsStore.putString("TODAY_CONSUMPTION_DATA", calories.toString())
        //计算百分比,可能超过100%
        val stepPer = steps * 100 / SettingsStore.getString("KEY_DAY_TARGET_STEP", "10000").toInt()
        mDatabind.tertiaryProgressBar.setProgress(stepPer)
        mViewModel.stepPercentText.value = "$stepPer %"
        //距离
        val distancePer = distance.toFloat() * 100 / SettingsStore.getString("KEY_DAY_TARGET_DISTANCE", "12").toInt()
        mDatabind.secondaryProgressBar.setProgress(distancePer)
        mViewModel.distancePercentText.value = "${distancePer.toInt()} %"
        //消耗千卡
        val consumptionPer = calories * 100 / SettingsStore.getString("KEY_DAY_TARGET_CONSUMPTION", "500").toInt()
        mDatabind.primaryProgressBar.setProgress(consumptionPer)
        mViewModel.caloriePercentText.value = "$consumptionPer %"
    }

    private fun bindBanner(bannerBean: BannerBean) {
        //显示出Banner
        if(bannerBean.items.isNotEmpty()){
            mDatabind.banner.visible()
        }

        mDatabind.banner.setImageLoader(GlideImageLoader())
        //获取图片
        val imageUrls = bannerBean.items.map { i -> i.imageUrl }
        // 设置图片集合
        mDatabind.banner.setImages(imageUrls)

        //设置轮播时间
        mDatabind.banner.setDelayTime(3000)
        // 设置点击监听
        mDatabind.banner.setOnBannerListener { position -> openBannerLink(bannerBean, position) }
        // banner设置方法全部调用完毕时最后调用
        mDatabind.banner.start()
    }

    /**
     * 打开外链
     * @param bannerBean BannerBean
     * @param position Int
     */
    private fun openBannerLink(bannerBean: BannerBean, position: Int) {
        val intent = Intent(context, WebActivity::class.java)
        val bundle = bundleOf(
            "web_url" to bannerBean.items[position].linkUrl,
            "web_titlebar_bg_is_alpha" to true,
            "IS_BELOW_TITLE" to true
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Latest count from the polling loop, including the base offset.
     */
    private var steps=0
    /**
     * Null until onServiceConnected assigns it.
     */
    private var stepService: ISportStepInterface? = null
    private var stepConnection: ServiceConnection? = null
    private var stepListInfo:String=""

    inner class TargetProxyClick {

        fun openSelectTarget() {
            BaseReplaceFragmentActivity.start(ToolSelectTargetFragment(), mActivity)
        }

    }
    override fun layoutId() = R.layout.tool_fragment_main_step

    override fun initData() {
        // The service is bound before the banner request, and neither waits for the other.
        initStep()
        //请求广告
        mViewModel.requestBannerData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxy = TargetProxyClick()
        //注册用于数据交换的标识符
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            this@ToolMainStepFragment.handleActivityResult(result)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling after unbinding prevents a second unbind of the same connection, and the polling
        // coroutine ends with the view lifecycle scope.
        stepConnection?.let { mActivity.unbindService(it) }
        stepConnection = null
    }

    override fun onResume() {
        super.onResume()
        //沉浸式状态栏
        StatusBarHelper.setLightStatusBar(mActivity)
    }

}

/*
 * Shows a dimmed, full-height dialog that tracks how many reward videos the user has watched
 * toward an extra withdrawal, then either starts the withdrawal or sends the user to another
 * video. The view model's LiveData drives the screen: ewjlBean rebuilds the progress rows and
 * button image, remainNum is copied into AdConfig.appConfig.sytxcs, goldDialogTrigger opens the
 * gold dialog, and withdrawRequest opens the payment result popup. initRecycler and updateProgress
 * reach the RecyclerView through view!!, so they need the fragment's view to exist. The close
 * paths shown end in dismissWithResult, which posts the EventBus events that other screens
 * receive.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.withdraw.tixian.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawExtraBinding
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter
import com.garrilix.answer.mvvm.viewmodel.WithdrawExtraViewModel
import com.garrilix.answer.yudong.ExtraVideoGoldDialogFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.DialogResumeEvent
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.ExtraDialogDismissEvent
import com.garrilix.common.event.WithdrawFinishEvent
import com.garrilix.common.event.CloseWithdrawEvent
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdConfig
import unnamed.AnalyticsReporter
import unnamed.JsonUtils
import unnamed.TrackEvent

class  WithdrawExtraDialogFragment : BaseWithdrawDialogFragment<WithdrawExtraViewModel, DialogWithdrawExtraBinding>() {

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Copied from ewjlBean in updateProgress, with 0 when missing. onCoinButtonClick compares them
     * to choose between withdrawing and watching another video.
     */
    private var needNum: Int = 0
    private var finishNum: Int = 0
    private var adapter: WithdrawExtraItemAdapter? = null


    /**
     * Reused on every update: it is cleared, refilled, and then handed to adapter.setList.
     */
    private val progressList = ArrayList<WithdrawExtraProgressBean>()


    override fun createObserver() {
        super.createObserver()
        viewModel.ewjlBean.observe(this) {
            onEwjlBeanChanged(it)
        }

        viewModel.remainNum.observe(this) {
            updateRemainNum(it)
        }

        viewModel.goldDialogTrigger.observe(this) {
            onGoldDialogTrigger(it)
        }
        viewModel.withdrawRequest.observe(this){
            onWithdrawRequest(it)
        }

    }

    /**
     * Passes "1" to the view model's loadData as it stands.
     */
    override fun initData() {
        super.initData()
        viewModel.loadData("1")

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        viewModel.bindActivity(requireActivity())
        // Sets dimAmount 0.7 together with FLAG_DIM_BEHIND to darken the screen behind the dialog.
        // The MATCH_PARENT height makes the window fill the screen vertically.
        if (dialog != null) {
            val attributesParams = dialog?.window?.attributes
            attributesParams!!.dimAmount = 0.7f
            attributesParams.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = attributesParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        initRecycler()

        mDatabind.closeButton.visibility = View.VISIBLE
        loadBottomAd(mDatabind.adContainer, BottomADParam(true,"提现页-观看视频进度弹窗",""))
        mDatabind.closeButton.setOnClickListener {
            onCloseButtonClick(it)
        }
        mDatabind.coinButton.setOnClickListener {
            onCoinButtonClick(it)
        }

        AnalyticsReporter.getInstance().report(AppConfig.instance,"ksptx10yuan_view")


    }

    private fun initRecycler() {
        layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        view!!.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    override fun layoutId(): Int = R.layout.dialog_withdraw_extra




    /**
     * Clears the view model state and reports the same analytics event that initView reports.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.clear()
        AnalyticsReporter.getInstance().report(AppConfig.instance,"ksptx10yuan_view")
    }

    override fun onResume() {
        super.onResume()

        // Posts false on every resume, and dismissWithResult posts true. Listeners can use the
        // pair to tell whether this dialog is showing.
        EventBus.getDefault().post(DialogResumeEvent(false))
    }


    companion object {

        /**
         * Holds the fragment created by the most recent newInstance call. showDialog shows that
         * stored fragment.
         */
        private var instance: WithdrawExtraDialogFragment? = null
        private var logTag = "WithdrawFragment"

        @JvmStatic
        fun newInstance(): WithdrawExtraDialogFragment {
            instance = WithdrawExtraDialogFragment()
            return instance!!
        }
    }

    fun showDialog(fm: FragmentManager?) {
        Log.e("666666","show-manager:"+fm)
        // With a null manager, nothing is shown.
        if (fm == null)
            return
        instance?.show(fm, logTag)

    }

    private  fun onWithdrawRequest(request: WithdrawInfoBean){
        // If the remaining count is exactly 1 when a withdrawal result arrives, sytxcs is reset to
        // 0 before the result popup opens.
        if(viewModel.remainNum.value == 1){
            AdConfig.appConfig.sytxcs = 0
        }
        showWithdrawSuccessDialog(request)
    }

    private fun onEwjlBeanChanged(bean: EwjlBean?) {
        Log.e("xiaoming", "收到数据:" + JsonUtils.toJson(bean))
        updateProgress()
    }

    private fun onCoinButtonClick(view: View) {
        val ewjlBean = viewModel.ewjlBean.value
        // The withdrawal path needs needNum above zero and finishNum at least needNum. For
        // example, needNum 3 with finishNum 3 withdraws, while needNum 0 always takes the video
        // path. In the video path, the view model's countdown timer is cancelled before the
        // transition dialog appears.
        if (needNum > 0 && finishNum >= needNum) {
            //充足
            dialog?.dismiss()
            startWithdraw()
        } else {
            //不充足
            val timer = viewModel.countDownTimer
            timer?.cancel()
            showAdTransitionDialog("coin")
        }
    }

    /**
     * Builds the request from ewjlBean. Missing strings become "", missing money becomes 0f,
     * missing bind flags become false, and channel is always 2. isLoading and request are set on
     * the view model before withdraw runs, and the result returns through the withdrawRequest
     * observer.
     */
    private fun startWithdraw() {
        val value = viewModel.ewjlBean.value
        val request = WithdrawInfoBean()
        request.withdrawId = value?.withdrawId?:""
        request.captchaId = value?.captchaId?:""
        request.isVerifyCaptcha = value?.isVerifyCaptcha!!
        request.isVerifyPhone = value?.isVerifyPhone!!
        request.money = value?.money?:0f
        request.type = value?.type?:""
        request.verifyMode = value?.verifyMode?: ""
        request.bindZfb = value?.bind_zfb?: false
        request.bindWx = value?.bind_wx?:false
        request.channel = 2

        viewModel.isLoading = true
        viewModel.request = request
        viewModel.withdraw(requireActivity(), request, 1)
    }

    private fun onGoldDialogTrigger(it: Boolean?) {
        showGoldDialog()
    }

    private fun showGoldDialog() {
        // The gold dialog opens only when ClickUtils.isFastClick returns true.
        if (ClickUtils.isFastClick()){
            ExtraVideoGoldDialogFragment.create().show(requireFragmentManager(), WithdrawExtraDialogFragment::javaClass.toString())
        }
    }
    private fun updateRemainNum(remainNum: Int) {
        AdConfig.appConfig.sytxcs = remainNum
    }
    private fun updateProgress() {
        val value = viewModel.ewjlBean.value
        needNum = value?.needNum?:0
        finishNum = value?.finishNum?:0
        // The image check uses equality, while onCoinButtonClick uses >=. When finishNum is
        // greater than needNum, the ad image is shown.
        mDatabind.coinButton.setImageResource(if (finishNum == needNum) R.mipmap.icon_withdraw_extra_dialog_btn_second else R.mipmap.icon_withdraw_extra_dialog_btn_second_ad)
        progressList.clear()
        // Adds one row per required video, labelled from 1 up to needNum.
        for (i in 0 until needNum) {
            val progressBean = WithdrawExtraProgressBean()
            progressBean.text = "看第${i + 1}个视频"
            progressList.add(progressBean)
        }
        // Rows before finishNum get status 2, the row at finishNum gets 1, and later rows get 0.
        // For example, needNum 5 with finishNum 2 gives 2, 2, 1, 0, 0. When finishNum reaches
        // needNum, every row is 2.
        for (i in progressList.indices) {
            val bean = progressList[i]
            if (i == finishNum) {
                bean.status = 1
            } else if (i < finishNum) {
                bean.status = 2
            } else {
                bean.status = 0
            }
        }

        adapter?.setList(progressList)
        // The scroll is posted to the RecyclerView's message queue, so it runs after this update
        // returns rather than inside it.
        view!!.findViewById<RecyclerView>(R.id.recycler).post { scrollToCurrentProgress() }
    }

    private fun scrollToCurrentProgress() {
        val index = finishNum
        // The condition holds when finishNum is below 4, and the list then stays at the top. For
        // example, finishNum 6 scrolls to position 5, which puts the last completed row first,
        // with the current row below it.
        if (index - 2 < 2) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        } else {
            layoutManager?.scrollToPositionWithOffset(index - 1, 0)
        }
    }
    fun loadBottomAd(adContainer: FrameLayout?, param: BottomADParam){
        // VIP users get a hidden container and no ad load.
        if(AppConfig.instance.isVip){
            adContainer?.gone()
            return
        }
        val adLoader = AdLoader.create(activity)
        adLoader.load(param.isDialog, param.module_type, param.did)
        adLoader.show(activity, adContainer)
    }
    private fun showAdTransitionDialog(type: String?) {
        // The callback acts only for type "coin", where it opens the COIN_WITHDRAW ad through the
        // view model. Any other type does nothing.
        XPopup.Builder(activity).asCustom(ADTransitionDialog(requireActivity(), getActivity()?.getString(R.string.sending_award_for_you)) {
            when (type) {
                "coin" -> {
                    viewModel.jumpAd(requireActivity(),EventPositions.COIN_WITHDRAW)
                }
            }
        }).show()
    }

    /**
     * @description: 显示提现到账弹窗
     */
    @TrackEvent(name = "cashout", key = "cashout-popup-show", desc = "提现到账弹窗")
    private fun showWithdrawSuccessDialog(infoBean: WithdrawInfoBean) {
        val isSkipped = infoBean.isSkipped
        // A skipped withdrawal gives -1 even if it is also withdrawn. Otherwise, withdrawn gives 1
        // and anything else gives 2.
        var payStatus =  if(isSkipped)-1 else if(infoBean.isWithdrawn)1 else 2
        activity?.let {
            val builder = XPopup.Builder(it)
            builder.shadowBgColor(Color.parseColor("#cc000000"))
            // withdrawType 2 is passed as 0, and every other type is passed as 1.
            val popview = MakePaymentDialog(
                it,
                infoBean.amount.toString(),
                if (infoBean.withdrawType == 2) 0 else 1,
                infoBean.tips,
                "提现成功弹窗底部",
                true,
                payStatus,
                infoBean.payMessage ?: "",
                isSkipped
            ) { result ->
                if (result == 1) {
                    Log.e("xiaoming", "点击了继续提现---")
                    // Result 1 on a withdrawal that has not been paid out shows a fresh instance
                    // of this dialog. The popup's callback closes the current dialog with
                    // dismissWithResult in every case.
                    if (!infoBean.isWithdrawn) {
                        newInstance().showDialog(activity?.supportFragmentManager)
                    }
                }
                dismissWithResult()
            }
            builder.asCustom(popview)
            popview.show()
        }
    }

    private fun onCloseButtonClick(view: View) {
        // CloseWithdrawEvent is posted before the events that dismissWithResult posts.
        EventBus.getDefault().post(CloseWithdrawEvent())
        dismissWithResult()
    }


    /**
     * Every close path posts DialogResumeEvent(true), matching the false posted in onResume, and
     * then WithdrawFinishEvent and ExtraDialogDismissEvent (the home flow's last step is done).
     */
    override fun dismissWithResult(result: Any?) {
        super.dismissWithResult(result)

        EventBus.getDefault().post(DialogResumeEvent(true))
        EventBus.getDefault().post(WithdrawFinishEvent())
        EventBus.getDefault().post(ExtraDialogDismissEvent())
    }

    /**
     * Returns true to the base class on every call.
     */
    override fun isDismissSkipped(): Boolean {
        return true
    }


    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Shows a full-width centered popup that tracks progress through a series of video-watching steps.
 * onCreate dims the background, sets up the list, schedules a reward submission through the view
 * model, wires the buttons and observes the view model's live data. Each emission rebuilds one
 * item per needed step, marks each as finished, current or pending, and scrolls the list. Both
 * buttons report back through progressCallback as (action, finished, needed), with action 0 for
 * close and 1 for the coin button.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawExtraBinding
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.answer.mvvm.viewmodel.WithdrawExtraViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import androidx.recyclerview.widget.RecyclerView
import unnamed.AnalyticsReporter
import unnamed.JsonUtils
import unnamed.SingleClick

@SuppressLint("ViewConstructor")
class WithdrawExtraDialog protected constructor() : BaseCenterPopup(_activity =null){
    override fun getImplLayoutId() = R.layout.dialog_withdraw_extra
    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConfig.instance)
    /**
     * Set only by the secondary constructor; being lateinit, it throws on a button tap if the
     * instance came from the protected constructor.
     */
    private lateinit var progressCallback: (Int, Int, Int) -> Unit
    /**
     * Cleared and refilled in place on each emission, and the same instance is handed to the
     * adapter.
     */
    var mutableList: MutableList<WithdrawExtraProgressBean> = mutableListOf()
    var viewModel: WithdrawExtraViewModel = WithdrawExtraViewModel()

    var layoutManager: LinearLayoutManager? = null
    /**
     * These counts are copied from the latest emission, with null values becoming 0.
     */
    private var finishedCount = 0
    private var needCount = 0
    var adapter: WithdrawExtraItemAdapter? = null

    constructor(
        processCallback: (Int, Int, Int) -> Unit
    ) : this() {
        this.progressCallback = processCallback
    }

    /**
     * Keeps the layout manager and adapter in fields so the observer can fill and scroll the list
     * later.
     */
    private fun initRecycler() {
        layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = this@WithdrawExtraDialog.layoutManager
            adapter = WithdrawExtraItemAdapter().also {
                this@WithdrawExtraDialog.adapter=it
            }
        }
    }

    fun requestRewardDelayed() {
        // Posts to the view's handler so the submission runs 100 ms later rather than inside
        // onCreate.
        handler.postDelayed({
            viewModel.submitReward("1")
        }, 100)
    }

    /**
     * Results reach the screen only through the ewjlLiveData observer set up in onCreate.
     */
    fun refreshData() = viewModel.loadData("1")

    override fun onShow() {
        super.onShow()
        AnalyticsReporter.getInstance().onEvent(AppConfig.instance,"ksptx10yuan_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            val lp = dialog?.window?.attributes
            // The dim amount only takes effect together with FLAG_DIM_BEHIND, added next.
            lp!!.dimAmount = 0.7f // 设置背景遮罩的暗度为0.7
            dialog?.window?.attributes = lp
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        initRecycler()
        // Runs before the observer is registered below; LiveData still delivers the latest value
        // once that observer is active.
        requestRewardDelayed()
        val binding = DataBindingUtil.bind<DialogWithdrawExtraBinding>(contentView)


        binding?.run {

            showBottomAd(
                this.adContainer, BottomADParam(
                    isDialog = true,
                    module_type = "提现页-观看视频进度弹窗",
                    ""
                )
            )

            closeButton.setOnClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(view: View?) {
                    // Close reports action 0 with zero counts, then dismisses.
                    progressCallback.invoke(0, 0, 0)
                    dismiss()
                }
            })

            coinButton.setOnClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(view: View?) {
                    // With no value emitted yet the tap does nothing; otherwise, e.g. 2 of 5
                    // finished, it reports (1, 2, 5) and leaves the popup open.
                    this@WithdrawExtraDialog.viewModel.ewjlLiveData().value?.let {
                        progressCallback.invoke(
                            1,
                            it.getFinishNum() ?: 0,
                            it.getNeedNum() ?: 0
                        )
                    }
                }
            })

        }


        viewModel.ewjlLiveData().observe(this) {
            Log.e("wangming", "结果数据:" + JsonUtils.toJson(it))


            needCount = it.getNeedNum() ?: 0
            finishedCount = it.getFinishNum() ?: 0
            // Equal counts pick the plain button image, e.g. 5 of 5; any other pair, e.g. 2 of 5,
            // picks the image whose name ends in _ad.
            binding?.coinButton?.setImageResource(if(finishedCount==needCount) R.mipmap.icon_withdraw_extra_dialog_btn_second else R.mipmap.icon_withdraw_extra_dialog_btn_second_ad)
            mutableList.clear()
            // Labels use a 1-based index; a needCount of 0 leaves the list empty.
            repeat(needCount) {
                mutableList.add(WithdrawExtraProgressBean().apply {
                    text = "看第${it + 1}个视频"
                })
            }

            // The index equal to finishedCount is matched first. Example with 2 finished of 5:
            // indices 0 and 1 get status 2, index 2 gets 1, indices 3 and 4 get 0. When all are
            // finished, no item gets status 1.
            mutableList.forEachIndexed { index, watchProgressBean ->
                when (index) {
                    finishedCount -> {
                        watchProgressBean?.status = 1
                    }

                    in 0..(finishedCount - 1) -> {
                        watchProgressBean?.status = 2
                    }

                    else -> {
                        watchProgressBean?.status = 0
                    }
                }
            }

            adapter?.setList(mutableList)
            // Posted so the scroll runs after the new items are laid out. Example: finishedCount 4
            // gives 2 < 3 and stays at the top; finishedCount 6 puts item 4 at the top, so two
            // finished items sit above the current one.
            findViewById<RecyclerView>(R.id.recycler).post {
                if (finishedCount - 2 < 3) {
                    layoutManager?.scrollToPositionWithOffset(0, 0)
                } else {
                    layoutManager?.scrollToPositionWithOffset(
                        finishedCount - 2,
                        0
                    )
                }
            }
        }
        AnalyticsReporter.getInstance().onEvent(AppConfig.instance,"ksptx10yuan_view")
    }

    override fun onPopupContentLayout() {
        super.onPopupContentLayout()
        val layoutParams = popupContentView.layoutParams
        // Runs on every content layout, making the content view 100 px taller than the screen.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.instance) + 100
        popupContentView.layoutParams = layoutParams
    }



}

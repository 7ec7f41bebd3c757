/*
 * Shows game tasks in a bottom popup with two tabs, and caches each tab's list in the view model's
 * record list under its tab type. onCreate binds the layout, sets up the list, the tab handler and
 * pull-to-refresh, starts the observers, then fetches tab 1. onShow fetches again when needed and
 * marks the other tab for a later refresh. Tapping a row's button either dismisses and hands off
 * to a callback (status 0) or requests a reward (status 1). The reward observer then sets that row
 * to status 2 in both the adapter and the cache.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.DataReloadable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AnalyticsReporter
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit
) : BottomPopupView(mContext), DataReloadable {

    /**
     * Stays null until onCreate binds popupImplView, so every use is a safe call. Its type (1 or
     * 2) is the current tab, the request parameter and the cache key.
     */
    private var binding: DialogGameTaskBinding? = null

    /**
     * When true, the next onShow fetches the current tab again; onShow clears it before the fetch.
     */
    private var needsDataReload = true

    /**
     * Row index of the reward being claimed. The reward observer writes status 2 at this index in
     * both the adapter and the cached list.
     */
    private var selectedPosition = -1

    private var selectedTask: GameTaskBean.Result.TaskItemBean? = null

    private val gameTaskAdapter by lazy { GameTaskAdapter() }

    /**
     * onShow sets these when the other tab's cached list has a status-0 item. selectTab then
     * fetches that tab instead of showing its cache.
     */
    private var pendingRefreshType1 = false

    private var pendingRefreshType2 = false

    override fun getImplLayoutId(): Int = R.layout.dialog_game_task

    override fun onShow() {
        super.onShow()
        // Any status-0 row shown in the adapter forces a fetch, because returning from a task may
        // have changed its state.
        val needsRefresh = gameTaskAdapter.data.any { it.status == 0 }
        if (needsRefresh) {
            needsDataReload = true
        }
        if (needsDataReload) {
            needsDataReload = false
            getData()
        }

        // 另一个标签有未完成任务时，切换过去时重新请求
        val otherType = if (binding?.type == 1) 2 else 1
        // The record list is keyed by tab type. For example, on tab 1 otherType is 2, and a
        // status-0 entry under key 2 sets pendingRefreshType2. A null type also gives otherType 2.
        if (mVm.getRecordList().isNotEmpty()) {
            val otherTabNeedsRefresh = mVm.getRecordList()[otherType]?.any { it.status == 0 } == true
            if (otherTabNeedsRefresh) {
                when (otherType) {
                    1 -> pendingRefreshType1 = true
                    2 -> pendingRefreshType2 = true
                }
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            binding.setLifecycleOwner(this)
            binding.type = 1
            binding.setViewModel(mVm)
            binding.setClickHandler(TabClickHandler())
            binding.swipeRefreshLayout.setOnRefreshListener {
                getData()
                // The list observer normally stops the spinner; this stops it after 4000 ms if no
                // result arrives.
                binding.root.postDelayed({
                    binding.swipeRefreshLayout.isRefreshing = false
                }, 4000)
            }

        }
        initRecyclerView()
        observeViewModel()
        getData()
    }

    override fun reloadData() {
        getData()
    }

    private fun getData() {
        // The current tab type is sent as a string, for example "1".
        mVm.fetchGameTaskList(
            binding?.type.toString()
        )
    }

    private fun initRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            val spacingRecyclerDecoration =
                LinearSpacingItemDecoration(DensityUtils.dp2px(8), 0, false)
            addItemDecoration(spacingRecyclerDecoration)
            adapter = gameTaskAdapter
        }

        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickUtils.isClickAllowed()) {
                return@setOnItemChildClickListener
            }
            val item = gameTaskAdapter.getItem(position)
            when (view.id) {
                // Status 0 rows dismiss the popup and hand off by task type: 2, 4 and 7 go to
                // answering, 8 to withdrawal, 1 to sign-in. Any other type does nothing.
                R.id.stv_btn -> {
                    when (item.status) {
                        0 -> {
                            when (item.type) {
                                2, 4, 7 -> {
                                    dismiss()
                                    goAnswerListener.invoke()
                                }

                                8 -> {
                                    dismiss()
                                    goAnswerWithdraw.invoke()
                                }

                                1 -> {
                                    dismiss()
                                    // Forces a refetch on the next onShow() so the sign-in task's new
                                    // status is loaded.
                                    needsDataReload = true
                                    goSignInListener.invoke()
                                }
                            }
                        }

                        1 -> {
                            // Both the item and its index are stored before the request so the
                            // reward observer knows which row to update.
                            selectedTask = gameTaskAdapter.getItem(position)
                            selectedPosition = position
                            AnalyticsReporter.getInstance().reportEvent(AppConfig.appContext, "cgtasklist_dlqbutton_click")
                            mVm.receiveTaskReward(
                                selectedTask?.id.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        // 任务列表请求
        mVm.getGameTaskListLiveData().observe(this) { result ->
            binding?.apply {
                // Every result stops the spinner and goes into the binding before the status
                // checks below.
                this.swipeRefreshLayout.isRefreshing = false
                setResult(result)
            }

            when (result.status) {
                Status.SUCCESS -> {
                    binding?.recyclerView?.visible()
                    // A successful list replaces the cache for the current tab, which selectTab
                    // and onShow later read.
                    mVm.getRecordList()[binding?.type] = result.data?.taskList
                    gameTaskAdapter.setList(result.data?.taskList)
                }

                Status.EMPTY -> {
                    // An empty result falls back to the cached list for this tab if there is one;
                    // otherwise the list is left as it was.
                    val cachedList = mVm.getRecordList()[binding?.type]
                    if (!cachedList.isNullOrEmpty()) {
                        gameTaskAdapter.setList(mVm.getRecordList()[binding?.type])
                        binding?.recyclerView?.visible()
                    }
                }

                else -> {}
            }
        }


        //领取任务
        mVm.getTaskRewardLiveData().observe(this) { it ->
            it?.let {
                selectedTask?.status = 2
                // The cached list is updated too, so switching tabs and back still shows the row
                // as claimed.
                mVm.getRecordList()[binding?.type]?.get(selectedPosition)?.status = 2
                gameTaskAdapter.setData(selectedPosition, selectedTask!!)
                // Setting null stops a handled reward from being delivered again; the null check
                // above ignores the null value itself.
                mVm.getTaskRewardLiveData().value = null
                ToastHelper.showToast("恭喜您领了${it.red}元")
                // Other rewards still waiting (status 1) give false; when none are left, this
                // passes true after dismiss().
                val task = gameTaskAdapter.data.filter { it.status == 1 }.toList()
                if (task.isNotEmpty()) {
                    takeSuccessListener.invoke(false)
                } else {
                    dismiss()
                    takeSuccessListener.invoke(true)
                }
            }
        }
    }

    /**
     * Tab switches go in this order: ignore the current tab, fetch if a refresh is pending, replay
     * the cache, otherwise hide the list and fetch.
     */
    private fun selectTab(tab: Int) {
        // 如果点击的是当前激活的标签，直接返回
        if (binding?.type == tab) {
            return
        }
        binding?.type = tab

        // 检查是否有待刷新数据
        if ((tab == 1 && pendingRefreshType1) ||
            (tab == 2 && pendingRefreshType2)
        ) {
            // Both flags are cleared here, not only the one for the selected tab.
            pendingRefreshType1 = false
            pendingRefreshType2 = false
            getData()
            return
        }

        // 检查缓存数据
        val cachedData = mVm.getRecordList()[tab]
        if (!cachedData.isNullOrEmpty()) {
            // The cache is replayed through the same LiveData, so the list observer renders it
            // exactly like a fetched result.
            mVm.getGameTaskListLiveData().value = ApiResult.success(GameTaskBean.Result(cachedData))
            return
        }
        // The list stays hidden until the observer's SUCCESS branch makes it visible again.
        binding?.recyclerView?.gone()
        // 加载新数据
        getData()
    }

    /**
     * onCreate sets this as the layout's click handler; each method switches to a fixed tab.
     */
    inner class TabClickHandler {
        fun onFirstTabClick() {
            selectTab(1)
        }

        fun onSecondTabClick() {
            selectTab(2)
        }
    }
}

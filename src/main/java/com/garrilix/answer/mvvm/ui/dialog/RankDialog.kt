/*
 * Shows a two-tab leaderboard popup (tab type 0 and type 1) driven by the shared
 * AnswerHomeViewModel's rankResult LiveData. initView binds the layout, wires tab clicks and
 * pull-to-refresh, prepares the list, starts observing and then requests data, and every emission
 * flows through onResultChanged into renderResult. Switching tabs reuses the last emitted result
 * when one exists, so only the first load, pull-to-refresh and reload call getRank. Entries 0 to 2
 * of the active list fill the three FirstThreeView slots and the remaining entries go to
 * RankAdapter.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogRankBinding
import com.garrilix.answer.mvvm.ui.adapter.RankAdapter
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.DataReloadable
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class RankDialog(
    mContext: Context,
    mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext), DataReloadable {

    private val viewModel: AnswerHomeViewModel = mVm

    /**
     * Null until initView binds the layout; every later access goes through ?. so calls made
     * before binding touch no views.
     */
    private var binding: DialogRankBinding? = null

    private val rankAdapter by lazy { RankAdapter() }

    override fun getImplLayoutId(): Int = R.layout.dialog_rank

    override fun initView() {
        super.initView()
        // popupImplView holds the layout inflated from getImplLayoutId, so binding must happen
        // here before any view is used.
        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {
            setDialog(this@RankDialog)
            // The dialog always opens on tab 0.
            setType(0)
            setViewModel(this@RankDialog.viewModel)
            setClickHandler(TabClickHandler())

            refreshLayout.setOnRefreshListener {
                refreshData(this)
            }
        }

        // The observer is registered before the request is sent, so the response to getData is
        // rendered.
        initRecyclerView()
        observeData()
        getData()
    }

    /**
     * Called through DataReloadable and repeats the same request as the initial load.
     */
    override fun reload() {
        getData()
    }

    private fun getData() {
        // One request with a fixed argument serves both tabs, because the result carries both
        // level_list and gold_list.
        viewModel.getRank("2")
    }

    private fun switchTab(type: Int) {
        // 切换选项卡，修改布局展示
        if (binding?.type == type) return // 如果是重复点击则不做任何处理
        binding?.setType(type)
        // viewModel 中已有数据时只按类型重新渲染，否则请求数据
        val state = viewModel.rankResult.value
        if (state == null) {
            getData()
        } else {
            // binding.type is read after setType, so this is the newly chosen tab; 0 is the
            // fallback when unbound.
            renderResult(binding?.type ?: 0, state)
        }

    }

    /**
     * The spinner is cleared either by the next result in onResultChanged or after 4000 ms,
     * whichever comes first.
     */
    private fun refreshData(binding: DialogRankBinding) {
        getData()
        binding.root.postDelayed({
            stopRefresh(binding)
        }, 4000)
    }

    /**
     * Tab 0 shows the guan text as is; otherwise the gold amount is wrapped in red font markup,
     * e.g. gold "5" gives 已获<font color='#F0393A'>5元</font>. A null item shows an empty picture
     * and the placeholder name.
     */
    private fun bindTopItem(type: Int, itemView: FirstThreeView?, rankItem: RankBean.Result.RankItemBean?) {
        itemView?.apply {
            setHeadImg(rankItem?.pic ?: "")
            setName(rankItem?.uname ?: "暂无名字")
            setPass(if (type == 0) (rankItem?.guan ?: "") else "已获<font color='#F0393A'>${rankItem?.gold ?: ""}元</font>")
        }
    }

    private fun renderResult(type: Int, state: ApiResult<RankBean.Result>) {
        // The result is handed to the layout for every status, but only SUCCESS updates the lists;
        // other statuses leave the current views.
        binding?.result = state
        when (state.status) {
            Status.SUCCESS -> {
                val rankResult = state.data
                // 渲染个人排名
                binding?.apply {
                    if (type == 0) {
                        setSelfRank(rankResult?.level_user_rank)
                        tvMyRank.text = rankResult?.level_user_rank?.guan
                    } else {
                        setSelfRank(rankResult?.user_gold_rank)
                        // Html.fromHtml turns the font tag into a colored span; a missing gold
                        // value yields 已获元.
                        tvMyRank.text = Html.fromHtml("已获<font color='#F0393A'>${rankResult?.user_gold_rank?.gold ?: ""}元</font>")
                    }
                }
                // 渲染排名数据
                val list = if (type == 0) rankResult?.level_list else rankResult?.gold_list
                if (list.isNullOrEmpty()) {
                    // 没有数据时隐藏gp_rank，展示空视图
                    binding?.apply {
                        gpRank.gone()
                        tvNoData.visible()
                    }
                    // With no data the adapter is reset to tab 0 and cleared, whatever tab is
                    // selected.
                    rankAdapter.setTab(0)
                    rankAdapter.setData(emptyList())
                } else {
                    // 有数据时，显示排行榜
                    binding?.apply {
                        gpRank.visible()
                        tvNoData.gone()
                    }
                    // The adapter gets the same tab type before its data, so rows match the chosen
                    // list.
                    rankAdapter.setTab(type)
                    if (type == 0) {
                        rankAdapter.setData(sliceAfterTopThree(rankResult?.level_list))
                    } else {
                        rankAdapter.setData(sliceAfterTopThree(rankResult?.gold_list))
                    }
                    // 渲染前3名数据
                    showTopThree(binding?.type ?: 0, rankResult?.level_list, rankResult?.gold_list)
                }
            }
            else -> {}
        }
    }

    /**
     * Returns only entries after the podium, e.g. size 5 gives indices 3 and 4; size 3 or less, or
     * null, gives an empty list. subList returns a view backed by the given list.
     */
    private fun sliceAfterTopThree(list: List<RankBean.Result.RankItemBean>?): List<RankBean.Result.RankItemBean> {
        if (list == null) return emptyList()
        return if (list.size > 3) {
            list.subList(3, list.size)
        } else {
            emptyList()
        }
    }

    /**
     * Each slot is filled only when the list is long enough; slots past the list size keep
     * whatever they showed before.
     */
    private fun showTopThree(selectCode: Int, levelList: List<RankBean.Result.RankItemBean>?, goldList: List<RankBean.Result.RankItemBean>?) {
        val dataList = if (selectCode == 0) levelList else goldList
        if (!dataList.isNullOrEmpty()) {
            bindTopItem(selectCode, binding?.firstThree, dataList[0])
        }
        if ((dataList?.size ?: 0) > 1) {
            bindTopItem(selectCode, binding?.secondThree, dataList?.get(1))
        }
        if ((dataList?.size ?: 0) > 2) {
            bindTopItem(selectCode, binding?.thirdThree, dataList?.get(2))
        }
    }

    private fun onResultChanged(state: ApiResult<RankBean.Result>) {
        binding?.apply {
            // Any emission ends a running pull-to-refresh before rendering.
            refreshLayout.isRefreshing = false
        }
        renderResult(binding?.type ?: 0, state)
    }

    private fun observeData() {
        // The dialog itself is the lifecycle owner, so updates arrive only while it is active.
        viewModel.rankResult.observe(this) {
            onResultChanged(it)
        }
    }

    private fun initRecyclerView() {
        binding?.rvRank?.apply {
            layoutManager = LinearLayoutManager(context)
            // 8 dp is converted to pixels for the spacing between rows.
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp2px(8), 0, false))
            adapter = rankAdapter
        }
    }

    private fun stopRefresh(binding: DialogRankBinding) {
        binding.apply {
            refreshLayout.isRefreshing = false
        }
    }

    /**
     * Handed to the layout through setClickHandler; the two tabs map to types 0 and 1.
     */
    inner class TabClickHandler {
        fun onLevelTabClick() {
            switchTab(0)
        }
        fun onGoldTabClick() {
            switchTab(1)
        }
        fun onCloseClick() {
            dismiss()
        }
    }
}

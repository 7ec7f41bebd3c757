/*
 * Shows the meditation items from the view model's result in a three-column grid and opens a
 * detail page for the tapped item. onResume requests data only while no result data is held, and
 * onRetry, reached through the binding callback set in initData, requests it again. The observer
 * hands every result to the binding and fills the list only on success with data. A tap serializes
 * the item with Gson and starts ToolMeditationDetailFragment in BaseReplaceFragmentActivity with
 * that JSON under ARG_MEDITATION_INFO_JSON.
 */
package com.garrilix.zlwz.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.common.network.DataReloadable
import com.garrilix.common.network.Status
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.zlwz.R
import com.garrilix.zlwz.adapter.ToolMeditationAdapter
import com.garrilix.zlwz.databinding.ToolFragmentMeditationBinding
import com.garrilix.zlwz.viewmodel.ToolMeditationViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.StatusBarHelper
import unnamed.dp2px
import unnamed.setPaddingTop

class ToolMeditationFragment : BaseDbFragment<ToolMeditationViewModel, ToolFragmentMeditationBinding>(), DataReloadable {

    /**
     * Lazy and held by the fragment, so the same adapter and its items are handed to each new
     * RecyclerView in initRecyclerView.
     */
    private val adapter by lazy { ToolMeditationAdapter() }

    private val gson: Gson by lazy { Gson() }

    override fun layoutId(): Int = R.layout.tool_fragment_meditation

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initRecyclerView()
        setItemClickListener()
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.result.observe(this) { result ->
            mDatabind.resource = result
            // resource is bound before the checks below, so the layout receives results of every
            // status, even with null data; the list itself changes only for SUCCESS with non-null
            // data.
            result?.apply {
                if (isViewDestroyed()) {
                    return@apply
                }
                if (result.data == null) {
                    return@apply
                }
                when (result.status) {
                    Status.SUCCESS -> {
                        // noData is true only for a non-null empty list. A null yy_list takes the
                        // else branch and passes null to setList.
                        val noData = (result.data?.yy_list?.isEmpty() == true)
                        //列表是否为空
                        if (noData) {
                            // An empty list hides the grid but keeps the adapter's previous items.
                            mDatabind.rvList.gone()
                        } else {
                            mDatabind.rvList.visible()
                            adapter.setList(result.data?.yy_list)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun initData() {
        mDatabind.callback = this
    }

    override fun onResume() {
        super.onResume()
        // Fetches on the first visit or after a result without data; coming back from a detail
        // page with data already loaded does not fetch again.
        if (mViewModel.result.value?.data == null) {
            requestData()
        }

        //修改当前页面状态栏样式
        StatusBarHelper.applyStatusBarStyle(activity)
    }

    //region ----------功能调用 START------------
    override fun onRetry() {
        requestData()
    }


    private fun requestData() {
        mViewModel.requestToolMeditation()
    }

    //endregion ----------功能调用 END---------------

    //region ----------基本配置 START------------

    private fun initRecyclerView() {
        mDatabind.rvList.layoutManager = GridLayoutManager(requireContext(), 3)
        // The decoration's span count matches the layout manager's 3 columns so the spacing lines
        // up with the grid.
        mDatabind.rvList.addItemDecoration(GridSpacingItemDecoration(3, 30.dp2px(), false))
        mDatabind.rvList.adapter = adapter
    }

    private fun setItemClickListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // If toJson throws, the empty string is sent, and the detail page parses it to a null
            // item and plays an empty URL.
            var jsonString = ""
            try {
                jsonString = gson.toJson(item)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val bundle = bundleOf(
                ToolMeditationDetailFragment.ARG_MEDITATION_INFO_JSON to jsonString
            )
            // Each tap creates a new detail fragment, and its init block resets the shared player
            // as soon as it is constructed here.
            BaseReplaceFragmentActivity.start(ToolMeditationDetailFragment(), mActivity, bundle)
        }
    }

    //endregion ----------基本配置 END------------

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // 沉浸式状态栏，并用占位布局撑出状态栏高度。
    private fun initStatusBar() {
        StatusBarHelper.setTranslucent(getActivity())
        mDatabind.flStatusBar.setPaddingTop(StatusBarHelper.getStatusBarHeight(getActivity()))
    }
}

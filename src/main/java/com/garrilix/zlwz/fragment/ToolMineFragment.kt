/*
 * Shows the user's name, avatar and ID above a menu list, all filled from the view model's result.
 * onResume requests data only while the view model holds none, and reload() requests it again. The
 * observer fills the header and list from any SUCCESS emission that carries data. Clicks are
 * routed by item id to an activity, the update check or a web page. The update listener set in
 * initData flags the row with id 18.
 */
package com.garrilix.zlwz.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.azhon.appupdate.helper.UpdateAppHelper
import com.garrilix.common.bean.ToolMineBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.LinkHelper
import com.garrilix.common.network.DataReloadable
import com.garrilix.common.network.Status
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.home.activity.AboutActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.garrilix.zlwz.R
import com.garrilix.zlwz.adapter.ToolMineAdapter
import com.garrilix.zlwz.databinding.ToolFragmentMineBinding
import com.garrilix.zlwz.viewmodel.ToolMineViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DebugLogger
import unnamed.DensityUtils
import unnamed.SettingsStore
import unnamed.StatusBarHelper
import unnamed.UserInfoManager
import unnamed.ViewPaddingUtils

/**
 * 工具 - 我的
 */
class ToolMineFragment : BaseDbFragment<ToolMineViewModel, ToolFragmentMineBinding>(), DataReloadable {

    /**
     * 列表数据
     */
    private var mineBean: ToolMineBean? = null

    /**
     * 我的目录列表
     */
    private val toolMineAdapter by lazy { ToolMineAdapter() }

    override fun layoutId() = R.layout.tool_fragment_mine

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Every emission reaches the binding as resource before any check, so the binding also
        // gets emissions that carry no data.
        mViewModel.result.observe(this) {
            mDatabind.resource = it
            // While the view is destroyed, an emission only refreshes the binding's resource and
            // leaves the name, avatar and list as they are.
            if (isViewDestroyed()) return@observe
            // An emission without data returns here whatever its status, so mineBean and the views
            // keep the last loaded values.
            if (it?.data == null) return@observe
            mineBean = it.data
            when (it.status) {
                Status.SUCCESS -> {
                    // A null zx_url is stored as an empty string, so each success overwrites this
                    // key.
                    SettingsStore.putString("注销", mineBean?.zx_url ?: "")
                    mDatabind.tvName.text = mineBean?.name
                    mDatabind.headUrl = mineBean?.user_img
                    mDatabind.tvMember.text = "ID:" + UserInfoManager.get().userId
                    // Only a non-null empty list hides the list; a null about_list_tool makes
                    // noData false, so the list is shown and setList receives null.
                    val noData = mineBean?.about_list_tool?.isEmpty() == true
                    if (noData) {
                        mDatabind.rvList.gone()
                    } else {
                        mDatabind.rvList.visible()
                        toolMineAdapter.setList(mineBean?.about_list_tool)
                    }
                }
                else -> {}
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.defaultPage.root.setBackgroundColor(Color.WHITE)
        setupStatusBarPadding()
        setupRecyclerView()
        setItemClickListener()
    }

    override fun initData() {
        mDatabind.callback = this
        // 监听更新提示
        UpdateAppHelper.instance.setOnUpdateListener(object : UpdateAppHelper.OnUpdateListener {
            override fun onUpdate(hasUpdate: Boolean) {
                // The row is looked up in whatever the adapter holds now; before the list has
                // loaded, index is -1 and this update result is dropped.
                val index = toolMineAdapter.data.indexOfFirst { it.id == 18 }
                if (index != -1) {
                    // notice becomes "1" when an update exists and an empty string otherwise, and
                    // only that row is redrawn.
                    toolMineAdapter.getItem(index).notice = if (hasUpdate) "1" else ""
                    toolMineAdapter.notifyItemChanged(index)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Data already held by the view model skips the request, so returning to this screen after
        // a success does not refetch; only reload() forces it.
        if (mViewModel.result.value?.data == null) {
            loadMineData()
        }
        StatusBarHelper.setDarkText(activity)
    }

    private fun loadMineData() {
        mViewModel.requestToolMine()
    }

    private fun setupRecyclerView() {
        mDatabind.rvList.layoutManager = LinearLayoutManager(requireContext())
        // The divider's thickness and inset are given in dp and converted to pixels for the
        // current screen.
        val topSpacing = LinearSpacingItemDecoration(DensityUtils.dp2px(0.5f), Color.parseColor("#C8C8C8"), false, DensityUtils.dpToPx(19))
        mDatabind.rvList.addItemDecoration(topSpacing)
        mDatabind.rvList.adapter = toolMineAdapter
    }

    private fun setItemClickListener() {
        toolMineAdapter.setOnItemClickListener { _, _, position ->
            val item = toolMineAdapter.getItem(position)
            when (item.id) {
                11 -> {
                    DebugLogger.log("ToolMineFragment", "skip_about_us")
                    startActivity(Intent(mActivity, AboutActivity::class.java))
                }
                12 -> {
                    // 跳转设置页面
                    DebugLogger.log("ToolMineFragment", "skip_setting_page")
                    val intent = Intent(mActivity, UserSettingActivity::class.java).apply {
                        putExtra("isTool", true)
                        putExtra("title", "设置")
                        putExtra("showRecallProtocol", true)
                    }
                    startActivity(intent)
                }

                18 -> {
                    UpdateAppHelper.instance.checkUpdate(mActivity, true)
                }

                else -> {
                    // Items with an invalid url ignore the click; the others open in
                    // WebViewActivity, titled with the item text.
                    val noLink = LinkHelper.isInvalidUrl(item.url)
                    if (noLink) return@setOnItemClickListener
                    WebViewActivity.start(context, item.url, item.text, true)
                }
            }
        }
    }

    private fun setupStatusBarPadding() {
        StatusBarHelper.setTranslucent(activity) // 状态栏渗入Activity
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(activity) // 获取状态栏高度
        // The translucent status bar lets content draw beneath it, so flStatusBar is padded by the
        // bar height to keep its content below the bar.
        ViewPaddingUtils.setPaddingTop(mDatabind.flStatusBar, statusBarHeight)
    }

    override fun reload() = loadMineData()
}

/*
 * Hosts the sleep-recording flow by swapping one child fragment into R.id.fragment_container
 * according to an integer state held in a RecordViewModel obtained from the activity. initView
 * fetches that shared view model, initData seeds the state, and createObserver maps 0, 1 and 2 to
 * the ready, recording and result screens. Children that get the same activity-scoped view model
 * can change the state and so drive these swaps. recordViewModel is lateinit, so initView has to
 * run before initData and createObserver.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordBinding
import com.garrilix.walk.sleep.viewmodel.RecordViewModel

class SleepRecordFragment : BaseDbFragment<RecordViewModel, FragmentSleepRecordBinding>() {

    private lateinit var recordViewModel: RecordViewModel
    /**
     * Holds the child now shown, so the show methods can skip an emission that repeats the current
     * state instead of rebuilding the screen.
     */
    private var currentFragment: Fragment? = null

    /**
     * Uses childFragmentManager so the child is nested inside this fragment;
     * commitAllowingStateLoss lets a swap go through even after state has been saved, though such
     * a change may be lost on restore.
     */
    private fun replaceFragment(fragment: Fragment, id: Int) {
        //开启事务
        val transaction = childFragmentManager.beginTransaction()
        //替换Fragment方法
        transaction.replace(id, fragment)
        //调用commit()方法使得FragmentTransaction实例的改变生效
        transaction.commitAllowingStateLoss()
    }
    override fun initView(savedInstanceState: Bundle?) {
        //创建 RecordViewModel 实例,获取activity
        recordViewModel = ViewModelProvider(mActivity).get(RecordViewModel::class.java)
        recordViewModel.attach(this)
    }

    override fun initData() {
       // 初始化状态
        if (recordViewModel.state.value == null) {
            recordViewModel.state.value = 0 // Ready
        }
    }

    override fun createObserver() {
        //开始监听状态
        recordViewModel.state.observe(this) { state ->
            when (state) {
                0 -> { showReady() }
                1 -> { showRecording() }
                2 -> { showReport() }
            }
        }
    }

    private fun showReady() {
        // For example, state 0 arriving again while the ready screen is shown starts no new
        // transaction.
        if (currentFragment is SleepRecordReadyFragment) {
            return;
        }
        currentFragment = SleepRecordReadyFragment()
        replaceFragment(currentFragment!!, R.id.fragment_container)
    }

    private fun showRecording() {
        if (currentFragment is SleepRecordingFragment) {
            return;
        }
        currentFragment = SleepRecordingFragment()
        replaceFragment(currentFragment!!, R.id.fragment_container)
    }

    private fun showReport() {
        if (currentFragment is SleepRecordResultFragment) {
           return;
        }
        currentFragment = SleepRecordResultFragment()
        replaceFragment(currentFragment!!, R.id.fragment_container)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_sleep_record
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

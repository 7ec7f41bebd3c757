/*
 * Drives three withdraw dialogs over a HomeActivity under Robolectric. It taps their views by id
 * name through Screen and collects every Int a callback hands back in results, so each test checks
 * the whole sequence of reported choices at the end.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.widget.TextView
import app.Screen
import com.garrilix.walk.home.activity.HomeActivity
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawDialogsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity and an empty
     * results list.
     */
    private val activity: Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val results = mutableListOf<Int>()

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    @Test
    fun selectPayTypeReportsTheChosenAccount() {
        // The first dialog is opened through the XPopup builder and the second by its own show().
        // The alipay_view then confirm_view path reports 1, and cancel_view reports 0, giving [1,
        // 0].
        XPopup.Builder(activity).asCustom(WithdrawSelectPayTypeDialog(activity, 1.0) { results += it }).show()
        Screen.tap("alipay_view")
        Screen.tap("confirm_view")
        WithdrawSelectPayTypeDialog(activity, 1.0) { results += it }.show()
        Screen.tap("cancel_view")
        assertEquals(listOf(1, 0), results)
        assertNull(Screen.find("wx_view"))
    }

    @Test
    fun bindPromptBindsOrCloses() {
        var closed = false
        PayBindDialog(activity, 2, { results += it }) { closed = true }.show()
        assertEquals("支付宝打款失败", text("title_view"))
        // Only the bind tap reaches the first callback, so results ends as [2], while the type 1
        // dialog's confirm_view leaves closed set to true.
        Screen.tap("bind_view")
        PayBindDialog(activity, 1, { results += it }) { closed = true }.show()
        assertTrue(text("message_view").contains("微信"))
        Screen.tap("confirm_view")
        assertEquals(listOf(2), results)
        assertTrue(closed)
    }

    @Test
    fun tipShowsItsTexts() {
        WithdrawTipDialog(activity, 0) { results += it }.show()
        assertEquals("账户红包余额不足", text("title_view"))
        Screen.tap("action_view")
        // The tip given an explicit message shows that text and, never tapped, adds nothing, so
        // only the first dialog's action tap (kind 0) is recorded.
        WithdrawTipDialog(activity, 2, "数据异常") { results += it }.show()
        assertEquals("数据异常", text("message_view"))
        assertEquals(listOf(0), results)
    }
}

/*
 * Drives the withdraw view model's submit against the test server, first through each refusal and
 * then through both steps of a payout. Every submit clears the result LiveData before it calls
 * doWithdraw and then polls, so each call reads only its own answer.
 */
package com.garrilix.jxjb.withdraw

import app.Screen
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The submit's two steps and the server's refusals, through the view model. */
@RunWith(RobolectricTestRunner::class)
class WithdrawSubmitTest {
    private val server = Screen.server().also { it.withdraw.reset() }
    private val vm = WithdrawViewModel()

    /**
     * Polls at most 50 times and stops settling once a value is set. A null return means no answer
     * came in time, and refusal's cast then fails the test.
     */
    private fun submit(id: String, step: String, payType: String = "2"): Any? {
        vm.withdrawResult.value = null
        vm.doWithdraw("", id, "normal", step, payType)
        repeat(50) { if (vm.withdrawResult.value == null) Screen.settle(2) }
        return vm.withdrawResult.value
    }

    private fun refusal(id: String, step: String, payType: String = "2") =
        (submit(id, step, payType) as RequestFailModel).errMsg

    @Test
    fun submitStepsAndRefusals() {
        assertEquals("请先绑定提现账号", refusal("1", "1"))
        vm.bindAlipay()
        repeat(50) { if (vm.alipayBind.value == null) Screen.settle(2) }
        assertEquals(200, vm.alipayBind.value)
        assertEquals("提现规则不存在", refusal("99", "1"))
        assertEquals("请先解锁提现金额", refusal("3", "1"))
        assertEquals("观看视频次数不足", refusal("4", "1", "1"))
        assertEquals("余额不足", refusal("6", "1"))
        assertEquals("请先完成手机号验证", refusal("5", "1"))
        assertEquals("提现步骤错误", refusal("1", "3"))
        // Step "1" answers prepay "1", and the balance then reads 0.5. Step "2" answers "0" and
        // takes 0.1 off, down to 0.4, with one record kept across both steps.
        assertEquals("1", (submit("1", "1") as WithdrawResult).prepay)
        assertEquals(0.5, server.withdraw.balance, 1e-9)
        assertEquals("0", (submit("1", "2") as WithdrawResult).prepay)
        assertEquals(0.4, server.withdraw.balance, 1e-9)
        assertEquals(1, server.withdraw.records.size)
    }
}

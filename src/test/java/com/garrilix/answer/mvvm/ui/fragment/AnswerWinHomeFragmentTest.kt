package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.os.Looper
import android.widget.EditText
import android.widget.ViewFlipper
import app.Screen
import com.garrilix.ad.network.AdNetwork
import com.garrilix.common.auth.yidun.YiDunAuthManager
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.TabChangeEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.home.activity.HomeActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnswerWinHomeFragmentTest {

    private val opened = mutableListOf<ActivityController<HomeActivity>>()

    private fun open() {
        ClickUtils.init()
        HomeActivity.tabIndex = 1
        opened += Robolectric.buildActivity(HomeActivity::class.java).setup()
        Screen.settle()
    }

    /** Closes the screens, so that their pages no longer hear the app's events in later tests. */
    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    /** Time passes: timers and delayed steps run. */
    private fun later(seconds: Long = 1) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Screen.settle()
    }

    /** The server's grid item, whose flags a test sets. */
    private fun item(server: AppServer, index: Int) =
        server.data.getAsJsonObject("answer_win").getAsJsonArray("list")[index].asJsonObject

    /** The tab changes the page asks for, heard while the test is registered. */
    private val tabs = mutableListOf<TabChangeEvent>()

    @Subscribe
    fun onTab(event: TabChangeEvent) {
        tabs += event
    }

    /** Taps the grid item's "立即提现". */
    private fun tapWithdraw(position: Int) {
        val grid = Screen.find("rv_withdraw") as androidx.recyclerview.widget.RecyclerView
        val adapter = grid.adapter as com.garrilix.answer.mvvm.ui.adapter.PassWithdrawAdapter
        val button = android.view.View(grid.context).apply { id = com.garrilix.answer.R.id.scl_immediately_withdraw }
        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, button, position)
        Screen.settle()
    }

    /** Answers the quiz's question right on the answering screen, then goes on to the next. */
    private fun answerRight(server: AppServer) {
        val questions = server.data.getAsJsonObject("quiz").getAsJsonArray("questions")
        val question = questions[(server.quiz.level - 1) % questions.size()].asJsonObject
        val right = question.getAsJsonArray("words")[question.get("blank").asInt].asString
        val list = Screen.find("option_list") as RecyclerView
        (0 until list.childCount).map(list::getChildAt).first { (it as TextView).text == right }.performClick()
        Screen.tap("submit_button")
        Screen.tap("submit_button")
    }

    /** "去闯关" into the quiz, [rights] right answers there, then back on the challenge home. */
    private fun play(server: AppServer, rights: Int) {
        later()
        Screen.tap("cl_go_answer")
        val quiz = Robolectric.buildActivity(AnswerQYActivity::class.java,
            shadowOf(opened.last().get()).nextStartedActivity).setup()
        Screen.settle()
        repeat(rights) { answerRight(server) }
        quiz.pause().stop().destroy()
        open()
    }

    @Test
    fun enrolledShowsProgressGridAndWinners() {
        val server = Screen.server()
        open()
        play(server, 3)
        val screen = Screen.describe()
        assertTrue(screen, screen.contains("再过997关，即可赢取1000元现金"))
        assertTrue(screen, Regex("闯关进度将于 [0-9:]+ 后失效").containsMatchIn(screen))
        assertTrue(screen, screen.contains("小林刚刚提现了0.3元"))
        assertEquals(2, (Screen.find("vf_rolling_info") as ViewFlipper).childCount)
        // Opening the tab asks for no phone check: no SMS page; the one-tap login's page is configured.
        assertEquals(null, shadowOf(opened.last().get()).nextStartedActivity)
        assertNotNull(YiDunAuthManager.getInstance().loginUiConfig)
    }

    @Test
    fun notEnrolledEnrolsOnGoAnswerAndPassedState() {
        val server = Screen.server()
        server.challenge.bmCgStatus = 1
        server.quiz.lives = 0
        open()
        later()
        assertTrue(Screen.describe().contains("报名闯关，最高可得1000元"))
        assertEquals(1, server.challenge.bmCgStatus)
        // With lives back, "去闯关" enrols and opens the quiz.
        server.quiz.lives = 3
        Screen.tap("cl_go_answer")
        assertEquals(2, server.challenge.bmCgStatus)
        assertEquals(AnswerQYActivity::class.java.name,
            shadowOf(opened.last().get()).nextStartedActivity.component?.className)
        server.challenge.bmCgStatus = 4
        open()
        assertTrue(Screen.describe().contains("闯关活动已结束,恭喜您闯关成功"))
    }

    @Test
    fun channelRuleAskToBindTheChannel() {
        // txfs 1: 0.3 yuan and up goes to WeChat, less to Alipay; neither is bound, so each asks to bind.
        val server = Screen.server()
        open()
        tapWithdraw(0)
        assertTrue(Screen.describe(), Screen.describe().contains("微信"))
        // The WeChat login hands back its code, the server binds it and the cash-out goes on to its payout.
        Screen.tap("bind_view")
        later()
        assertTrue(server.withdraw.wechatBound)
        assertEquals(1, server.challenge.records.size)
    }

    @Test
    fun boundChannelWithdrawsInTwoSteps() {
        val server = Screen.server()
        server.withdraw.wechatBound = true
        server.withdraw.alipayBound = true
        open()
        tapWithdraw(0)
        assertEquals(1, server.challenge.records.size)
        assertEquals("2", server.challenge.records[0].get("type").asString)
        assertTrue(Screen.describe(), Screen.describe().contains("0.3元"))
        // Paid once; the 1000 yuan waits for its 1000 levels.
        tapWithdraw(0)
        assertEquals("已提现", ShadowToast.getTextOfLatestToast())
        tapWithdraw(2)
        assertEquals("再闯1000关可提现", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.challenge.records.size)
    }

    @Test
    fun passedChallengeResultLeadsToTheSecurityCheckAndTheWay() {
        val server = Screen.server()
        server.quiz.level = 1000
        open()
        play(server, 1)
        assertTrue(Screen.describe(), Screen.describe().contains("恭喜闯关成功"))
        assertTrue(Screen.describe().contains("获得1000元现金"))
        Screen.tap("result_button")
        // No phone bound: the security check comes before the choice of the way.
        // The security check: its submit hands the bound phone to the home, which closes it.
        (Screen.find("et_phone") as EditText).setText("13800001234")
        Screen.tap("stv_get_code")
        (Screen.find("et_code") as EditText).setText("135790")
        later()
        Screen.tap("tv_submit")
        assertTrue(server.challenge.phoneBound)
        assertEquals(null, Screen.find("et_phone"))
        Screen.tap("rb_alipay")
        Screen.tap("tv_confirm")
        assertEquals(2, server.challenge.appliedWay)
    }

    @Test
    fun failedChallengeOffersATryOrEndsTheActivity() {
        val server = Screen.server()
        open()
        assertFalse(Screen.describe().contains("还有1次闯关机会"))
        // The hour runs down on the home's countdown: its end asks for the result.
        server.quiz.clockOffset = 3_600_000
        later(3600)
        assertTrue(Screen.describe(), Screen.describe().contains("还有1次闯关机会"))
        Screen.tap("result_close")
        // The last try ran out too: the activity ends with the final dialog, whose button leaves the tab.
        server.challenge.bmCgStatus = 2
        server.quiz.clockOffset += 3_600_000
        EventBus.getDefault().register(this)
        open()
        assertTrue(Screen.describe(), Screen.describe().contains("闯关机会已用完，下次再来吧"))
        Screen.tap("result_button")
        EventBus.getDefault().unregister(this)
        assertEquals(null, Screen.find("result_button"))
        assertEquals(20, tabs.single().to.id)
        // The home switches to the tab the event names, the step home; the challenge page hears it is hidden.
        assertEquals(0, HomeActivity.tabIndex)
        assertEquals(false, opened.last().get().supportFragmentManager.findFragmentByTag("tab1")!!.userVisibleHint)
    }

    @Test
    fun phoneCheckHoldsTheWithdrawUntilThePhoneIsVerified() {
        val server = Screen.server()
        server.withdraw.wechatBound = true
        server.withdraw.alipayBound = true
        item(server, 0).addProperty("is_verify_phone", 1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        open()
        tapWithdraw(0)
        // No one-tap token here (no SIM): the SMS check is asked for, and the withdrawal waits for it.
        assertEquals(0, server.challenge.records.size)
        // The SMS check passed: its page answers the withdraw page's position.
        EventBus.getDefault().post(UserVerityEvent("AnswerWinHomeFragment"))
        later()
        assertEquals(1, server.challenge.records.size)
    }

    @Test
    fun videoUnlockPlaysTheVideoBeforeTheSecondStep() {
        val server = Screen.server()
        server.withdraw.wechatBound = true
        server.withdraw.alipayBound = true
        item(server, 0).addProperty("jlsp_num", 1)
        open()
        val videos = AdNetwork.shown.count { it == 20050 }
        tapWithdraw(0)
        assertEquals(0, server.challenge.records.size)
        later()
        assertEquals(videos + 1, AdNetwork.shown.count { it == 20050 })
        assertEquals(1, server.challenge.records.size)
    }

    @Test
    fun captchaIsCheckedByTheServerBeforeTheSecondStep() {
        val server = Screen.server()
        server.withdraw.wechatBound = true
        server.withdraw.alipayBound = true
        item(server, 0).addProperty("is_verify_captcha", true)
        item(server, 0).addProperty("captcha_id", "c1")
        open()
        tapWithdraw(0)
        assertEquals(listOf("c1"), server.challenge.captchasPassed)
        assertEquals(1, server.challenge.records.size)
    }

    /** Lives for a video on the home's energy dialog count against the day's videos. */
    @Test
    fun energyVideosAreLimited() {
        val server = Screen.server()
        server.challenge.bmCgStatus = 3
        server.quiz.lives = 0
        server.wallet.videoDayNum = 0
        open()
        later()
        Screen.tap("cl_go_answer")
        Screen.tap("energySureTv")
        assertEquals(0, server.quiz.lives)
    }
}

/*
 * Checks the order of the home page's start-up dialog flow. Each test shapes the test server's
 * home data, opens HomeActivity on tab 0 and taps through the dialogs, then reads the ad ids
 * AdNetwork logged, the withdraw records the server kept and the activities that were started.
 * SettingsStore is cleared before each test so that a flag kept by an earlier test cannot skip a
 * step. The helpers build on one another: paidBefore adds a past payout, newUserServer adds the
 * new-user config and sign-in data on top of it, and tests may replace config afterwards.
 */
package com.garrilix.walk.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import app.Screen
import com.garrilix.ad.network.AdNetwork
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.event.GoldChangeEvent
import com.garrilix.common.webview.WebActivity
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.guide.HomeGuideActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.plays.activity.HbyActivity
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.AppServer
import unnamed.SettingsStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {
    @Before
    fun clearSettings() = SettingsStore.clear()

    /** The new-user packet step holds the header's animations back (app-wide); later tests need them. */
    @After
    fun allowGoldAnimation() = NewHomeStepView.setCanShowGoldAnimation(true)

    /** A new user with every home-flow flag of the server's home data on, and today's sign-in day open. */
    /** An earlier payout today: it grants the extra withdraw task (the config's sytxcs) that the flow ends with. */
    private fun AppServer.paidBefore() = also {
        // Tests that check new payouts drop this first record, so it must stay the only one added
        // before the flow runs.
        withdraw.records.add(JsonParser.parseString("""{"withdraw_id": "1", "pay_type": "2", "money": 0.1}""").asJsonObject)
    }

    private fun newUserServer(): AppServer = Screen.server().paidBefore().also {
        val home = it.data.getAsJsonObject("home")
        // JsonObject.add replaces an existing member. Tests that add their own config later
        // therefore keep this server's sign-in data and past payout, but lose these flags.
        home.add("config", JsonParser.parseString(
            """{"userData": {"isNew": 1}, "nuser_red_cp_switch": true, "on_switches": ["scjrsycp"]}"""
        ))
        // One day, today, worth 0.3. tx_daata carries the same 0.3 for rule 2, which is what the
        // sign-in withdrawal pays.
        home.add("seven_sign_in", JsonParser.parseString(
            """{"signed_finish": false, "sign_pop_switch": true, "daily_gold": [{"day": 1, "money": "0.3", "is_today": true}],
                "tx_daata": {"money": "0.3", "withdraw_id": 2, "shengyu_money": "0"}}"""
        ))
    }

    /** A user enrolled in the challenge (bmCgStatus 1), with the server's other config [extra] fields. */
    private fun challengeServer(extra: String = ""): AppServer = Screen.server().also {
        // [extra] is pasted right after the userData object, so a non-empty value must begin with
        // a comma, as the rules-step test's does.
        it.data.getAsJsonObject("home").add("config", JsonParser.parseString("""{"userData": {"bmCgStatus": 1}$extra}"""))
    }

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    /**
     * The ad log and HomeActivity.tabIndex are shared across tests, so both are reset before the
     * page is built.
     */
    private fun open(): HomeActivity {
        AdNetwork.shown.clear()
        HomeActivity.tabIndex = 0
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Screen.settle()
        return activity
    }

    /**
     * single() fails the test unless exactly one step fragment is attached.
     */
    private fun fragment(activity: HomeActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NewHomeStepFragment>().single()

    private fun later(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Screen.settle()
    }

    private fun extraDialogShown(activity: HomeActivity) =
        activity.supportFragmentManager.fragments.any { it is WithdrawExtraDialogFragment }

    @Test
    fun flowShowsItsStepsOneAfterAnotherFromTabZero() {
        newUserServer()
        val activity = open()
        // New-user reward (10014), then the red packet notice; the sign-in waits.
        assertEquals(listOf(10014), AdNetwork.shown.filter { it != 1001 })
        assertEquals("新人红包", (Screen.find("simple_title") as TextView).text.toString())
        // The sign-in dialog is not on screen while the packet notice is.
        assertNull(Screen.find("sign_close"))
        Screen.tap("simple_cancel")
        later(400)
        // Declining the packet: its ad (10030), the interstitial (1060), then the seven-day sign-in.
        assertEquals(listOf(10014, 10030, 1060), AdNetwork.shown.filter { it != 1001 })
        assertFalse(extraDialogShown(activity))
        Screen.tap("sign_close")
        // Last, the extra withdraw reward.
        assertTrue(extraDialogShown(activity))
    }

    @Test
    fun takingTheNewUserPacketWithdrawsItThroughTheSevenDaySignIn() {
        val server = newUserServer()
        server.withdraw.alipayBound = true
        open()
        Screen.tap("simple_confirm")
        later(1000)
        // Screen.describe() is the failure message, so a failed check prints the screen.
        assertTrue(Screen.describe(), Screen.describe().contains("今日可提现0.3元"))
        Screen.tap("sign_take")
        later(1000)
        // The day's sign-in, then its withdrawal's second step to Alipay: the whole balance is paid.
        assertEquals(listOf("2" to 0.3), server.withdraw.records.drop(1).map { it["pay_type"].asString to it["money"].asDouble })
        assertTrue(Screen.describe(), Screen.describe().contains("签到余额全部提现"))
    }

    @Test
    fun signInWithdrawalWithACaptchaIsCheckedThenPaid() {
        val server = newUserServer()
        server.withdraw.alipayBound = true
        // The captcha flag is set on both the sign-in's tx_daata and rule 2, which is index 1 of
        // the rules array. The expected payout is the same as without a captcha.
        server.data.getAsJsonObject("home").getAsJsonObject("seven_sign_in").getAsJsonObject("tx_daata")
            .apply { addProperty("is_verify_captcha", true); addProperty("captcha_id", "captcha-1") }
        server.data.getAsJsonObject("withdraw").getAsJsonArray("rules")[1].asJsonObject.addProperty("verifyCaptcha", true)
        open()
        Screen.tap("simple_confirm")
        later(1000)
        Screen.tap("sign_take")
        later(1000)
        assertEquals(listOf("2" to 0.3), server.withdraw.records.drop(1).map { it["pay_type"].asString to it["money"].asDouble })
    }

    @Test
    fun signInRemainderIsWithdrawnOnceItsVideoIsWatched() {
        val server = newUserServer()
        server.withdraw.alipayBound = true
        // Replaces the sign-in data: it is finished, has no days, and has a shengyu_money of 0.3.
        // The packet's confirm then leads to the remainder's video button rather than to the day
        // list.
        server.data.getAsJsonObject("home").add("seven_sign_in", JsonParser.parseString(
            """{"signed_finish": true, "daily_gold": [], "tx_daata": {"money": "0.3", "withdraw_id": 2, "shengyu_money": "0.3", "jlsp_num": 1}}"""))
        open()
        Screen.tap("simple_confirm")
        later(1000)
        assertEquals("看视频继续提现", text("simple_confirm"))
        Screen.tap("simple_confirm")
        later(1000)
        // The video's close (DAILY_GOLD) withdraws the remainder in two steps to Alipay.
        assertEquals(listOf("2" to 0.3), server.withdraw.records.drop(1).map { it["pay_type"].asString to it["money"].asDouble })
        // The 0.3 paid leaves the server balance at 0.2.
        assertEquals(0.2, server.withdraw.balance, 1e-9)
        assertEquals("0.3元已打款", text("simple_title"))
    }

    @Test
    fun rtaTargetUserGetsTheGiftFromTheServerBeforeTheFlow() {
        val server = Screen.server().paidBefore()
        server.data.getAsJsonObject("home").add("config", JsonParser.parseString(
            """{"userData": {"isNew": 0}, "zfb_rta_switch": true, "is_rta_target": true}"""))
        // The balance is read before opening, so the check below is relative: it must rise by
        // exactly 0.3, shown as 0.30.
        val before = server.withdraw.balance
        val activity = open()
        assertEquals("新人专享", text("simple_title"))
        assertFalse(extraDialogShown(activity))
        Screen.tap("simple_confirm")
        assertEquals(before + 0.3, server.withdraw.balance, 1e-9)
        assertEquals("0.30元已到账", text("simple_message"))
        Screen.tap("simple_confirm")
        assertTrue(extraDialogShown(activity))
    }

    @Test
    fun vipUserGetsNoFlow() {
        newUserServer()
        AppConfig.vip = true
        // AppConfig.vip is global, so the finally block sets it back even when an assertion fails.
        try {
            val activity = open()
            later(1000)
            assertFalse(AdNetwork.shown.contains(10014))
            assertNull(Screen.find("simple_title"))
            assertFalse(extraDialogShown(activity))
        } finally {
            AppConfig.vip = false
        }
    }

    @Test
    fun queueShowsTheNextDialogOnlyWhenTheCurrentOneIsDismissed() {
        Screen.server()
        val fragment = fragment(open())
        // Frames held: each balance animation waits to be dismissed.
        ShadowChoreographer.setPaused(true)
        EventBus.getDefault().post(GoldChangeEvent(1, 2.0, 1.0))
        EventBus.getDefault().post(GoldChangeEvent(2, 3.0, 1.0))
        Screen.settle()
        val first = fragment.childFragmentManager.fragments.filterIsInstance<QueueDialogFragment>().single()
        first.dismiss()
        Screen.settle()
        val second = fragment.childFragmentManager.fragments.filterIsInstance<QueueDialogFragment>().single()
        assertTrue(second !== first)
        second.dismiss()
        Screen.settle()
        // dialogType is back to 0 once the queue is empty.
        assertEquals(0, HomeActivity.dialogType)
    }

    @Test
    fun guidePageOpensFromTabZeroAndItsDoneResultIsKept() {
        challengeServer()
        val home = open()
        // The guide is started for a result. Its request intent is reused both to build the guide
        // and to hand its result code back to the home.
        val request = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(HomeGuideActivity::class.java.name, request.component?.className)
        val guide = Robolectric.buildActivity(HomeGuideActivity::class.java, request).setup().get()
        guide.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertTrue(guide.isFinishing)
        // The interstitial waits for the guide's result, not for its finish.
        assertFalse(AdNetwork.shown.contains(1001))
        shadowOf(home).receiveResult(request, shadowOf(guide).resultCode, null)
        Screen.settle()
        // Result 3: the guide is kept as shown and the interstitial follows.
        assertTrue(SettingsStore.getBoolean("KEY_WALK_HOME_SHOW_GUIDE", false))
        assertTrue(AdNetwork.shown.contains(1001))
    }

    @Test
    fun challengeRulesStepOpensTheRulesPageAndEndsTheFlow() {
        challengeServer(""", "first_cg_yl": 1, "ctivity_rules_link": "https://rules.example/cg"""").paidBefore()
        val home = open()
        assertFalse(extraDialogShown(home))
        later(600)
        Screen.tap("limited_rules")
        // Drains every started activity until null, since others may be started ahead of the rules
        // page. single() then requires exactly one WebActivity, whose web_url is the config's
        // link.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        val rules = started.single { it.component?.className == WebActivity::class.java.name }
        assertEquals("https://rules.example/cg", rules.getStringExtra("web_url"))
    }

    @Test
    fun rainGuideOpensTheRainPageAndTheFlowGoesOnWhenTheHomeIsBack() {
        Screen.server().paidBefore().data.getAsJsonObject("home").add("config", JsonParser.parseString(
            """{"userData": {"isNew": 0}, "first_hby_yl": 1}"""))
        HomeActivity.tabIndex = 0
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        Screen.settle()
        // The rain page is started on open. Its url comes from the server's data, not from this
        // config.
        val rain = shadowOf(controller.get()).nextStartedActivity
        assertEquals(HbyActivity::class.java.name, rain.component?.className)
        assertEquals("https://hby.example/rain", rain.getStringExtra("url"))
        assertFalse(extraDialogShown(controller.get()))
        // Pausing and resuming the page stands for coming back from the rain page, and that is
        // when the flow goes on to the extra reward.
        controller.pause().resume()
        Screen.settle()
        assertTrue(extraDialogShown(controller.get()))
    }

    @Test
    fun comingBackToTheHomeShowsTheReturnInterstitialInTheQueue() {
        Screen.server()
        AdNetwork.shown.clear()
        HomeActivity.tabIndex = 0
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        Screen.settle()
        assertFalse(AdNetwork.shown.contains(1016))
        controller.pause().resume()
        Screen.settle()
        // Exactly one 1016 is shown after one return, and it leaves no queue dialog open.
        assertEquals(1, AdNetwork.shown.count { it == 1016 })
        assertTrue(fragment(controller.get()).childFragmentManager.fragments.none { it is QueueDialogFragment })
        assertEquals(0, HomeActivity.dialogType)
    }

    @Test
    fun lotteryResultPlaysItsAdThenTheHomeReloads() {
        val server = Screen.server()
        val fragment = fragment(open())
        later(1000)
        Screen.tap("fw_thousands_yuan_pass")
        Screen.tap("lottery_start")
        later(3000)
        // The drawn cell (the first draw: cell 0, 0.3 yuan to the balance) is lit.
        val grid = Screen.find("lottery_grid") as GridView
        assertTrue(grid.getChildAt(0).findViewById<View>(com.garrilix.answer.R.id.item_layout).isSelected)
        // Set between the draws, so the header's 555 shows a reload that came after this line.
        server.gold = 555
        Screen.tap("lottery_start")
        // A cash prize (result 1) plays ad 1008, whose close reloads the home data; the balance's rise plays
        // its animation, which closes itself, and the header shows the server's gold and balance.
        assertTrue(AdNetwork.shown.contains(1008))
        later(2500)
        assertTrue(text("header_gold").endsWith("555"))
        assertTrue(fragment.childFragmentManager.fragments.none { it is QueueDialogFragment })
        // 0.8 is the balance after the first draw's 0.3 was added.
        assertEquals("现金红包 0.8", text("header_money"))
    }

    @Test
    fun userWhoIsNotNewGetsTheSignInThenTheExtraReward() {
        // Replacing config keeps newUserServer's sign-in day and past payout. Only the flags
        // change, to a user who is not new, with sytxcs 1.
        newUserServer().data.getAsJsonObject("home").add("config", JsonParser.parseString("""{"userData": {"isNew": 0}, "sytxcs": 1}"""))
        val activity = open()
        assertFalse(extraDialogShown(activity))
        Screen.tap("sign_close")
        assertTrue(extraDialogShown(activity))
    }

    @Test
    fun closedExtraRewardIsNotOfferedAgainWhenTheFlowGoesOn() {
        newUserServer().data.getAsJsonObject("home").add("config", JsonParser.parseString("""{"userData": {"isNew": 0}, "sytxcs": 1}"""))
        val activity = open()
        Screen.tap("sign_close")
        Screen.tap("close_button")
        Screen.settle()
        // The header's RTA gift: closing its success dialog runs the flow again.
        val tasks = Screen.find("header_tasks") as ViewGroup
        (0 until tasks.childCount).map(tasks::getChildAt).first { (it as TextView).text.startsWith("红包") }.performClick()
        Screen.settle()
        // Two confirms, the gift and then its success dialog. The flow then runs again, without
        // the extra reward.
        Screen.tap("simple_confirm")
        Screen.tap("simple_confirm")
        assertFalse(extraDialogShown(activity))
    }

    @Test
    fun aDaySignedOnTheServerIsNotOfferedAgain() {
        val server = newUserServer()
        server.data.getAsJsonObject("home").add("config", JsonParser.parseString("""{"userData": {"isNew": 0}, "sytxcs": 1}"""))
        // Day 1 is the only day in the sign-in data. Marking it signed on the server skips the
        // sign-in dialog, and the extra reward shows at once.
        server.homeDialogs.signedDays.add(1)
        val activity = open()
        assertNull(Screen.find("sign_close"))
        assertTrue(extraDialogShown(activity))
    }
}

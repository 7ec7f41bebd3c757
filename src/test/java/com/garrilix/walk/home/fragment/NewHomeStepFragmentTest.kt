/*
 * Drives NewHomeStepFragment inside HomeActivity against the server object from Screen.server(),
 * whose fields (gold, goldRecords, withdraw, quiz, challenge, data) are set before open() and read
 * afterwards. open() binds a fake step service in place of TodayStepService, puts the activity
 * back on its first tab and settles pending work. items() reads the home list's MultiTypeAdapter
 * items, whose first entry is the header bean. later() idles the main looper for a given time and
 * then settles, so countdowns and delayed handlers run at fixed points. EventBus posts start the
 * event-driven flows.
 */
package com.garrilix.walk.home.fragment

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.GoldChangeEvent
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.music.fragment.ToolMusicListFragment
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowChoreographer
import android.view.View
import com.garrilix.common.event.RandomCoinEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.ad.network.AdNetwork
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepService
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer
import unnamed.SettingsStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewHomeStepFragmentTest {
    /**
     * The stub reads this on every getCurrentTimeSportStep call, so a test can change it after
     * open() and the next read returns the new count.
     */
    private var steps = 0

    /** Opens HomeActivity on its first tab, with the step service answering [steps]. */
    private fun open(): HomeActivity {
        val service = object : ISportStepInterface.Stub() {
            override fun getCurrentTimeSportStep(): Int = steps

            override fun getTodaySportStepArray(): String = "[]"
        }
        val app = RuntimeEnvironment.getApplication()
        // Registering a binder for this intent makes any bindService to TodayStepService connect
        // to the stub instead of starting the service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, TodayStepService::class.java), ComponentName(app, TodayStepService::class.java), service
        )
        // tabIndex is static, so it is reset before the activity is built; otherwise a value set
        // by earlier code could pick another tab.
        HomeActivity.tabIndex = 0
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Screen.settle()
        return activity
    }

    /**
     * The casts throw ClassCastException if the view with this id is not a RecyclerView or its
     * adapter is not a MultiTypeAdapter.
     */
    private fun items(): List<Any?> = ((Screen.find("recycler_view") as RecyclerView).adapter as MultiTypeAdapter).items

    private fun header(): NewHomeMainUserInfo = items()[0] as NewHomeMainUserInfo

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    /**
     * idleFor moves the main looper's clock forward by ms and runs every message due by then. The
     * settle that follows lets work posted by those callbacks finish.
     */
    private fun later(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Screen.settle()
    }

    @Test
    fun showsHeaderAndEveryRowKindFromTheServer() {
        val server = Screen.server()
        server.gold = 321
        open()
        // The header text carries more before the number, so only its end is compared.
        assertTrue(text("header_gold").endsWith("321"))
        assertEquals(2, header().taskBeanList.size)
        // drop(1) skips the header at index 0. The remaining rows must be exactly these classes in
        // this order, so adding, removing or reordering a row kind fails the test.
        val kinds = items().drop(1).map { it!!.javaClass }
        assertEquals(
            listOf(
                HomeTaskCategoryTitle::class.java, NewHomeSingleTask::class.java, NewHomeDoubleTask::class.java,
                HomeSingleImageTask::class.java, HomeImageTask::class.java, HomeLotteryTask::class.java,
                HomeToolImageTask::class.java, HomeMeDivider::class.java, VideoTaskInfo::class.java,
                ATMTaskInfo::class.java, HomeTask::class.java, HomeTask.DataBean.ListBean::class.java,
                HomeTask.DataBean.ListBean::class.java, HomeTask.DataBean.ListBean::class.java
            ), kinds
        )
    }

    @Test
    fun retryAfterALoadErrorThenPullToRefresh() {
        // Nothing listens on port 1 of localhost, so the first load fails and the empty view is
        // shown. The server is created only after that failed open().
        System.setProperty(unnamed.ApiClient.BASE_URL_PROPERTY, "http://localhost:1/")
        open()
        assertTrue(Screen.find("empty_view") != null)
        val server = Screen.server()
        later(600)
        // Tapping the empty view retries the load, and the view is gone once the retry succeeds.
        Screen.tap("empty_view")
        assertEquals(null, Screen.find("empty_view"))
        server.gold = 77
        val layout = Screen.find("pull_refresh_layout") as PullRefreshLayout
        val t = SystemClock.uptimeMillis()
        // This is twice the layout's pull distance, converted from dp to pixels, so the gesture
        // goes well past it. With a density of 2.0, dy is four times PULL_DISTANCE_DP.
        val dy = PullRefreshLayout.PULL_DISTANCE_DP * layout.resources.displayMetrics.density * 2
        // All four events share downTime and eventTime t, and x stays at 10. y goes from 10 to
        // 10+dy/2 to 10+dy, then the finger lifts at 10+dy.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 2, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy)
            .forEach { (action, y) -> layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 10f + y, 0)) }
        Screen.settle()
        assertTrue(text("header_gold").endsWith("77"))
        // After settling, the refresh must have reloaded the header from the server (gold 77) and
        // then cleared its refreshing state.
        assertEquals(false, layout.isRefreshing)
    }

    @Test
    fun livesStepCountIsShownAndSaved() {
        Screen.server()
        steps = 1200
        open()
        // The stub already answered 1200 during open(). Changing steps now checks that the count
        // is read again later, not only at start.
        steps = 1500
        later(3000)
        assertTrue(text("header_steps").endsWith("1500"))
        // The fragment also saves the live count in SettingsStore under this key.
        assertEquals(1500, SettingsStore.getInt("KEY_XXL_STEP", 0))
        // A reload keeps today's steps in the header.
        EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
        Screen.settle()
        assertTrue(text("header_steps").endsWith("1500"))
    }

    @Test
    fun countdownsTickDown() {
        Screen.server()
        open()
        // single() fails if the list holds no VideoTaskInfo or more than one.
        val video = items().filterIsInstance<VideoTaskInfo>().single()
        val task = items().filterIsInstance<HomeTask.DataBean.ListBean>().first()
        val red = header().taskBeanList.single { it.type == "red" }
        // 3300 ms covers three one-second ticks plus slack. The beans were captured before idling,
        // so the checks pass only if the countdowns change these same objects rather than
        // replacing them.
        later(1100 * 3)
        // Each check only needs the value to drop below its bound, not to hit an exact number, so
        // uneven ticking does not matter.
        assertTrue(video.data.remain_time < 60)
        assertTrue(task.countdown < 90)
        assertTrue(red.times < 20)
    }

    @Test
    fun goldChangeQueuesTheBalanceAnimationThatClosesItself() {
        Screen.server()
        val activity = open()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NewHomeStepFragment>().single()
        // Frames held: the animation shows and waits.
        ShadowChoreographer.setPaused(true)
        // This gold change should queue the balance animation dialog in the fragment's child
        // fragment manager.
        EventBus.getDefault().post(GoldChangeEvent(1, 2.0, 1.0))
        Screen.settle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<QueueDialogFragment>().single()
        assertTrue(dialog.requireView().findViewById<View>(com.garrilix.walk.R.id.animationView).isShown)
        // dialogType is 4 while the animation dialog shows and returns to 0 once it closes.
        assertEquals(4, HomeActivity.dialogType)
        ShadowChoreographer.setPaused(false)
        // With frames running again, one second lets the animation end, and the dialog dismisses
        // itself without any tap.
        later(1000)
        assertTrue(fragment.childFragmentManager.fragments.none { it is QueueDialogFragment })
        assertEquals(0, HomeActivity.dialogType)
    }

    @Test
    fun feedbackIconOpensTheWebPageAndGuideOpensCashRedEnvelopes() {
        val server: AppServer = Screen.server()
        // The home payload is edited before open(), so the first load already carries this icon
        // URL.
        server.data.getAsJsonObject("home").getAsJsonObject("user_info").addProperty("pfhb_icon", "https://icon.example/hb.png")
        val activity = open()
        later(600)
        Screen.tap("feedback_iv")
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // The extra key is "Url" here but "url" in the task-list test, so each check reads the key
        // its own target activity receives.
        assertEquals("https://feedback.example/kf", web.getStringExtra("Url"))
        later(600)
        Screen.tap("animationLay")
        assertEquals(CashRedEnvelopeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Tapping the floating widget must add exactly 10 to the server's gold, the same amount
        // HomeModelTest expects from HomeModel.request().
        val before = server.gold
        later(600)
        Screen.tap("floatingWidget")
        assertEquals(before + 10, server.gold)
    }

    /**
     * indexOf matches by equals, so the item must be one taken from the current adapter items; if
     * nothing matches, the index passed is -1.
     */
    private fun tapRow(item: Any) = Screen.tapRow(Screen.find("recycler_view") as RecyclerView, items().indexOf(item))

    @Test
    fun taskRowsGoByTheirRuleFlipCardsAndRewardVideo() {
        val server = Screen.server()
        val activity = open()
        // This drops activities started during open(), so nextStartedActivity below is the one
        // this tap started.
        shadowOf(activity).clearNextStartedActivities()
        // Passing task_button taps that button inside the HomeTask row rather than the row itself.
        Screen.tapRow(Screen.find("recycler_view") as RecyclerView, items().indexOfFirst { it is HomeTask }, com.garrilix.walk.R.id.task_button)
        assertEquals(RedEnvelopesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        tapRow(items().filterIsInstance<HomeTask.DataBean.ListBean>().single { it.rule_id == 5 })
        later(1000)
        // The reward video for the rule 5 row must be the last ad AdNetwork recorded, with id
        // 1018.
        assertEquals(1018, AdNetwork.shown.last())
        // The countdown task's video credits the task's own gold (its catalogue row).
        assertEquals(listOf(30), server.goldRecords)
    }

    @Test
    fun headerRedTaskGivesTheRtaWithdrawGiftOnlyOnce() {
        val server = Screen.server()
        val before = server.withdraw.balance
        open()
        val tasks = Screen.find("header_tasks") as ViewGroup
        // Every child is cast to TextView, so a non-TextView child throws. first() throws if no
        // child's text starts with the prefix.
        val gift = (0 until tasks.childCount).map(tasks::getChildAt).first { (it as TextView).text.startsWith("红包") }
        gift.performClick()
        Screen.settle()
        Screen.tap("simple_confirm")
        // describe() dumps the screen as the failure message, so a missing text shows what was on
        // screen instead.
        assertTrue(Screen.describe(), Screen.describe().contains("0.30元已到账"))
        Screen.tap("simple_confirm")
        // A second tap is refused by the server: nothing more is paid.
        gift.performClick()
        Screen.settle()
        // The refused claim still shows a dialog to confirm, and confirming it ends in the toast
        // checked below.
        Screen.tap("simple_confirm")
        assertEquals("已领取", ShadowToast.getTextOfLatestToast())
        // The 1e-9 delta absorbs floating-point error from adding 0.3 to the stored balance.
        assertEquals(before + 0.3, server.withdraw.balance, 1e-9)
    }

    @Test
    fun outOfLivesTheFreeEnergyIsTakenFromTheServer() {
        val server = Screen.server()
        // The rule 1 row is tapped with the quiz out of lives, which leads to the free-energy
        // confirmation.
        server.challenge.bmCgStatus = 0
        server.quiz.lives = 0
        open()
        tapRow(items().filterIsInstance<HomeTask.DataBean.ListBean>().single { it.rule_id == 1 })
        Screen.tap("energySureTv")
        // Confirming must make the server raise lives from 0 to 5 and show the success toast.
        assertEquals(5, server.quiz.lives)
        assertEquals("免费领能量成功！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unlockedMusicTaskOpensTheMeditationList() {
        Screen.server()
        // The unlock flag is set before open(), so tapping the tools row opens the list page.
        // Without it, the sleep tests show an unlock dialog instead.
        SettingsStore.putBoolean("KEY_MUSIC_MUSE_UNLOCK", true)
        val activity = open()
        tapRow(items().filterIsInstance<HomeToolImageTask>().single())
        // Robolectric only records started intents, so the intent is replayed in a newly built
        // BaseReplaceFragmentActivity.
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        Screen.settle()
        assertEquals(1, page.supportFragmentManager.fragments.filterIsInstance<ToolMusicListFragment>().size)
        assertEquals(6, page.findViewById<RecyclerView>(com.garrilix.zlwz.R.id.rv_list).adapter!!.itemCount)
    }

    @Test
    fun randomPacketsGoldDoublesThroughItsVideo() {
        val server = Screen.server()
        open()
        EventBus.getDefault().post(RandomCoinEvent())
        Screen.settle()
        // The event alone credits 100 gold, and the confirm button then offers doubling through a
        // video.
        assertEquals(listOf(100), server.goldRecords)
        assertEquals("看视频翻倍", text("simple_confirm"))
        Screen.tap("simple_confirm")
        Screen.settle()
        assertEquals(21000, AdNetwork.shown.last())
        // After ad 21000 plays, the doubling is a second credit of 200 added to the list, not a
        // change to the first one.
        assertEquals(listOf(100, 200), server.goldRecords)
    }

    @Test
    fun sportPacketVideoPlaysThenTheServerCreditsItsPosition() {
        val server = Screen.server()
        open()
        val shown = AdNetwork.shown.size
        EventBus.getDefault().post(YunDongEvent(YunDongEvent.POSITION_RED_TWICE, true, "", ""))
        Screen.settle()
        // Exactly one ad plays for this event before the server credits the 200 gold for
        // POSITION_RED_TWICE.
        assertEquals(shown + 1, AdNetwork.shown.size)
        assertEquals(listOf(200), server.goldRecords)
    }

    @Test
    fun zeroThresholdPacketsGoToTheBalanceUntilTheLastOne() {
        val server = Screen.server()
        val before = server.withdraw.balance
        open()
        // Each round waits, posts a money packet with amount "0.5" and confirms its dialog. Over
        // three rounds the balance rises by only 0.5 in total, and the latest toast reports the
        // packets as used up.
        repeat(3) {
            later(600)
            EventBus.getDefault().post(YunDongEvent(YunDongEvent.POSITION_MONEY_RED, false, "0.5", ""))
            Screen.settle()
            Screen.tap("simple_confirm")
        }
        assertEquals(before + 0.5, server.withdraw.balance, 1e-9)
        assertEquals("红包已领完", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dailySignInIsCreditedByTheServerAndShowsItsGold() {
        val server = Screen.server()
        // Turning on sign_pop_switch in the payload makes the sign-in dialog open by itself after
        // open().
        server.data.getAsJsonObject("home").getAsJsonObject("user_info").addProperty("sign_pop_switch", true)
        open()
        assertEquals("每日签到", text("simple_title"))
        Screen.tap("simple_confirm")
        // Confirming must record one credit of 50, mark the server's sign-in for today and switch
        // the dialog title.
        assertEquals(listOf(50), server.goldRecords)
        assertTrue(server.homeDialogs.signedToday)
        assertEquals("签到成功", text("simple_title"))
    }

    @Test
    fun taskListRowShowsEachTaskWithItsTickingCountdown() {
        Screen.server()
        val activity = open()
        val list = Screen.find("recycler_view") as RecyclerView
        val index = items().indexOfFirst { it is HomeTask }
        // row() taps the task-list row again before each lookup, then returns its i-th child. The
        // !! fails if that position has no bound view holder.
        fun row(i: Int): ViewGroup {
            Screen.tapRow(list, index)
            return (list.findViewHolderForAdapterPosition(index)!!.itemView as ViewGroup).getChildAt(i) as ViewGroup
        }
        fun text(row: ViewGroup, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals("红包雨", text(row(1), com.garrilix.walk.R.id.task_title))
        later(3300)
        // The button shows seconds with an "s" suffix, for example "117s". After 3.3 s the parsed
        // number must be below 120.
        assertTrue(text(row(0), com.garrilix.walk.R.id.task_button).removeSuffix("s").toInt() < 120)
        shadowOf(activity).clearNextStartedActivities()
        row(1).performClick()
        Screen.settle()
        // Tapping the second row starts an activity whose "url" extra is the task's link from the
        // server.
        assertEquals("https://hby.example/rain", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }
}

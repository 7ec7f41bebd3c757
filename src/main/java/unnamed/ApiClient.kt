/*
 * Each public method names a server path and a result type and passes both to the private call
 * method. That method posts the parameters as JSON on a shared pool thread, reads the reply's
 * code, msg and data fields, and delivers one callback on the main thread. Only a reply with HTTP
 * 200 and code 0 reaches onSuccess; every other outcome, including thrown exceptions, reaches
 * onError. All clients share the thread pool, handler and Gson, but each has its own released
 * flag, so release on one client drops only that client's pending answers. The server address is
 * read again on every call.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.AppUpdateBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.walk.FlipCardBean
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.LotteryDrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.bean.xyjb.EnvelopeWithdrawInfoBean
import com.garrilix.common.bean.ccy.AnswerPageBean
import com.garrilix.common.bean.ccy.AnswerRedBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.walk.home.model.HomeData
import com.garrilix.common.bean.ToolMeditationBean
import com.garrilix.common.bean.ToolMineBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.bean.tx.UserWalletBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.bean.walk.WithdrawResult
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The app's client of its server. Each call posts a JSON object to an endpoint on a background thread
 * and answers on the main thread. The server's address is the setting [BASE_URL_PROPERTY].
 */
class ApiClient {

    /**
     * At most one of these two methods runs per call, and it runs on the main thread.
     */
    interface ResultCallback<T> {
        /**
         * serverError is true when the request threw or the HTTP status was not 200, and errCode
         * is then -1 or that status. It is false for a 200 reply whose code was not 0, and errCode
         * is then that code, or -1 if reading the code threw.
         */
        fun onError(serverError: Boolean, errCode: Int, errMsg: String)
        /**
         * When call invokes this, status is always 0, msg is the reply's msg or an empty string,
         * and bean is null when the reply has no data field.
         */
        fun onSuccess(bean: T?, status: Int, msg: String?)
    }

    companion object {
        /**
         * The address must end in a slash, because paths are appended to it directly: a base
         * ending in "/" plus "home" names the home endpoint.
         */
        const val BASE_URL_PROPERTY = "app.server.url"
        /**
         * A cached pool starts a new thread when all of its threads are busy and reuses idle ones,
         * so one call never waits behind another.
         */
        private val executor = Executors.newCachedThreadPool()
        /**
         * Results are posted to the main looper so that callbacks can touch views.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * A single Gson serves all clients, both to write request bodies and to read data fields.
         */
        private val gson = Gson()

        /**
         * The property is read on each call, so a change takes effect on the next request. Without
         * the property, a local default address is used.
         */
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/")
    }

    /**
     * release writes this flag on the caller's thread and posted main-thread blocks read it, which
     * is why it is volatile.
     */
    @Volatile
    private var released = false

    /**
     * The four optional parameters may be null. Under Gson's default settings, null map values are
     * left out of the body.
     */
    fun report(eventId: String, param1: String?, param2: String?, param3: String?, param4: String?,
               callback: ResultCallback<BaseRequestModel>) {
        call("report", mapOf("event_id" to eventId, "param1" to param1, "param2" to param2,
            "param3" to param3, "param4" to param4), BaseRequestModel::class.java, callback)
    }

    // The withdraw page (WithdrawViewModel): its data, extra task, two-step submit, binds, checks, videos, records.
    fun withdrawInfo(uid: String, type: String, refresh: String, callback: ResultCallback<WithdrawUserInfo>) {
        call("withdraw_info", mapOf("uid" to uid, "type" to type, "refresh" to refresh), WithdrawUserInfo::class.java, callback)
    }

    fun withdrawTasks(type: String, callback: ResultCallback<List<EwjlBean>>) {
        // The anonymous TypeToken keeps the full type List<EwjlBean>, which a class literal would
        // lose. Without it, Gson would build untyped maps instead of EwjlBean items.
        call("withdraw_tasks", mapOf("type" to type), object : TypeToken<List<EwjlBean>>() {}.type, callback)
    }

    fun withdrawSubmit(money: String, withdrawId: String, type: String, step: String, payType: String,
                       callback: ResultCallback<WithdrawResult>) {
        // Every step uses the same path and the step is sent as a field, so the caller is
        // responsible for ordering the steps.
        call("withdraw_submit", mapOf("money" to money, "withdraw_id" to withdrawId, "type" to type, "step" to step,
            "pay_type" to payType), WithdrawResult::class.java, callback)
    }

    fun withdrawBind(account: String, callback: ResultCallback<WechatBean>) {
        call("withdraw_bind", mapOf("account" to account), WechatBean::class.java, callback)
    }

    /**
     * Here the caller builds the whole parameter map. Because the type is Any, data arrives as
     * Gson's generic values: maps, lists, strings and doubles.
     */
    fun withdrawVerify(params: Map<String, String>, callback: ResultCallback<Any>) {
        call("withdraw_verify", params, Any::class.java, callback)
    }

    fun withdrawVideo(kind: String, callback: ResultCallback<Any>) {
        call("withdraw_video", mapOf("kind" to kind), Any::class.java, callback)
    }

    /** A zero-threshold red packet withdrawn by its id; the server pays it from the balance. */
    fun withdrawEnvelope(hongbaoId: String, callback: ResultCallback<EnvelopeWithdrawInfoBean>) {
        call("withdraw_envelope", mapOf("hongbao_id" to hongbaoId), EnvelopeWithdrawInfoBean::class.java, callback)
    }

    fun withdrawRecords(callback: ResultCallback<List<Map<String, Any?>>>) {
        // No record class is given, so each record stays a map of field name to value, and numbers
        // in it come back as Double.
        call("withdraw_records", emptyMap(), object : TypeToken<List<Map<String, Any?>>>() {}.type, callback)
    }

    /** Turns card [card] of the flip-card red envelopes: the server picks the prize and credits it. */
    fun flipCard(card: Int, callback: ResultCallback<FlipCardBean>) {
        // card is an Int, so it is written as a JSON number, unlike the string parameters
        // elsewhere.
        call("flipCard", mapOf("card" to card), FlipCardBean::class.java, callback)
    }

    // Home step tab: the home data, the floating red packet, the WeChat bind.
    fun getHomeData(callback: ResultCallback<HomeData>) {
        // An empty map is still sent as a POST body, the JSON {}.
        call("home", emptyMap(), HomeData::class.java, callback)
    }

    fun floatingRedPacket(callback: ResultCallback<GoldBean>) {
        call("floating_hb", emptyMap(), GoldBean::class.java, callback)
    }

    fun bindWechat(code: String, callback: ResultCallback<WechatBean>) {
        call("bind_wx", mapOf("code" to code), WechatBean::class.java, callback)
    }

    // Tool tabs: the meditation list, the "mine" page and the update check.
    fun getToolMeditation(callback: ResultCallback<ToolMeditationBean>) {
        call("tool_meditation", emptyMap(), ToolMeditationBean::class.java, callback)
    }

    /** The "mine" page, for this version of the app (its update entry is marked when a newer one is out). */
    fun getToolMine(callback: ResultCallback<ToolMineBean>) {
        // The version is looked up on the calling thread, from the app context in AppConfig,
        // before the request is queued.
        val context = AppConfig.context
        // The int versionCode field is deprecated but still read. It is sent as a number under
        // version_code, the same key checkUpdate uses.
        @Suppress("DEPRECATION")
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        call("tool_mine", mapOf("version_code" to versionCode), ToolMineBean::class.java, callback)
    }

    fun checkUpdate(versionCode: Int, callback: ResultCallback<AppUpdateBean>) {
        // Here the caller supplies the version code, whereas getToolMine looks it up itself.
        call("app_update", mapOf("version_code" to versionCode), AppUpdateBean::class.java, callback)
    }

    // Home step tab dialogs: the double of a gold reward after its video, a red packet opened, a day of the
    // seven-day sign-in, the nine-grid lottery draw, free energy, the SMS check, the RTA gift, the video task.
    fun goldDouble(gold: String, source: String, callback: ResultCallback<GoldBean>) {
        call("gold_double", mapOf("gold" to gold, "source" to source), GoldBean::class.java, callback)
    }

    fun openRedPacket(gold: String, position: Int, callback: ResultCallback<GoldBean>) {
        // position is an Int, so it is written as a JSON number.
        call("red_packet_open", mapOf("gold" to gold, "position" to position), GoldBean::class.java, callback)
    }

    fun newerSignIn(day: String, callback: ResultCallback<NewerSignInWithdrawResultBean>) {
        call("newer_sign_in", mapOf("day" to day), NewerSignInWithdrawResultBean::class.java, callback)
    }

    fun lotteryDraw(callback: ResultCallback<LotteryDrawBean>) {
        call("lottery_draw", emptyMap(), LotteryDrawBean::class.java, callback)
    }

    /** Free energy (take lives). */
    fun request(callback: RequestCallback<TakeLivesBean.Result>) {
        // This posts to take_lives, the same path and result type as takeLives, but hands the
        // answer to a RequestCallback.
        call("take_lives", emptyMap(), TakeLivesBean.Result::class.java, callback)
    }

    fun smsSend(phone: String, callback: ResultCallback<Any>) {
        call("sms_send", mapOf("phone" to phone), Any::class.java, callback)
    }

    fun smsVerify(phone: String, code: String, callback: ResultCallback<Any>) {
        call("sms_verify", mapOf("phone" to phone, "code" to code), Any::class.java, callback)
    }

    fun dailySignIn(callback: ResultCallback<com.garrilix.common.bean.walk.SignRewardBean>) {
        call("daily_sign_in", emptyMap(), com.garrilix.common.bean.walk.SignRewardBean::class.java, callback)
    }

    fun rtaWithdraw(callback: ResultCallback<NewerSignInWithdrawResultBean>) {
        call("rta_withdraw", emptyMap(), NewerSignInWithdrawResultBean::class.java, callback)
    }

    fun rewardVideoTask(task: String, callback: ResultCallback<RewardVideoBean>) {
        call("reward_video_task", mapOf("task" to task), RewardVideoBean::class.java, callback)
    }

    // Tool tabs: the step page's banner.
    fun getBanner(callback: ResultCallback<BannerData?>) {
        // The reply is parsed as BannerBean. BannerData is the same type under another name, so
        // the BannerData? callback accepts it.
        call("tool_banner", emptyMap(), BannerBean::class.java, callback)
    }

    // The idiom quiz (AnswerIdiomThousandViewModel): the question, the judging of a choice, the panel's counters,
    // its red packets and free energy.
    fun quizQuestion(callback: ResultCallback<QuestionIdiomBean>) {
        call("quiz_question", emptyMap(), QuestionIdiomBean::class.java, callback)
    }

    fun quizAnswer(questionId: Int, choice: String, callback: ResultCallback<AnswerResultBean>) {
        // The question id is sent as a number under id, and the choice as a string.
        call("quiz_answer", mapOf("id" to questionId, "choice" to choice), AnswerResultBean::class.java, callback)
    }

    fun quizPage(callback: ResultCallback<AnswerPageBean>) {
        call("quiz_page", emptyMap(), AnswerPageBean::class.java, callback)
    }

    fun quizReds(callback: ResultCallback<List<AnswerRedBean>>) {
        // A TypeToken is used again so that each list element is parsed as AnswerRedBean.
        call("quiz_reds", emptyMap(), object : TypeToken<List<AnswerRedBean>>() {}.type, callback)
    }

    fun quizOpenRed(index: String, callback: ResultCallback<RedPackageBean>) {
        call("quiz_open_red", mapOf("index" to index), RedPackageBean::class.java, callback)
    }

    fun quizFreeEnergy(callback: ResultCallback<LiveBean>) {
        call("quiz_free_energy", emptyMap(), LiveBean::class.java, callback)
    }

    /** The quiz's exit-retention dialog content, from the user's lives and packets. */
    fun quizBack(callback: ResultCallback<com.garrilix.common.bean.qcjb.AnswerBackBean.Outres>) {
        call("quiz_back", emptyMap(), com.garrilix.common.bean.qcjb.AnswerBackBean.Outres::class.java, callback)
    }

    // The idiom wallet (UserWalletViewModel): its data, the two-phase submit, the activity's enrolment,
    // the free energy, and the limited activity's rolling list.
    fun walletInfo(callback: ResultCallback<AnswerWithdrawBean.Result>) {
        call("wallet_info", emptyMap(), AnswerWithdrawBean.Result::class.java, callback)
    }

    fun walletSubmit(step: String, ruleId: String, type: String, callback: ResultCallback<WithdrawResultBean.Result>) {
        // ruleId is sent under withdraw_id, the key the other withdraw calls use for their id.
        call("wallet_submit", mapOf("step" to step, "withdraw_id" to ruleId, "type" to type),
            WithdrawResultBean.Result::class.java, callback)
    }

    fun walletEnroll(callback: ResultCallback<Any>) {
        call("wallet_enroll", emptyMap(), Any::class.java, callback)
    }

    fun takeLives(callback: ResultCallback<TakeLivesBean.Result>) {
        // This takes a plain ResultCallback for the same take_lives path and type that request
        // uses above.
        call("take_lives", emptyMap(), TakeLivesBean.Result::class.java, callback)
    }

    fun request(callback: Callbacks<AnswerRollingBean.Result>) {
        // Callbacks is itself a ResultCallback, and this overload of request is chosen by that
        // callback type. It posts to answer_rolling.
        call("answer_rolling", emptyMap(), AnswerRollingBean.Result::class.java, callback)
    }

    // The challenge home (赢千元 tab): its data, withdraw grid, enrollment, cash-out steps and checks.
    fun answerWinHome(callback: ResultCallback<com.garrilix.common.bean.xyjb.AnswerWinHomeBean>) =
        call("answer_win_home", emptyMap(), com.garrilix.common.bean.xyjb.AnswerWinHomeBean::class.java, callback)

    fun answerWinResult(callback: ResultCallback<com.garrilix.common.bean.qcjb.AnswerQYResultBean.Result?>) =
        call("answer_win_result", emptyMap(), com.garrilix.common.bean.qcjb.AnswerQYResultBean.Result::class.java, callback)

    /**
     * With String as the type, the reply's data is read as a string.
     */
    fun answerWinBmStatus(callback: ResultCallback<String?>) =
        call("answer_win_bm_status", emptyMap(), String::class.java, callback)

    fun answerWinWithdrawInfo(callback: ResultCallback<com.garrilix.common.bean.xyjb.WithdrawInfoBean>) =
        call("answer_win_withdraw_info", emptyMap(), com.garrilix.common.bean.xyjb.WithdrawInfoBean::class.java, callback)

    /**
     * step and withdrawId are sent under step and withdraw_id, as in walletSubmit.
     */
    fun answerWinWithdraw(step: String, withdrawId: String, type: String,
                          callback: ResultCallback<com.garrilix.common.bean.qcjb.WithdrawResultBean.Result>) =
        call("answer_win_withdraw", mapOf("step" to step, "withdraw_id" to withdrawId, "type" to type),
            com.garrilix.common.bean.qcjb.WithdrawResultBean.Result::class.java, callback)

    fun answerWinAlipayAuth(callback: ResultCallback<com.garrilix.common.bean.qcjb.AlipayAuthBean.Result>) =
        call("answer_win_alipay_auth", emptyMap(), com.garrilix.common.bean.qcjb.AlipayAuthBean.Result::class.java, callback)

    fun answerWinTakeLives(callback: ResultCallback<com.garrilix.common.bean.qcjb.TakeLivesBean.Result>) =
        call("answer_win_take_lives", emptyMap(), com.garrilix.common.bean.qcjb.TakeLivesBean.Result::class.java, callback)

    /**
     * With Any as the type, any data in the reply arrives as untyped Gson values.
     */
    fun answerWinFinalFail(callback: ResultCallback<Any?>) = call("answer_win_final_fail", emptyMap(), Any::class.java, callback)

    /**
     * Both captcha values are sent unchanged, under validate and captcha_id.
     */
    fun answerWinCaptcha(validate: String, captchaId: String, callback: ResultCallback<com.garrilix.common.bean.qcjb.YiDunVerifyBean.Result>) =
        call("answer_win_captcha", mapOf("validate" to validate, "captcha_id" to captchaId),
            com.garrilix.common.bean.qcjb.YiDunVerifyBean.Result::class.java, callback)

    fun answerWinCaptchaFailed(callback: ResultCallback<com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean.Result>) =
        call("answer_win_captcha_failed", emptyMap(), com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean.Result::class.java, callback)

    fun answerWinPhone(token: String, operator: String, callback: ResultCallback<Any?>) =
        call("answer_win_phone", mapOf("token" to token, "operator" to operator), Any::class.java, callback)

    fun answerWinSendCode(phone: String, callback: ResultCallback<Any?>) =
        call("answer_win_send_code", mapOf("phone" to phone), Any::class.java, callback)

    fun answerWinBindPhone(phone: String, code: String, callback: ResultCallback<Any?>) =
        call("answer_win_bind_phone", mapOf("phone" to phone, "code" to code), Any::class.java, callback)

    /**
     * type is an Int, so it is written as a JSON number.
     */
    fun answerWinApplyWithdraw(type: Int, callback: ResultCallback<Any?>) =
        call("answer_win_apply_withdraw", mapOf("type" to type), Any::class.java, callback)

    // The challenge's dialogs (AnswerHomeViewModel): the rank lists, the game tasks and their rewards.
    fun answerRank(type: String, callback: ResultCallback<com.garrilix.common.bean.qcjb.RankBean.Result>) =
        call("answer_rank", mapOf("type" to type), com.garrilix.common.bean.qcjb.RankBean.Result::class.java, callback)

    fun answerGameTasks(type: String, callback: ResultCallback<com.garrilix.common.bean.qcjb.GameTaskBean.Result>) =
        call("answer_game_tasks", mapOf("type" to type), com.garrilix.common.bean.qcjb.GameTaskBean.Result::class.java, callback)

    fun answerTaskReward(id: String, callback: ResultCallback<com.garrilix.common.bean.qcjb.TaskRewardBean.Result>) =
        call("answer_task_reward", mapOf("id" to id), com.garrilix.common.bean.qcjb.TaskRewardBean.Result::class.java, callback)

    // The cash-withdraw screen (WalletPresenter): its data and the withdrawal of an amount.
    fun cashWallet(callback: ResultCallback<UserWalletBean>) {
        call("cash_wallet", emptyMap(), UserWalletBean::class.java, callback)
    }

    fun cashWithdraw(withdrawId: String, type: String, callback: ResultCallback<UserWithdrawResultBean>) {
        // withdrawId is sent under withdraw_id, as in the other withdraw calls.
        call("cash_withdraw", mapOf("withdraw_id" to withdrawId, "type" to type), UserWithdrawResultBean::class.java, callback)
    }

    /** Drops the answers of calls still on their way. */
    fun release() {
        // Requests already sent are not stopped, so the server still handles them. Only their
        // callbacks are skipped, including any already posted to the main thread.
        released = true
    }

    /**
     * The whole exchange runs on a pool thread and the outcome is posted afterwards. Callers never
     * block, and callbacks run on the main thread in the order their requests finished.
     */
    private fun <T> call(path: String, params: Map<String, Any?>, type: Type, callback: ResultCallback<T>) {
        executor.execute {
            // The starting values describe a failure. If anything below throws, the callback
            // receives serverError true, code -1 and the exception text.
            var serverError = true
            var code = -1
            var message: String
            var data: T? = null
            try {
                val connection = URL(baseUrl() + path).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                // Kotlin's toByteArray encodes in UTF-8, which matches the charset in the header.
                // The use block closes the stream once the body is written.
                connection.outputStream.use { it.write(gson.toJson(params).toByteArray()) }
                val status = connection.responseCode
                // For statuses below 400 the body comes from inputStream; from 400 up it comes
                // from errorStream. errorStream can be null when there is no body, and reading a
                // null stream throws into the catch.
                val stream = if (status < HttpURLConnection.HTTP_BAD_REQUEST) connection.inputStream else connection.errorStream
                // A body that is not a single JSON object throws here and ends up as onError(true,
                // -1, exception text).
                val answer = stream.bufferedReader().use { JsonParser.parseReader(it).asJsonObject }
                // A missing msg field becomes an empty string.
                message = answer.get("msg")?.asString ?: ""
                // Only status 200 counts as an answer from the server. Other statuses below 400,
                // such as 201, also take the else branch.
                if (status == HttpURLConnection.HTTP_OK) {
                    serverError = false
                    // This runs after serverError is cleared, so if the code field is missing, the
                    // exception reaches onError with serverError false and code -1.
                    code = answer.get("code").asInt
                    // data is parsed only when the code is 0. A missing data field gives null,
                    // which onSuccess then receives.
                    if (code == 0) data = gson.fromJson(answer.get("data"), type)
                } else {
                    // The HTTP status becomes the code: a 500 reply gives onError(true, 500, msg).
                    code = status
                }
            } catch (e: Exception) {
                // Connection, parsing and cast failures keep the starting code of -1, and the
                // exception text replaces any msg.
                message = e.toString()
            }
            // The result is posted even when the request failed, so exactly one callback follows
            // each call unless the client has been released.
            mainHandler.post {
                // The flag is checked when this block runs on the main thread, not when the
                // request ended, so a release that happens in between still drops the answer.
                if (released) return@post
                // For example, HTTP 200 with code 0 gives onSuccess(data, 0, msg), and HTTP 200
                // with code 7 gives onError(false, 7, msg).
                if (!serverError && code == 0) callback.onSuccess(data, code, message)
                else callback.onError(serverError, code, message)
            }
        }
    }
}

package unnamed

import android.os.Handler
import android.os.Looper
import com.garrilix.common.bean.AppUpdateBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.walk.FlipCardBean
import com.garrilix.common.bean.GoldBean
import com.garrilix.walk.home.model.HomeData
import com.garrilix.common.bean.ToolMeditationBean
import com.garrilix.common.bean.ToolMineBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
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

    interface ResultCallback<T> {
        fun onError(serverError: Boolean, errCode: Int, errMsg: String)
        fun onSuccess(bean: T?, status: Int, msg: String?)
    }

    companion object {
        const val BASE_URL_PROPERTY = "app.server.url"
        private val executor = Executors.newCachedThreadPool()
        private val mainHandler = Handler(Looper.getMainLooper())
        private val gson = Gson()

        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/")
    }

    @Volatile
    private var released = false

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
        call("withdraw_tasks", mapOf("type" to type), object : TypeToken<List<EwjlBean>>() {}.type, callback)
    }

    fun withdrawSubmit(money: String, withdrawId: String, type: String, step: String, payType: String,
                       callback: ResultCallback<WithdrawResult>) {
        call("withdraw_submit", mapOf("money" to money, "withdraw_id" to withdrawId, "type" to type, "step" to step,
            "pay_type" to payType), WithdrawResult::class.java, callback)
    }

    fun withdrawBind(account: String, callback: ResultCallback<WechatBean>) {
        call("withdraw_bind", mapOf("account" to account), WechatBean::class.java, callback)
    }

    fun withdrawVerify(params: Map<String, String>, callback: ResultCallback<Any>) {
        call("withdraw_verify", params, Any::class.java, callback)
    }

    fun withdrawVideo(kind: String, callback: ResultCallback<Any>) {
        call("withdraw_video", mapOf("kind" to kind), Any::class.java, callback)
    }

    fun withdrawRecords(callback: ResultCallback<List<Map<String, Any?>>>) {
        call("withdraw_records", emptyMap(), object : TypeToken<List<Map<String, Any?>>>() {}.type, callback)
    }

    /** Turns card [card] of the flip-card red envelopes: the server picks the prize and credits it. */
    fun flipCard(card: Int, callback: ResultCallback<FlipCardBean>) {
        call("flipCard", mapOf("card" to card), FlipCardBean::class.java, callback)
    }

    // Home step tab: the home data, the floating red packet, the WeChat bind.
    fun getHomeData(callback: ResultCallback<HomeData>) {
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

    fun getToolMine(callback: ResultCallback<ToolMineBean>) {
        call("tool_mine", emptyMap(), ToolMineBean::class.java, callback)
    }

    fun checkUpdate(versionCode: Int, callback: ResultCallback<AppUpdateBean>) {
        call("app_update", mapOf("version_code" to versionCode), AppUpdateBean::class.java, callback)
    }

    // The idiom wallet (UserWalletViewModel): its data, the two-phase submit, the activity's enrolment,
    // the free energy, and the limited activity's rolling list.
    fun walletInfo(callback: ResultCallback<AnswerWithdrawBean.Result>) {
        call("wallet_info", emptyMap(), AnswerWithdrawBean.Result::class.java, callback)
    }

    fun walletSubmit(step: String, ruleId: String, type: String, callback: ResultCallback<WithdrawResultBean.Result>) {
        call("wallet_submit", mapOf("step" to step, "withdraw_id" to ruleId, "type" to type),
            WithdrawResultBean.Result::class.java, callback)
    }

    fun walletEnroll(callback: ResultCallback<Any>) {
        call("wallet_enroll", emptyMap(), Any::class.java, callback)
    }

    fun takeLives(callback: ResultCallback<TakeLivesBean.Result>) {
        call("take_lives", emptyMap(), TakeLivesBean.Result::class.java, callback)
    }

    fun request(callback: ResultCallback<AnswerRollingBean.Result>) {
        call("answer_rolling", emptyMap(), AnswerRollingBean.Result::class.java, callback)
    }

    // The cash-withdraw screen (WalletPresenter): its data and the withdrawal of an amount.
    fun cashWallet(callback: ResultCallback<UserWalletBean>) {
        call("cash_wallet", emptyMap(), UserWalletBean::class.java, callback)
    }

    fun cashWithdraw(withdrawId: String, type: String, callback: ResultCallback<UserWithdrawResultBean>) {
        call("cash_withdraw", mapOf("withdraw_id" to withdrawId, "type" to type), UserWithdrawResultBean::class.java, callback)
    }

    /** Drops the answers of calls still on their way. */
    fun release() {
        released = true
    }

    private fun <T> call(path: String, params: Map<String, Any?>, type: Type, callback: ResultCallback<T>) {
        executor.execute {
            var serverError = true
            var code = -1
            var message: String
            var data: T? = null
            try {
                val connection = URL(baseUrl() + path).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(gson.toJson(params).toByteArray()) }
                val status = connection.responseCode
                val stream = if (status < 400) connection.inputStream else connection.errorStream
                val answer = stream.bufferedReader().use { JsonParser.parseReader(it).asJsonObject }
                message = answer.get("msg")?.asString ?: ""
                if (status == HttpURLConnection.HTTP_OK) {
                    serverError = false
                    code = answer.get("code").asInt
                    if (code == 0) data = gson.fromJson(answer.get("data"), type)
                } else {
                    code = status
                }
            } catch (e: Exception) {
                message = e.toString()
            }
            mainHandler.post {
                if (released) return@post
                if (!serverError && code == 0) callback.onSuccess(data, code, message)
                else callback.onError(serverError, code, message)
            }
        }
    }
}

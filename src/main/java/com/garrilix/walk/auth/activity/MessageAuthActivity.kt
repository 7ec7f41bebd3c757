package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.MessageAuthEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.RequestCallback

/**
 * The SMS check, when the one-tap phone check cannot be had: the server sends a code to the phone typed
 * in; the code checked posts MessageAuthEvent(true) and UserVerityEvent for the page's "position" extra (that
 * page then resumes its pending withdrawal) and closes the page; going back posts MessageAuthEvent(false).
 */
class MessageAuthActivity : AppCompatActivity() {
    private var verified = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_auth)
        val phone = findViewById<EditText>(R.id.auth_phone)
        val code = findViewById<EditText>(R.id.auth_code)
        findViewById<TextView>(R.id.auth_send).setOnClickListener {
            ApiClient().smsSend(phone.text.toString(), RequestCallback({ ToastHelper.show("验证码已发送") },
                { ToastHelper.show(it.msg ?: "发送失败") }))
        }
        findViewById<TextView>(R.id.auth_submit).setOnClickListener {
            ApiClient().smsVerify(phone.text.toString(), code.text.toString(), RequestCallback({
                verified = true
                EventBus.getDefault().post(MessageAuthEvent(true))
                EventBus.getDefault().post(UserVerityEvent(intent.getStringExtra("position")).apply { success = true })
                finish()
            }, { ToastHelper.show(it.msg ?: "验证失败") }))
        }
        findViewById<TextView>(R.id.auth_back).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!verified) EventBus.getDefault().post(MessageAuthEvent(false))
    }
}

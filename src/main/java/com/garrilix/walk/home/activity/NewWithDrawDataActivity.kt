/*
 * Builds a vertical list in code and adds one text row per withdraw record once the server
 * answers.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import unnamed.ApiClient
import unnamed.RequestCallback

/** The user's withdraw records from the server, newest last: amount and account. */
class NewWithDrawDataActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(list)
        title = "提现记录"
        // A failed request is ignored and leaves the list empty; a null record list counts as
        // empty.
        ApiClient().withdrawRecords(RequestCallback({ records ->
            records.orEmpty().forEach {
                list.addView(TextView(this).apply {
                    // Only pay_type "2" shows the Alipay label; any other value, or none, shows
                    // WeChat.
                    text = "${it["money"]}元 ${if (it["pay_type"] == "2") "支付宝" else "微信"}"
                })
            }
        }, {}))
    }
}

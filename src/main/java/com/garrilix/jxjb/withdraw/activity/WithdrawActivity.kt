package com.garrilix.jxjb.withdraw.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.event.CloseNewWithdrawEvent
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import org.greenrobot.eventbus.EventBus

/** The withdraw page as a screen of its own: WithdrawFragment as its content. Closing it tells the page that opened it. */
class WithdrawActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, WithdrawFragment.newInstance(), WithdrawFragment.tag)
                .commitNow()
        }
    }

    override fun finish() {
        super.finish()
        EventBus.getDefault().post(CloseNewWithdrawEvent(intent.getStringExtra("skip_from_new_withdraw_dialog")))
    }
}

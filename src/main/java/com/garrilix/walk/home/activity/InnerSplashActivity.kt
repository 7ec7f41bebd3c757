package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.network.AdNetwork

/**
 * The in-app splash: shows a splash ad of its [EXTRA_TYPE] (5 the home tab's return, 10 the random
 * withdraw reward) and closes when the ad closes or fails.
 */
class InnerSplashActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_TYPE = "extra_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdNetwork.show(this, intent.getIntExtra(EXTRA_TYPE, 5), object : AdNetwork.Listener {
            override fun onShow() {}
            override fun onClose() = finish()
            override fun onFail(msg: String) = finish()
        })
    }
}

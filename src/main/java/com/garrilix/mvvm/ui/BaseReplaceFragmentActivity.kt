package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** A screen that shows one fragment, the one given to [start]. */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    companion object {
        /** The fragment that the next screen started shows. */
        private var pending: Fragment? = null

        /** Opens a screen with this fragment, its arguments the bundle. */
        @JvmStatic
        @JvmOverloads
        fun start(fragment: Fragment, activity: Activity?, bundle: Bundle? = null) {
            activity ?: return
            if (bundle != null) fragment.arguments = bundle
            pending = fragment
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java))
        }

        /** start under the name the wallet calls. */
        @JvmStatic
        fun replaceFragment(fragment: Fragment, activity: Activity?) = start(fragment, activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.widget_frame }
        setContentView(container)
        val fragment = pending ?: return
        pending = null
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
        }
    }
}

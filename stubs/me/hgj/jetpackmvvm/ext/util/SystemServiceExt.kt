/* Stand-in for JetpackMvvm's system-service extensions (not served here): the members the app calls. */
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.LayoutInflater

/** The context's layout inflater. */
fun Context.getLayoutInflater(): LayoutInflater? = LayoutInflater.from(this)

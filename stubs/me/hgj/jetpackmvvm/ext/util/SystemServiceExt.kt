/* Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): the context's layout inflater, under the name its callers use. */
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.LayoutInflater

fun Context.getLayoutInflater(): LayoutInflater? = LayoutInflater.from(this)

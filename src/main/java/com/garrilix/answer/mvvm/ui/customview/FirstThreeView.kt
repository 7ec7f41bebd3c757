/*
 * Lays out one top-three rank entry as a vertical stack built in code: a 48dp square head image
 * above two text views, one for the name and one for a line of HTML. Callers fill it through the
 * three setters, each of which replaces what was shown.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.DensityUtils
import unnamed.ImageLoader

/** One of the rank's top three: head image, name and what was passed or won (HTML). */
class FirstThreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val head = ImageView(context)
    private val name = TextView(context)
    private val pass = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(head, LayoutParams(DensityUtils.dp2px(48), DensityUtils.dp2px(48)))
        addView(name)
        addView(pass)
    }

    fun setHeadImg(url: String) {
        // An empty url leaves the head image as it was, without calling the loader.
        if (url.isNotEmpty()) ImageLoader.loadImage(context, url, head)
    }

    fun setName(text: String) {
        name.text = text
    }

    fun setPass(html: String) {
        // FROM_HTML_MODE_COMPACT parses the markup into styled text, so tags such as font colours
        // show as styling rather than as literal text.
        pass.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }
}

/*
 * Draws parts equal bars separated by gaps of half the view's height, with the first done in
 * orange and the rest in grey; setProgress sets both counts and redraws.
 */
package com.garrilix.answer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A progress in parts: [parts] equal segments side by side, the first [done] of them filled. */
class AnswerPartProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var parts = 10
        private set
    var done = 0
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setProgress(done: Int, parts: Int) {
        this.done = done
        this.parts = parts
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A parts value of zero or less draws nothing, so the division below never sees zero.
        if (parts <= 0) return
        val gap = height / 2f
        // With width 300, height 10 and 10 parts, gap is 5 and the nine gaps take 45, so each part
        // is (300 - 45) / 10 = 25.5 wide.
        val part = (width - gap * (parts - 1)) / parts
        for (i in 0 until parts) {
            paint.color = if (i < done) 0xFFFF8A00.toInt() else 0xFFE0E0E0.toInt()
            val left = i * (part + gap)
            canvas.drawRect(left, 0f, left + part, height.toFloat(), paint)
        }
    }
}

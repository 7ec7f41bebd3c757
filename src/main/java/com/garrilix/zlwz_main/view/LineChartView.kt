package com.garrilix.zlwz_main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A line chart: each series a line of points from left to right, the x labels under it, and the series'
 * values over their points when shown. Labels and series end at the right: the last value sits under the
 * last label (the weight page's today).
 */
class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var showSeries = true
    private var showX = true
    private var textColor = Color.GRAY
    private var seriesTextColor = Color.DKGRAY

    /** The series drawn, each a list of values. */
    var series: List<List<Float>> = emptyList()
        private set

    private var xLabels: List<String> = emptyList()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#7B6CF6")
        strokeWidth = dp(2f)
        style = Paint.Style.STROKE
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = dp(11f) }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    fun setShowSeries(show: Boolean) { showSeries = show; invalidate() }
    fun setTextColor(color: Int) { textColor = color; invalidate() }
    fun setSericeTextColor(color: Int) { seriesTextColor = color; invalidate() }
    fun setShowMaxMin(show: Boolean) {}
    fun setCanDrag(can: Boolean) {}
    fun setShowSeriesTip(show: Boolean) {}
    fun setCanOnTouch(can: Boolean) {}
    fun setShowX(show: Boolean) { showX = show; invalidate() }

    /** The series' names (legend), the series and the x labels. */
    fun setData(names: Array<String>, series: List<List<Float>>, xLabels: List<String>) {
        this.series = series.map { ArrayList(it) }
        this.xLabels = ArrayList(xLabels)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val labelHeight = if (showX) dp(20f) else 0f
        val top = dp(16f)
        val bottom = height - labelHeight
        val columns = maxOf(xLabels.size, series.maxOfOrNull { it.size } ?: 0, 1)
        val step = width.toFloat() / columns
        textPaint.color = textColor
        if (showX) xLabels.forEachIndexed { i, label ->
            val x = step * (columns - xLabels.size + i)
            canvas.drawText(label, x + (step - textPaint.measureText(label)) / 2, height - dp(4f), textPaint)
        }
        val values = series.flatten()
        if (values.isEmpty()) return
        val max = values.maxOrNull()!!
        val min = values.minOrNull()!!
        val range = if (max > min) max - min else 1f
        textPaint.color = seriesTextColor
        for (line in series) {
            var lastX = 0f
            var lastY = 0f
            line.forEachIndexed { i, value ->
                val x = step * (columns - line.size + i) + step / 2
                val y = bottom - dp(8f) - (value - min) / range * (bottom - top - dp(16f))
                if (i > 0) canvas.drawLine(lastX, lastY, x, y, linePaint)
                if (showSeries) canvas.drawText(value.toString(), x - textPaint.measureText(value.toString()) / 2, y - dp(6f), textPaint)
                lastX = x
                lastY = y
            }
        }
    }
}

package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView whose text is edged with the stroke colour (a tight shadow of that colour round the glyphs). */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setStrokeColor(color: Int) {
        setShadowLayer(3f, 0f, 0f, color)
    }
}

package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.garrilix.common.utils.ClickUtils

fun View.setPaddingTop(px: Int) {
    setPadding(paddingLeft, px, paddingRight, paddingBottom)
}

/** A click listener that drops taps coming sooner than 500 ms after the last one on this view. */
fun View.clickWithThrottle(action: () -> Unit) {
    setOnClickListener {
        if (ClickUtils.isAllowed("click_" + System.identityHashCode(this), 500)) action()
    }
}

/** clickWithThrottle under the name the wallet calls. */
fun View.click(action: () -> Unit) = clickWithThrottle(action)

/** setPaddingTop under the name the challenge home calls. */
fun View.setTopPadding(px: Int) = setPaddingTop(px)

fun Int.dp2px(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

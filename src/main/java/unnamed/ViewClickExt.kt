/*
 * Shows a view, or hides it as GONE so it takes no layout space.
 */
package unnamed

import android.view.View

object ViewClickExt {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

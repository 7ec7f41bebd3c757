package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import server.AppServer
import unnamed.ApiClient
import java.io.File
import me.simple.picker.widget.TextPickerView
import com.lxj.xpopup.core.BasePopupView

/** The app as a person sees it in Robolectric: its server, its windows, taps by id name. */
object Screen {
    private var server: AppServer? = null

    /** Starts a fresh server replacement (stopping the last one) and points the app's ApiClient at it. */
    fun server(): AppServer {
        server?.stop()
        return AppServer.start(0).also {
            server = it
            System.setProperty(ApiClient.BASE_URL_PROPERTY, it.url())
        }
    }

    /** Runs the main looper until the server's answers have come and been handled. */
    fun settle(rounds: Int = 10) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown windows, topmost last. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    fun find(idName: String): View? = windows().asReversed().firstNotNullOfOrNull { root ->
        val id = root.resources.getIdentifier(idName, "id", root.context.packageName)
            .takeIf { it != 0 } ?: root.resources.getIdentifier(idName, "id", "android")
        if (id == 0) null else root.findViewById<View>(id)?.takeIf { it.isShown }
    }

    /** Lays [list] out at its row [index] and taps the row, or the row's view [childId] when one is given. */
    fun tapRow(list: RecyclerView, index: Int, childId: Int = 0) {
        list.scrollToPosition(index)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        val row = list.findViewHolderForAdapterPosition(index)!!.itemView
        (if (childId == 0) row else row.findViewById<View>(childId)).performClick()
        settle()
    }

    /** Taps [idName] as a finger would: a popup over it takes the tap instead (outside its layout, which closes it). */
    fun tap(idName: String) {
        val view = find(idName) ?: error("no view shown with id $idName")
        val top = windows().last()
        val popup = if (view.rootView === top) null else generateSequence(listOf(top)) { level ->
            level.flatMap { (it as? ViewGroup)?.let { group -> List(group.childCount, group::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().firstOrNull { it is BasePopupView }
        (popup ?: view).performClick()
        settle()
    }

    /** Types [text] into the field [idName], or picks the item [text] on the picker wheel [idName]. */
    fun type(idName: String, text: String) {
        when (val view = find(idName) ?: error("no view shown with id $idName")) {
            is TextPickerView -> view.setSelectedItem(text)
            else -> (view as TextView).text = text
        }
        settle()
    }

    /** Each shown view that has an id or a text, as "id: text", indented by depth. */
    fun describe(): String = buildString {
        fun walk(view: View, depth: Int) {
            if (!view.isShown) return
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (id != null || text != null) {
                append("  ".repeat(depth)).append(id ?: view.javaClass.simpleName)
                if (text != null) append(": ").append(text.replace('\n', ' '))
                append('\n')
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        windows().forEach { walk(it, 0) }
    }

    /** Draws the shown windows, one over the other, into a PNG. */
    fun savePng(file: File) {
        val roots = windows()
        val width = roots.maxOf { it.width }.coerceAtLeast(1)
        val height = roots.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { it.draw(canvas) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

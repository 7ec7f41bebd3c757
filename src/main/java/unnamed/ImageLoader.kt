package unnamed

import android.content.Context
import android.net.Uri
import android.widget.ImageView

/** Shows an image by its address in a view (nothing for an empty address). */
object ImageLoader {
    @JvmStatic
    fun loadImage(context: Context?, url: String, imageView: ImageView) {
        if (url.isNotEmpty()) imageView.setImageURI(Uri.parse(url))
    }
}

package app.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.Collections

/**
 * Loads an image (a web or local uri) as a bitmap through the app's image loader (Picasso) and
 * hands it to the callback. A null uri fails.
 */
class ImageLoadRequest(private val loader: ImageLoader, private val uri: Uri?) {

    fun load(callback: ImageLoaderCallback) {
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                pending.remove(this)
                callback.onBitmapLoaded(bitmap)
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
                pending.remove(this)
                callback.onBitmapFailed()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                callback.onPrepareLoad()
            }
        }
        if (uri == null) {
            callback.onBitmapFailed()
            return
        }
        // Picasso holds its targets weakly: the load keeps this one until it ends.
        pending.add(target)
        loader.load(uri).into(target)
    }

    private companion object {
        val pending: MutableSet<Target> = Collections.synchronizedSet(HashSet())
    }
}

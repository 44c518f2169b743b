package app.core

import android.graphics.Bitmap

/** What an image load (ImageLoadRequest) tells: it starts, it failed, or its bitmap. */
interface ImageLoaderCallback {
    fun onPrepareLoad()

    fun onBitmapFailed()

    fun onBitmapLoaded(bitmap: Bitmap)
}

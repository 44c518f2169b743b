/*
 * Picasso transformations of loaded images. BorderTransformation is an inner class, so it is built
 * on an ImageTransformations instance, and only from creates one.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.squareup.picasso.Transformation

/** The app's Picasso transformations of loaded images. */
class ImageTransformations private constructor() {

    /** Draws a border of the given width (pixels) and colour along the image's edges. */
    inner class BorderTransformation(private val borderWidth: Int, private val borderColor: Int) : Transformation {

        override fun transform(source: Bitmap): Bitmap {
            // A zero or negative width gives back the source itself, untouched and not recycled.
            if (borderWidth <= 0) {
                return source
            }
            // Canvas can only draw on a mutable bitmap, so the border goes on a mutable ARGB copy.
            val result = source.copy(Bitmap.Config.ARGB_8888, true)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            paint.strokeWidth = borderWidth.toFloat()
            // A stroke is centred on its path, so insetting by half the width keeps all of it
            // inside. For example, width 4 gives a rectangle from 2 to the edge minus 2, which
            // paints pixels 0 to 4.
            val inset = borderWidth / 2f
            Canvas(result).drawRect(inset, inset, result.width - inset, result.height - inset, paint)
            // Picasso expects the source to be recycled when a different bitmap is returned.
            source.recycle()
            return result
        }

        override fun key(): String = "border($borderWidth,$borderColor)"
    }

    companion object {
        @JvmStatic
        fun from(context: Context): ImageTransformations = ImageTransformations()
    }
}

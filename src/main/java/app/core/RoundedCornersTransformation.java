/*
 * A Picasso transformation that paints the image through a clamped bitmap shader into a same-sized
 * ARGB_8888 bitmap, as an oval filling the bounds or as a rectangle with equal x and y corner
 * radii, leaving the cut-away area transparent.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Rounds an image's corners by the builder's radius, or crops it to an oval. */
public final class RoundedCornersTransformation implements Transformation {

    private final RoundedCornersBuilder builder;

    public RoundedCornersTransformation(RoundedCornersBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
        if (builder.oval) {
            new Canvas(output).drawOval(bounds, paint);
        } else {
            new Canvas(output).drawRoundRect(bounds, builder.radius, builder.radius, paint);
        }
        // The source is recycled because a new bitmap is returned, as Picasso requires.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // Both settings are in the cache key, so differently rounded copies of one image are
        // cached apart.
        return "rounded(" + builder.radius + "," + builder.oval + ")";
    }
}

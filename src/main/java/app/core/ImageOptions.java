package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Options of an image request (ImageRequest.apply): the radius of the image's rounded corners, and
 * whether it fades in.
 */
public final class ImageOptions {

    public boolean animate = true;
    private float radius;

    public ImageOptions imageRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /** Rounds the image's corners by the radius; null without a radius. */
    Transformation transformation() {
        if (radius <= 0) {
            return null;
        }
        final float r = radius;
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), r, r, paint);
                if (output != source) {
                    source.recycle();
                }
                return output;
            }

            @Override
            public String key() {
                return "rounded(" + r + ")";
            }
        };
    }
}

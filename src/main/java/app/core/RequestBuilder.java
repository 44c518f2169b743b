/*
 * Wraps one image load. apply replaces the drawing options, and into starts the load through the
 * image loader with a Picasso transformation. That transformation redraws the bitmap as an oval or
 * a rounded rectangle, and the result is loaded into the view with the callback told of the
 * outcome. The public fadeIn flag decides whether Picasso's fade is kept.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/** A load of the image loader: the image at a URI, faded in or not, drawn with its options. */
public class RequestBuilder {

    private final ImageLoader imageLoader;
    private final Uri uri;
    private RequestOptions options = new RequestOptions();
    public boolean fadeIn;

    public RequestBuilder(ImageLoader imageLoader, Uri uri) {
        this.imageLoader = imageLoader;
        this.uri = uri;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view, ImageLoadCallback callback) {
        RequestCreator request = imageLoader.load(uri).transform(new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // A fresh ARGB_8888 bitmap starts transparent, so pixels outside the shape stay
                // clear and the source only shows through the shader.
                Bitmap shaped = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
                if (options.oval) {
                    new Canvas(shaped).drawOval(bounds, paint);
                } else {
                    new Canvas(shaped).drawRoundRect(bounds, options.radius, options.radius, paint);
                }
                // Picasso wants the source recycled when a new bitmap is returned; the source must
                // not be touched after this.
                source.recycle();
                return shaped;
            }

            @Override
            public String key() {
                // The key holds both options so Picasso caches different shapes apart; for
                // example, an image with a radius of 8 and an oval image of the same URI get
                // separate entries.
                return "shape(" + options.oval + "," + options.radius + ")";
            }
        });
        if (!fadeIn) {
            request.noFade();
        }
        request.into(view, callback);
    }
}

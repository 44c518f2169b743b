package app.core;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * The app's image loader: Picasso's shared instance for the application's context, under the names
 * by which the screens ask for it.
 */
public final class ImageLoader {

    public final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader get(Context context) {
        return new ImageLoader(Picasso.with(context.getApplicationContext()));
    }

    public static ImageLoader with(Context context) {
        return get(context);
    }

    public static ImageLoader getInstance(Context context) {
        return get(context);
    }

    public static ImageLoader create(Context context) {
        return get(context);
    }

    public RequestCreator load(Uri uri) {
        return picasso.load(uri);
    }

    public RequestCreator load(String path) {
        return picasso.load(path);
    }
}

package app.core;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * One image request of the image loader: the Picasso request (builder) with the options set on it
 * before into (into a view) or load (a preload without a view).
 */
public final class ImageRequest {

    public final RequestCreator builder;
    /** Fades the image in when set (fade is its other name); off, the image shows at once. */
    public boolean fadeIn;
    public boolean fade;
    /** Waits for the target view's size before loading. */
    public boolean deferred;

    public ImageRequest(ImageLoader loader, Uri uri) {
        this.builder = loader.load(uri);
    }

    public ImageRequest(ImageLoader loader, String path) {
        this.builder = loader.load(path);
    }

    public ImageRequest withPlaceholder(int placeholderRes) {
        builder.placeholder(placeholderRes);
        return this;
    }

    public ImageRequest transform(Transformation transformation) {
        if (transformation != null) {
            builder.transform(transformation);
        }
        return this;
    }

    /** Applies the options: rounded corners, and no fade when they do not animate. */
    public ImageRequest apply(ImageOptions options) {
        transform(options.transformation());
        if (!options.animate) {
            fade = false;
            fadeIn = false;
        }
        return this;
    }

    public void into(ImageView target, ImageLoadCallback callback) {
        if (!fadeIn && !fade) {
            builder.noFade();
        }
        if (deferred) {
            builder.fit();
        }
        builder.into(target, callback);
    }

    public void load(ImageLoadCallback callback) {
        builder.fetch(callback);
    }
}

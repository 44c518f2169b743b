package app.core;

import com.squareup.picasso.Callback;

/** Told when an image request ends: onSuccess or onError (Picasso's callback). */
public interface ImageLoadCallback extends Callback {
}

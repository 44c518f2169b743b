package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Base64;

/**
 * Draws the images of a content piece's HTML body (with HtmlFormatter): an image given inline as a
 * data URI is drawn at its own size; an image the text only names by address takes no room, since
 * the text is laid out before any download could end.
 */
public class ImageGetter implements Html.ImageGetter {

    private static final String DATA_PREFIX = "data:";

    /** The content piece whose body holds the images. */
    private final Object content;

    public ImageGetter(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = source != null && source.startsWith(DATA_PREFIX) ? inline(source) : null;
        if (drawable == null) {
            drawable = new ColorDrawable(0);
            drawable.setBounds(0, 0, 0, 0);
        }
        return drawable;
    }

    private static Drawable inline(String source) {
        int comma = source.indexOf(',');
        if (comma < 0 || !source.substring(0, comma).endsWith(";base64")) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(source.substring(comma + 1), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return null;
            }
            BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

/*
 * RxJava mapping step that replaces each Banner with the value of its getImageThemeUrl(); items
 * that are not Banners fail the cast.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.bannerinterface.Banner;

public final class ImageThemeUrlMapper implements Function {

    public static final ImageThemeUrlMapper INSTANCE = new ImageThemeUrlMapper();

    @Override
    public final Object apply(Object param1) {
        return ((Banner) param1).getImageThemeUrl();
    }
}

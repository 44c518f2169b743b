package com.meldalio.oneapp.bannerinterface.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.meldalio.oneapp.bannerinterface.Banner;

import java.util.ArrayList;
import java.util.List;

/** Picks a campaign image of the theme that the screen shows (dark or light). */
public final class BannerUtils {

    public static final BannerUtils INSTANCE = new BannerUtils();

    private BannerUtils() {
    }

    private static boolean isDark(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The image of the screen's theme; the light one when the theme has no dark one. */
    public String themeImage(Context context, Banner.ImageTheme imageTheme) {
        if (imageTheme == null) {
            return null;
        }
        String dark = imageTheme.getDark();
        return isDark(context) && dark != null && !dark.isEmpty() ? dark : imageTheme.getLight();
    }

    public List<String> themeImageUrls(Context context, List<Banner.ImageTheme> imageThemes) {
        if (imageThemes == null) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        for (Banner.ImageTheme imageTheme : imageThemes) {
            urls.add(themeImage(context, imageTheme));
        }
        return urls;
    }

    /** A failed dark image is tried once more as the light one. */
    public boolean shouldRetryBannerImage(Context context, String failedUrl, Banner.ImageTheme imageTheme) {
        return imageTheme != null && failedUrl != null && imageTheme.getLight() != null && !failedUrl.equals(imageTheme.getLight());
    }
}

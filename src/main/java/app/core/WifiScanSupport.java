package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home router screens' helpers: the device icons (by id) a device can be given, drawn as
 * bitmaps, plain when chosen and faded when not.
 */
public final class WifiScanSupport {

    /** The icon of a device that was given none. */
    public static final int DEFAULT_ICON = 1;

    private static final int ICON_COUNT = 12;
    private static final int ICON_DP = 40;

    private WifiScanSupport() {
    }

    /** The ids of the device icons, in the order they are offered. */
    public static List<Integer> getDeviceIds() {
        List<Integer> ids = new ArrayList<>();
        for (int id = 1; id <= ICON_COUNT; id++) {
            ids.add(id);
        }
        return Collections.unmodifiableList(ids);
    }

    public static Bitmap getIcon(ToolbarHelper helper, int deviceId, boolean selected) {
        int size = Math.round(ICON_DP * helper.context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable drawable = ContextCompat.getDrawable(helper.context, R.drawable.ic_hgw_router);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setBounds(0, 0, size, size);
            drawable.setAlpha(selected ? 255 : 96);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /** A device's icon for a screen that holds an image loader: a plain disc, faded when not selected. */
    public static Bitmap loadBitmap(ImageLoader imageLoader, int deviceId, boolean selected) {
        int size = Math.round(ICON_DP * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(selected ? 0xFFE20074 : 0x60E20074);
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }

    /** The icon of a kind of thing the router screens show; the home with its internet paused is faded. */
    public static Bitmap getCategoryIcon(ToolbarHelper helper, com.meldalio.oneapp.homegatewayinterface.HgwCategory category) {
        return getIcon(helper, DEFAULT_ICON, category != com.meldalio.oneapp.homegatewayinterface.HgwCategory.OVERVIEW_PAUSED);
    }

    /** The icon of a kind of thing a router's row of the dashboard shows. */
    public static Bitmap getCategoryIcon(GatewayItemPresenter presenter, com.meldalio.oneapp.homegatewayinterface.HgwCategory category) {
        return getCategoryIcon(presenter.iconHelper(), category);
    }

    /** The icon of the router's internet connection on its row of the dashboard. */
    public static Bitmap getConnectionCategoryIcon(GatewayItemPresenter presenter, com.meldalio.oneapp.homegatewayinterface.HgwCategory category) {
        return getCategoryIcon(presenter.iconHelper(), category);
    }

    /** When a router's state was last read, in the app's language; empty when never. */
    public static String formatUpdatedTime(LanguageService languageService, long time) {
        return time > 0 ? formatTime(languageService, time) : "";
    }

    /**
     * Whether the phone can scan the networks around for the channel choice: it has Wi-Fi and the
     * app may read scan results (the location permission).
     */
    public static boolean isSupported(android.content.Context context) {
        return context.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE) != null
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app may read Wi-Fi scan results (the location permission). */
    public static boolean hasLocationPermission(android.content.Context context) {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the phone is on line through another network than Wi-Fi (so not on the router's own Wi-Fi). */
    public static boolean isOnline(android.content.Context context) {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected() && network.getType() != android.net.ConnectivityManager.TYPE_WIFI;
    }

    /** A time of day (and date) in the app's language. */
    public static String formatTime(LanguageService languageService, long time) {
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT,
                languageService.getLocale()).format(new java.util.Date(time));
    }

    /** The names of a device's active time rules ("Time rules: …"), or null when it has none. */
    public static CharSequence formatTimeRules(LanguageService languageService,
            List<com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule> rules) {
        StringBuilder names = new StringBuilder();
        if (rules != null) {
            for (com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule rule : rules) {
                if (rule != null && rule.isActive()) {
                    names.append(names.length() == 0 ? "" : ", ").append(rule.getName());
                }
            }
        }
        return names.length() == 0 ? null : languageService.getText(R.string.homegateway__devices__devices_list__time_rules, names.toString());
    }

    /** The line of a paused or off-line device that has active time rules, or null. */
    public static CharSequence formatTimeRulesState(LanguageService languageService,
            List<com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule> rules, boolean inactive) {
        CharSequence names = formatTimeRules(languageService, rules);
        if (names == null) {
            return null;
        }
        return inactive ? languageService.getText(R.string.homegateway__devices__devices_list__inactive_with_rules, names) : names;
    }

    /** The name of a week day in the app's language. */
    public static CharSequence getWeekDayName(LanguageService languageService,
            com.meldalio.oneapp.hgwcore.data.entity.datamodel.timerule.WeekDay.Week week) {
        switch (week) {
            case MON: return languageService.getText(R.string.homegateway__time_rule__monday);
            case TUE: return languageService.getText(R.string.homegateway__time_rule__tuesday);
            case WED: return languageService.getText(R.string.homegateway__time_rule__wednesday);
            case THU: return languageService.getText(R.string.homegateway__time_rule__thursday);
            case FRI: return languageService.getText(R.string.homegateway__time_rule__friday);
            case SAT: return languageService.getText(R.string.homegateway__time_rule__saturday);
            default: return languageService.getText(R.string.homegateway__time_rule__sunday);
        }
    }
}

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

    /** The icon of a kind of thing the router screens show; the home with its internet paused is faded. */
    public static Bitmap getCategoryIcon(ToolbarHelper helper, com.meldalio.oneapp.homegatewayinterface.HgwCategory category) {
        return getIcon(helper, DEFAULT_ICON, category != com.meldalio.oneapp.homegatewayinterface.HgwCategory.OVERVIEW_PAUSED);
    }
}

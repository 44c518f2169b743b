package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;

/**
 * The intents of the home screen, opened on one of its tabs (overview, bills, top-up, settings,
 * loyalty, help, more) or as it stands; the tab intents also switch the menu to that tab. A flag
 * of true keeps the task as it is, false clears it.
 */
public interface HomeBuilder {

    Intent getHomeIntent(Context context);

    /** The home screen as it stands (the form the chat, settings and connect-service routers call). */
    default Intent buildIntent(Context context) {
        return getHomeIntent(context);
    }

    Intent getHomeIntentAlt(Context context);

    Intent getHomeIntentPlain(Context context);

    Intent getHomeIntentWithFlag(Context context, boolean keepTask);

    Intent getBillsIntent(Context context);

    Intent getBillsIntentWithFlag(Context context, boolean keepTask);

    Intent getSettingsIntent(Context context);

    Intent getSettingsIntentWithFlag(Context context, boolean keepTask);

    Intent getTopupIntent(Context context);

    Intent getTopupIntentWithFlag(Context context, boolean keepTask);

    Intent getOverviewIntent(Context context);

    Intent getOverviewIntentWithFlag(Context context, boolean keepTask);

    Intent getLoyaltyIntent(Context context);

    Intent getHelpIntent(Context context);

    Intent getMoreIntent(Context context);

    /** The deep link of an app shortcut, carrying the shortcut for the home screen. */
    Intent getShortcutIntent(ShortcutMenuItem shortcutMenuItem);
}

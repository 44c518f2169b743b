package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * The intents of the loyalty screens (LoyaltyNavigatorImpl builds them; its companion holds the
 * static ones).
 */
public interface LoyaltyNavigator {

    Intent createHomeIntent(Context caller);

    Intent createHistoryIntent(Context caller);
}

package app.core;

import android.content.Context;
import android.view.View;

/**
 * Makes the profile widget that the settings landing shows at its top.
 */
public interface ProfileInteractor {

    /** The widget, or null when the app has none to show. */
    View createProfileWidget(Context context);
}

package app.core;

import com.meldalio.oneapp.core.widgets.AppLogoView;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.core.widgets.popup.AppDialog;

/**
 * What the app component gives the core widgets: it injects them when they are created.
 */
public interface CoreWidgetInjector {

    void inject(AppLogoView view);

    void inject(CoreProgressBar view);

    void inject(AppDialog dialog);
}

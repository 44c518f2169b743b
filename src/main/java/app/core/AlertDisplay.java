package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.components.genericerror.defaults.DefaultsErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.major.MajorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.minor.MinorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.soft.SoftErrorActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedFragment;
import com.meldalio.oneapp.core.components.nointerneterror.NoInternetErrorActivity;

import dagger.Lazy;

/**
 * What the app component hands to the core screens: the application context, the alert
 * manager, the analytics tracker, the API client factory and the
 * language service, and the injection of the core error screens.
 */
public interface AlertDisplay {

    Context getAppContext();

    AlertManager getNotifier();

    Lazy<AnalyticsTracker> analyticsTrackerLazy();

    ApiClientFactory apiClientFactory();

    LanguageService languageService();

    void inject(MinorErrorActivity activity);

    void inject(SoftErrorActivity activity);

    void inject(DefaultsErrorActivity activity);

    void inject(MajorErrorActivity activity);

    void inject(NoInternetErrorActivity activity);

    void inject(NotImplementedActivity activity);

    void inject(NotImplementedFragment fragment);
}

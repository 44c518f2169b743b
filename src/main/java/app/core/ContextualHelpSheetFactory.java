package app.core;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * The core screens' builder: gives the error and placeholder screens their presenters and routers.
 */
public class ContextualHelpSheetFactory {

    /**
     * The sign-in builder, which the major error screen restarts the app through.
     */
    public Lazy<ConsentRouterFactory> intentProvider;

    /**
     * The stored CMS bundle.
     */
    public Provider<BundleService> repository;

    /**
     * The in-flight screens' intents; the no-internet screen opens the in-flight landing by it.
     */
    public Provider<IntentFactory> intentFactory;

    /**
     * The global settings of the CMS configuration.
     */
    public Provider<IGlobalSettingsProvider> settingsProvider;

    /**
     * The in-flight settings of the CMS configuration.
     */
    public Provider<ConnectivityMonitor> inFlightSettings;

    /**
     * The defaults error screen: back goes to the overview.
     */
    public static void attach(ErrorContracts.ErrorViewContract view) {
        view.setPresenter(new MinorErrorPresenter(view, new OverviewRouter(view.getViewContext())));
    }

    /**
     * The minor error screen: only the generic retry and close.
     */
    public static void attach(SoftErrorContracts.SoftErrorViewProvider view) {
        view.setPresenter(new SoftErrorPresenter(view, new SoftErrorRouterImpl(view.getViewContext())));
    }

    /**
     * The soft error screen: only the generic retry and close.
     */
    public static void setup(NoInternetContracts.NoInternetViewProvider view) {
        view.setPresenter(new NoInternetPresenter(view, new NoInternetRouterImpl(view.getViewContext())));
    }

    /**
     * The placeholder of a screen not built yet.
     */
    public static void setup(NotImplementedContracts.NotImplementedViewProvider view) {
        view.setPresenter(new NotImplementedPresenter(view));
    }

    /**
     * The contextual help sheet of a help item (the last two values name the item's product for
     * the callers that have one; the sheet shows the item).
     */
    public static androidx.fragment.app.Fragment create(com.meldalio.oneapp.core.data.entity.ContextualHelpItem item,
                                                       com.meldalio.oneapp.core.data.entity.ContextualHelpItemType type,
                                                       String param, String extra) {
        return com.meldalio.oneapp.core.components.contextualhelp.ContextualHelpFragment.newInstance(item, type);
    }
}

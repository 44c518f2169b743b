package app.core;

import android.content.Context;

import com.meldalio.oneapp.menuinterface.cms.IMenuSettings;
import com.meldalio.oneapp.menuinterface.cms.IMenuSettingsProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The slide menu's entries in their order: the home screen's places, a delimiter, the legal
 * information, then the (at most two) additional entries of the CMS's menu settings. The seamless
 * connectivity entry is listed when the CMS configuration holds that module, the home router entry
 * when the caller says the CMS turns on a router feature.
 */
public class MenuItemsInteractor {

    private static final TrackingScreens.LoyaltyScreen[] ADDITIONAL = {
            TrackingScreens.LoyaltyScreen.ADDITIONAL_MENU_ITEM_1, TrackingScreens.LoyaltyScreen.ADDITIONAL_MENU_ITEM_2};

    private final IMenuSettingsProvider menuSettingsProvider;
    private final ProvidesSeamlessConnectivitySettings seamlessConnectivitySettings;

    public MenuItemsInteractor(Context context, IMenuSettingsProvider menuSettingsProvider,
                               ProvidesSeamlessConnectivitySettings seamlessConnectivitySettings) {
        this.menuSettingsProvider = menuSettingsProvider;
        this.seamlessConnectivitySettings = seamlessConnectivitySettings;
    }

    public List<TrackingScreens> getMenuItems(boolean homeGateway) {
        List<TrackingScreens> items = new ArrayList<>();
        items.add(new TrackingScreens(TrackingScreens.LoyaltyScreen.OVERVIEW));
        items.add(new TrackingScreens(TrackingScreens.LoyaltyScreen.BILLS));
        if (cms(() -> seamlessConnectivitySettings.provideSeamlessConnectivitySettings()) != null) {
            items.add(new TrackingScreens(TrackingScreens.LoyaltyScreen.SEAMLESS_CONNECTIVITY));
        }
        if (homeGateway) {
            items.add(new TrackingScreens(TrackingScreens.LoyaltyScreen.HOME_GATEWAY));
        }
        items.add(new TrackingScreens(TrackingScreens.LoyaltyScreen.DELIMITER));
        items.add(new TrackingScreens(TrackingScreens.LoyaltyScreen.LEGAL_INFORMATION));
        IMenuSettings settings = cms(menuSettingsProvider::getMenuSettings);
        List<TrackingScreens.AdditionalItem> additional = settings == null ? null : settings.getAdditionalMenuItems();
        if (additional != null) {
            for (int i = 0; i < additional.size() && i < ADDITIONAL.length; i++) {
                items.add(new TrackingScreens(ADDITIONAL[i], additional.get(i)));
            }
        }
        return items;
    }

    /** A module of the CMS configuration; null while none is loaded. */
    static <T> T cms(java.util.concurrent.Callable<T> module) {
        try {
            return module.call();
        } catch (Exception noCmsConfig) {
            return null;
        }
    }
}

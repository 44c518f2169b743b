package app.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.helpandsupportinterface.IHelpAndSupportBuilder;
import com.meldalio.oneapp.home.components.overview.OverviewFragment;
import com.meldalio.oneapp.menu.components.slidemenu.SlideMenuHostFragment;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import dagger.Lazy;

/**
 * The home screen's tabs: the overview, then the tab of each area the program holds (bills, services, top-up, help), the
 * settings, the "more" tab with the slide menu,
 * each made by its area's builder; a tab whose area cannot make its screen is left out.
 * It also makes the tab bar.
 */
public class HomeInteractor {

    private final Context context;
    private final LanguageService languageService;
    private final Map<AppMenuItem.MenuItem, Callable<BaseHomeFragment<?>>> tabs = new LinkedHashMap<>();
    private final Map<AppMenuItem.MenuItem, TextView> tabViews = new LinkedHashMap<>();

    public HomeInteractor(Context context, LanguageService languageService, final List<DashboardCardFactory> dashboardCards,
                          final Lazy<BillingNavigator> billingNavigator, final Lazy<IHelpAndSupportBuilder> helpAndSupportBuilder,
                          final Lazy<IServiceBuilder> serviceNavigator, final Lazy<TopUpScreens> topUpScreens) {
        this.context = context;
        this.languageService = languageService;
        tabs.put(AppMenuItem.MenuItem.OVERVIEW, () -> OverviewFragment.newInstance(dashboardCards));
        tabs.put(AppMenuItem.MenuItem.BILLS, () -> billingNavigator.get().createScreen(null));
        tabs.put(AppMenuItem.MenuItem.SERVICES, () -> (BaseHomeFragment<?>) serviceNavigator.get().createProductFragment(null, null, false));
        tabs.put(AppMenuItem.MenuItem.TOPUP, () -> (BaseHomeFragment<?>) topUpScreens.get().getPaymentHandler());
        tabs.put(AppMenuItem.MenuItem.HELP, () -> helpAndSupportBuilder.get().createScreen());
        tabs.put(AppMenuItem.MenuItem.SETTINGS, com.meldalio.oneapp.home.components.home.SettingsTabFragment::new);
        tabs.put(AppMenuItem.MenuItem.MORE, SlideMenuHostFragment::new);
    }

    /**
     * The tab's screen, made anew; null when the program has no screen for it.
     */
    public BaseHomeFragment<?> createFragment(AppMenuItem.MenuItem item) {
        Callable<BaseHomeFragment<?>> tab = tabs.get(item);
        if (tab == null) {
            return null;
        }
        try {
            return tab.call();
        } catch (Exception e) {
            Logger.warn("Home tab " + item + " has no screen: " + e.getMessage());
            return null;
        }
    }

    /**
     * The tabs that have a screen, in the tab bar's order.
     */
    public List<AppMenuItem.MenuItem> availableTabs() {
        List<AppMenuItem.MenuItem> available = new ArrayList<>();
        for (AppMenuItem.MenuItem item : tabs.keySet()) {
            if (createFragment(item) != null) {
                available.add(item);
            }
        }
        return available;
    }

    /**
     * The tab bar: one entry a tab, which selects it.
     */
    public View createNavbar(List<AppMenuItem.MenuItem> items, final TabListener listener) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        tabViews.clear();
        for (final AppMenuItem.MenuItem item : items) {
            TextView tab = new TextView(context);
            tab.setText(languageService.getString(tabTitle(item)));
            tab.setContentDescription(item.name());
            tab.setOnClickListener(v -> listener.onTabSelected(item));
            bar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            tabViews.put(item, tab);
        }
        return bar;
    }

    public void selectTab(AppMenuItem.MenuItem selected) {
        for (Map.Entry<AppMenuItem.MenuItem, TextView> tab : tabViews.entrySet()) {
            tab.getValue().setSelected(tab.getKey() == selected);
        }
    }

    static int tabTitle(AppMenuItem.MenuItem item) {
        switch (item) {
            case BILLS:
                return R.string.home_tab_bills;
            case TOPUP:
                return R.string.topup__landing__title;
            case HELP:
                return R.string.help_support_title;
            case SERVICES:
                return R.string.services__title;
            case MORE:
                return R.string.home_tab_more;
            case SETTINGS:
                return R.string.home_tab_settings;
            default:
                return R.string.home_tab_overview;
        }
    }

    /** Told which tab the user picked. */
    public interface TabListener {
        void onTabSelected(AppMenuItem.MenuItem item);
    }
}

/*
 * Drives the home screen's tab bar and tab switching, and passes its view's menu-settings calls on
 * to a settings presenter. onCreate asks mRouter for the tabs that have a screen, builds the bar
 * and subscribes to the menu event emitter. Tab taps, cancel() and openMenu() only post to that
 * emitter, and open() opens each item that comes back on its stream. Tabs marked by handleEvent
 * stay in staleTabs until they are opened again.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The home screen's presenter: puts up the tab bar, opens the tab that the menu event emitter
 * names (the overview when it names none), and keeps the header's unread-count badge and the
 * bills visibility through the menu settings interactor.
 */
public class HomePresenter extends BasePresenter<MenuContract.MenuPresenter, HomeInteractor, MenuContract.MenuSettingsPresenter>
        implements MenuContract.MenuSettingsView {

    private final IMenuEventEmitter menuEventEmitter;
    private final LanguageService languageService;
    private final Runnable logout;
    /**
     * Holds the tabs marked by handleEvent and not opened since; isToolbarVisible reports whether
     * a tab is in this set.
     */
    private final Set<BaseHomeFragment.HomeTab> staleTabs = EnumSet.noneOf(BaseHomeFragment.HomeTab.class);
    private List<AppMenuItem.MenuItem> tabs;
    private AppMenuItem.MenuItem current;
    private boolean loading;
    private boolean badgeStarted;
    private CharSequence title;

    public HomePresenter(MenuContract.MenuPresenter view, MenuContract.MenuSettingsPresenter menuSettings, HomeInteractor tabs,
                         IMenuEventEmitter menuEventEmitter,
                         LanguageService languageService, Runnable logout) {
        super(view, tabs, menuSettings);
        this.menuEventEmitter = menuEventEmitter;
        this.languageService = languageService;
        this.logout = logout;
        this.title = languageService.getString(R.string.home_salutation);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before the navbar and the subscription, since open() checks every item
        // against tabs.
        tabs = mRouter.availableTabs();
        // A tap does not open the tab itself. It posts to the emitter, whose stream then calls
        // open(), so every selection takes the same path.
        mView.initMenu(mRouter.createNavbar(tabs, item -> menuEventEmitter.changeMenuItem(new AppMenuItem(item))));
        mCompositeDisposable.add(menuEventEmitter.getMenuItemStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> open(item.getMenuItem()), Logger::error));
    }

    /**
     * The overview opens at the first start, once the screen's onCreate has measured its header
     * (HomeActivity sizes the header as it shows a tab); the item the emitter keeps follows it.
     */
    @Override
    public void onStart() {
        super.onStart();
        // If OVERVIEW is not among the available tabs, open() returns early and current stays
        // null, so each later onStart tries again.
        if (current == null) {
            open(AppMenuItem.MenuItem.OVERVIEW);
        }
    }

    private void open(AppMenuItem.MenuItem item) {
        // Drops items outside the available tabs with a warning, and the current tab stays on
        // screen.
        if (!tabs.contains(item)) {
            Logger.warn("Home has no tab " + item);
            return;
        }
        BaseHomeFragment<?> fragment = mRouter.createFragment(item);
        current = item;
        mRouter.selectTab(item);
        mView.navigateTo(fragment);
        // Opening a tab clears its stale mark.
        staleTabs.remove(fragment.getSelectedTab());
    }

    @Override
    public boolean addMenuEntry(BaseHomeFragment.HomeTab homeTab) {
        // BILLING maps to BILLS. Any other HomeTab must share its name with a MenuItem, because
        // valueOf throws IllegalArgumentException otherwise.
        return tabs.contains(homeTab == BaseHomeFragment.HomeTab.BILLING ? AppMenuItem.MenuItem.BILLS
                : AppMenuItem.MenuItem.valueOf(homeTab.name()));
    }

    @Override
    public void cancel() {
        menuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.OVERVIEW));
    }

    @Override
    public void createHeaderView() {
        if (!badgeStarted) {
            // Subscribes to the unread count only once per presenter, but every call still fetches
            // the unread notifications.
            badgeStarted = true;
            mInteractor.subscribeUnreadCount();
        }
        mInteractor.fetchUnreadNotifications();
    }

    @Override
    public View createLogoutView(Runnable dismiss) {
        View view = LayoutInflater.from(mView.getViewContext()).inflate(R.layout.home_logout_dialog, null);
        view.findViewById(R.id.home_logout_cancel).setOnClickListener(v -> dismiss.run());
        view.findViewById(R.id.home_logout_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before logout runs.
            dismiss.run();
            logout.run();
        });
        return view;
    }

    @Override
    public void handleEvent(Object payload) {
        // The services changed: every tab is made again when opened next; the current one now.
        staleTabs.addAll(EnumSet.allOf(BaseHomeFragment.HomeTab.class));
        // Only the visible tab refreshes now; each other tab is made anew the next time it is
        // opened, and open() clears its mark.
        BaseHomeFragment<?> fragment = mView.getCurrentFragment();
        if (fragment != null) {
            fragment.refreshContent();
        }
    }

    @Override
    public boolean isToolbarVisible(BaseHomeFragment.HomeTab homeTab) {
        // A null tab always gives false. For example, after handleEvent, BILLING gives true until
        // a fragment whose getSelectedTab() is BILLING is opened.
        return homeTab != null && staleTabs.contains(homeTab);
    }

    @Override
    public void openMenu() {
        menuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.MORE));
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void setTitleResource(int resource) {
        title = languageService.getString(resource);
    }

    @Override
    public void hideLoader() {
        loading = false;
    }

    @Override
    public void showLoader() {
        loading = true;
    }

    @Override
    public boolean isEnabled() {
        // True unless showLoader ran with no hideLoader after it.
        return !loading;
    }

    @Override
    public boolean isVisible() {
        return mInteractor.isBillingMenuVisible();
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        mInteractor.setBillingMenuVisible(visible);
    }

    @Override
    public boolean isLoading() {
        // Answers from the settings interactor's billing-widget visibility, not from the loading
        // flag.
        return mInteractor.isBillingWidgetVisible();
    }

    @Override
    public void setEnabled(boolean enabled) {
        mInteractor.setBillingWidgetVisible(enabled);
    }

    @Override
    public void setBadgeCount(int count) {
        mView.setNotificationCount(count);
    }

    @Override
    public void showNotificationBadge() {
        mInteractor.fetchUnreadNotifications();
    }
}

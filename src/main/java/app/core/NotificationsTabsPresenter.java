/*
 * Drives the notification landing screen's tabs. onCreate calls the view's onResume and shows
 * inbox contextual help when the help service has an item for it. It then builds the tabs through
 * the router and, on Android 7.1 and later, reports the launching shortcut as used. loadFragments
 * gets tabs from the router, pairs each with its localized title and hands both lists to the view.
 * isTabSelected defers to a list tab's presenter for back handling.
 */
package app.core;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.components.notimplemented.NotImplementedFragment;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;
import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

import java.util.ArrayList;
import java.util.List;

public final class  NotificationsTabsPresenter
        extends BasePresenter<NotificationsLandingContract.Presenter, NotificationsLandingContract.Router, NotificationsLandingContract.Interactor>
        implements NotificationsLandingContract.View2  {

    /**
     * Holds the tabs from the last loadFragments call. It is null until onCreate runs, and the
     * placeholder branch of showEmptyView does not replace it.
     */
    List<NotificationListTab> fragments;
    /**
     * Starts true, so the first showEmptyView call shows the placeholder.
     */
    protected boolean initialState = true;

    protected LanguageService    languageService;
    protected ShortcutTracker    shortcutTracker;
    protected FeatureManager contextualHelpService;
    protected NotificationService helpNavigator;

    public NotificationsTabsPresenter(NotificationsLandingContract.Presenter presenter,
                                      NotificationsLandingContract.Interactor interactor,
                                      NotificationsLandingContract.Router router,
                                      LanguageService languageService,
                                      ShortcutTracker shortcutTracker,
                                      FeatureManager contextualHelpService,
                                      NotificationService helpNavigator) {
        super(presenter, router, interactor);

        this.languageService = languageService;
        this.shortcutTracker = shortcutTracker;

        this.contextualHelpService = contextualHelpService;
        this.helpNavigator = helpNavigator;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mView.onResume();
        // Reads the help response twice. The inbox item must exist before the view's onRetry runs
        // and the help navigator shows it, which happens before the tabs load.
        if (contextualHelpService.getContextualHelpResponse() != null &&
                contextualHelpService
                        .getContextualHelpResponse()
                        .getContextualHelpItem(ContextualHelpItemType.INBOX) != null) {
            mView.onRetry();
            helpNavigator.showContextualHelp(ContextualHelpItemType.INBOX, null, null);
        }
        loadFragments();

        // The shortcut is reported only at API level 25 or higher, and only when the view returns
        // a shortcut item that has a menu item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutMenuItem mid = mView.getShortcutMenuItem();
            if (mid != null && mid.getMenuItem() != null) {
                shortcutTracker.shortcutManager.reportShortcutUsed(mid.getMenuItem().getId());
            }
        }
    }

    // Alternates between a placeholder tab and the real notification tabs.
    @Override
    public final void showEmptyView() {
        // Example: the flag is true, so the placeholder shows and the flag becomes false. The next
        // call reloads the real tabs with the normal title and sets the flag back to true.
        if (initialState) {
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new NotImplementedFragment());
            // One placeholder fragment is passed with an empty title list.
            mView.setupTabs(fragments, new ArrayList<>());
            mView.setTitle(languageService.getString(StringKeys.NotificationTabs.EMPTY_TITLE));
        } else {
            loadFragments();
            mView.setTitle(languageService.getString(StringKeys.NotificationTabs.TITLE));
        }
        initialState = !initialState;
    }

    @Override
    public final void showContent() {
        ContextualHelpResponse contextualHelp = contextualHelpService.getContextualHelpResponse();
        if (contextualHelp != null &&
                contextualHelp.getContextualHelpItem(ContextualHelpItemType.INBOX) != null) {
            mRouter.openContextualHelp(contextualHelp
                    .getContextualHelpItem(ContextualHelpItemType.INBOX),
                    ContextualHelpItemType.INBOX);
        }
    }

    @Override
    public final boolean isTabSelected(int tabPosition) {
        // Needs onCreate to have filled the fragments list; a position outside that list throws
        // IndexOutOfBoundsException.
        Fragment fragment = fragments.get(tabPosition);
        // A tab that is not a list fragment, or a list fragment with no presenter, gives false
        // without asking anything.
        return fragment instanceof NotificationsListFragment
                && ((NotificationsListFragment) fragment).mPresenter != null
                && ((NotificationsListFragment) fragment).mPresenter.onBackPressed();
    }

    private void loadFragments() {
        // The opened tab value goes in as the router's title argument; the titles shown come from
        // each tab's getTitle below.
        fragments = mRouter.buildTabFragments(mView.getOpenedTab(), mView.getNotificationFilter());

        List<Fragment> tabFragments = new ArrayList<>();
        List<CharSequence> tabTitles = new ArrayList<>();

        // Both lists are filled in the same order, so title i labels fragment i.
        for (NotificationListTab tab : fragments) {
            tabTitles.add(tab.getTitle(languageService));
            tabFragments.add(tab);
        }

        mView.setupTabs(tabFragments, tabTitles);
    }
}

/*
 * Builds the notification landing tabs and opens contextual help for that screen.
 * buildTabFragments gets one list fragment from the factory, filtered when a filter is given, sets
 * the given title on it and returns it as the only tab. openContextualHelp wraps a help item and
 * its type in a bottom sheet from the sheet factory and passes it to the fragment callback
 * inherited from the base router.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationFragmentProvider extends BaseRouter implements NotificationsLandingContract.Router {

    protected FragmentFactory            fragmentProvider;
    protected ContextualHelpSheetFactory helpCallback;

    public NotificationFragmentProvider(Context context, FragmentFactory fragmentProvider, ContextualHelpSheetFactory helpCallback) {
        super(context);
        this.fragmentProvider = fragmentProvider;
        this.helpCallback = helpCallback;
    }

    @Override
    public final List<NotificationListTab> buildTabFragments(String title, NotificationFilter filter) {
        NotificationsListFragment fragment;
        // A null filter selects the plain factory method; any other filter goes to the method that
        // takes a bundle.
        if (filter == null) {
            fragment = (NotificationsListFragment) fragmentProvider.provideNotificationListFragment();
        } else {
            fragment = (NotificationsListFragment) fragmentProvider.provideNotificationListFragmentWithBundle(filter);
        }
        // The title is written onto the fragment itself, so the tab carries its own label.
        fragment.tabTitle = title;
        // Copying the immutable singleton into an ArrayList gives the caller a one-element list it
        // can change.
        return new ArrayList<>(Collections.singletonList(fragment));
    }

    @Override
    public final void openContextualHelp(ContextualHelpItem contextualHelpItem, ContextualHelpItemType contextualHelpItemType) {
        mFragmentCallback.openBottomSheetFragment(ContextualHelpSheetFactory.create(contextualHelpItem, contextualHelpItemType, null, null));
    }
}

/*
 * Interfaces for the tabbed notifications landing screen. View2 covers the empty, content and
 * tab-selection states. Presenter is the screen side: it sets up tabs and reports the opened tab,
 * the filter and the shortcut item. Router builds the tab fragments and opens contextual help, and
 * Interactor adds nothing beyond BaseInteractor.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import java.util.List;

public final class NotificationsLandingContract {

    public interface View2 extends MvpPresenter {

        void showEmptyView();

        boolean isTabSelected(int pos);

        void showContent();
    }

    public interface Presenter extends MvpView<View2> {

        String getOpenedTab();

        void setupTabs(List<Fragment> fragments, List<CharSequence> titles);

        void onRetry();

        void updateTabs();

        void setToolbarTitle(CharSequence title);

        NotificationFilter getNotificationFilter();

        ShortcutMenuItem getShortcutMenuItem();
    }

    public interface Interactor extends BaseInteractor<View2> {

    }

    public interface Router extends MvpRouter {

        List<NotificationListTab> buildTabFragments(String openedTab, NotificationFilter filter);

        void openContextualHelp(ContextualHelpItem contextualHelpItem, ContextualHelpItemType itemType);

    }
}

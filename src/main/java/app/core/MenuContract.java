package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;

public final class MenuContract {
    public interface HomeMenuView extends MvpRouter {
        ViewGroup createRetryView(Runnable runnable);

        void dismissDialog();

        View getRootView();

        void hideContent();

        void hideProgress();

        BaseHomeFragment openMenuItem(AppMenuItem appMenuItem, Bundle bundle);

        void refresh();

        void setTitle(String str);

        void showContent();

        void showEmptyState();

        void showError();

        void showMessage(String str);

        void showNavigation();

        void showProgress();
    }

    public interface MenuPresenter extends MvpView<MenuSettingsView>, LifecycleObserver {
        HomeScrollHandler createScrollHandler();

        BaseHomeFragment getCurrentFragment();

        Bundle getArguments();

        ShortcutMenuItem getShortcutMenuItem();

        void initMenu(View view);

        void navigateTo(BaseHomeFragment<?> baseHomeFragment);

        void setNotificationCount(int count);

        void showTitledFragment(CharSequence charSequence, BaseHomeFragment fragment);
    }

    public interface MenuSettingsPresenter extends BaseInteractor<MenuSettingsView> {
        void clearCmsConfigCache();

        void fetchUnreadNotifications();

        boolean isBillingMenuVisible();

        boolean isBillingWidgetVisible();

        void setBillingMenuVisible(boolean visible);

        void setBillingWidgetVisible(boolean visible);

        void subscribeUnreadCount();
    }

    public interface MenuSettingsView extends MvpPresenter {
        boolean addMenuEntry(BaseHomeFragment.HomeTab homeTab);

        /** Cancels what the current fragment's cancel action stands for. */
        void cancel();

        /** Starts the header's unread-count badge (the header is inflated by the home screen). */
        void createHeaderView();

        /** The content of the logout dialog; dismiss closes the dialog. */
        View createLogoutView(Runnable dismiss);

        /** An event handed on by another screen, as its payload. */
        void handleEvent(Object payload);

        /** Whether the tab's fragment must be made again instead of being shown as it was. */
        boolean isToolbarVisible(BaseHomeFragment.HomeTab homeTab);

        /** Opens the menu. */
        void openMenu();

        CharSequence getTitle();

        void hideLoader();

        boolean isEnabled();

        boolean isLoading();

        boolean isVisible();

        void setBadgeCount(int i);

        void setEnabled(boolean enabled);

        void setTitleResource(int i);

        void setToolbarVisible(boolean visible);

        void showLoader();

        void showNotificationBadge();
    }

    /**
     * Input screen view for the menu.
     */
    public interface MenuPresenterContract extends InputContracts.InputView<MenuRouterContract> {
    }

    public interface MenuRouterContract extends InputContracts.InputPresenter {
    }

    public interface MenuNavigation extends ScreenRouter {
        /**
         * Home screen with a specific menu item selected.
         */
        void navigateToOverview();

        void navigateToBills();
    }
}

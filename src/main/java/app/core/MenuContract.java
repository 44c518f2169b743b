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
        void bindShortcut(ShortcutHost host, ShortcutResult result);

        BaseHomeFragment getCurrentFragment();

        Bundle getArguments();

        NavigationState getNavigationState();

        ShortcutMenuItem getShortcutMenuItem();

        void initMenu(View view);

        void navigateTo(BaseHomeFragment<?> baseHomeFragment);

        void selectMenuItem(Integer num);

        void showTitledFragment(CharSequence charSequence, BaseHomeFragment fragment);

        void unbindShortcut(ShortcutHost host, ShortcutResult result);
    }

    public interface MenuSettingsPresenter extends BaseInteractor<MenuSettingsView> {
        void clearCmsConfigCache();

        void fetchUnreadNotifications();

        boolean isBillingMenuVisible();

        boolean isBillingWidgetVisible();

        void setBillingMenuVisible(boolean z);

        void setBillingWidgetVisible(boolean z);

        void subscribeUnreadCount();
    }

    public interface MenuSettingsView extends MvpPresenter {
        boolean addMenuEntry(BaseHomeFragment.HomeTab homeTab);

        ViewGroup createHeaderView(Runnable runnable);

        CharSequence getTitle();

        void hideLoader();

        boolean isEnabled();

        boolean isLoading();

        boolean isVisible();

        void setBadgeCount(int i);

        void setEnabled(boolean z);

        void setTitleResource(int i);

        void setToolbarVisible(boolean z);

        void showLoader();

        void showNotificationBadge();
    }
}

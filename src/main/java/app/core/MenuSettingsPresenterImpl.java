package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;
import com.meldalio.oneapp.notificationinterface.INotificationDataManager;
import com.meldalio.oneapp.notificationinterface.INotificationModelStream;
import com.meldalio.oneapp.notificationinterface.INotificationSettingsProvider;
import io.reactivex.internal.functions.Functions;

public final class MenuSettingsPresenterImpl extends AbstractInteractor<MenuContract.MenuSettingsView> implements MenuContract.MenuSettingsPresenter {
    protected ICmsDataManager cmsDataManager;
    protected IMenuDataManager menuDataManager;
    protected INotificationDataManager notificationDataManager;
    protected INotificationModelStream notificationModelStream;
    protected INotificationSettingsProvider notificationSettingsProvider;

    public MenuSettingsPresenterImpl(ICmsDataManager iCmsDataManager, IMenuDataManager iMenuDataManager, INotificationDataManager iNotificationDataManager, INotificationModelStream iNotificationModelStream, INotificationSettingsProvider iNotificationSettingsProvider) {
        this.cmsDataManager = iCmsDataManager;
        this.menuDataManager = iMenuDataManager;
        this.notificationDataManager = iNotificationDataManager;
        this.notificationModelStream = iNotificationModelStream;
        this.notificationSettingsProvider = iNotificationSettingsProvider;
    }

    @Override
    public final void clearCmsConfigCache() {
        this.cmsDataManager.clearCmsConfigCache();
    }

    @Override
    public final boolean isBillingMenuVisible() {
        return this.menuDataManager.getBillingMenuVisibilitySync();
    }

    @Override
    public final boolean isBillingWidgetVisible() {
        return this.menuDataManager.getBillingWidgetVisibilitySync();
    }

    @Override
    public final void setBillingWidgetVisible(boolean visible) {
        this.menuDataManager.refreshBillingWidgetVisibility(visible);
    }

    @Override
    public final void setBillingMenuVisible(boolean visible) {
        this.menuDataManager.refreshBillingMenuVisibility(visible);
    }

    @Override
    public final void fetchUnreadNotifications() {
        this.notificationDataManager.fetchUnreadNotificationDetails(this.notificationSettingsProvider.getNotificationSettings().showMoengageNotificationsInInbox());
    }

    // Subscribes and observes the unread count stream on the provided scheduler and forwards each value to the badge.
    @Override
    @SuppressLint("CheckResult")
    public final void subscribeUnreadCount() {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Observable unreadCountStream = this.notificationDataManager.getUnreadNotificationCountStream();
        // The count reaches the badge, a view, on the main thread.
        Observable observedOn = unreadCountStream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        compositeDisposable.add(observedOn
                .subscribe(new UnreadCountConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    static void applyUnreadCount(MenuSettingsPresenterImpl presenter, StreamData data) {
        presenter.mPresenter.setBadgeCount(((Integer) data.getData()).intValue());
    }
}

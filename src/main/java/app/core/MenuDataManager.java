package app.core;

import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The menu's state for the session: the bills entry and the bills widget are visible until an
 * area says otherwise; profile updates are published to the menu's header.
 */
public final class MenuDataManager implements IMenuDataManager {

    private volatile boolean billingMenuVisible = true;
    private volatile boolean billingWidgetVisible = true;
    private final BehaviorSubject<Boolean> profileUpdates = BehaviorSubject.create();

    @Override
    public boolean getBillingMenuVisibilitySync() {
        return billingMenuVisible;
    }

    @Override
    public boolean getBillingWidgetVisibilitySync() {
        return billingWidgetVisible;
    }

    @Override
    public void refreshBillingMenuVisibility(boolean visible) {
        billingMenuVisible = visible;
    }

    @Override
    public void refreshBillingWidgetVisibility(boolean visible) {
        billingWidgetVisible = visible;
    }

    @Override
    public void emitSuccessfulUpdateFromManageProfile(boolean updated) {
        profileUpdates.onNext(updated);
    }

    /** The profile updates, the last one first on subscription. */
    public Observable<Boolean> getProfileUpdates() {
        return profileUpdates;
    }
}

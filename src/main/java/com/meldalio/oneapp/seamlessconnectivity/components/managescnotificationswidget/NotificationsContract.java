/*
 * Pairs the seamless connectivity notifications view, which shows an enabled flag and opens
 * settings, with an abstract presenter that reacts to widget taps.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.managescnotificationswidget;

import app.core.BaseContract;
import app.core.BasePresenter;
import app.core.NotificationsInteractor;

/** The seamless connectivity notifications card: a tap leads to the app's notification settings. */
public final class NotificationsContract {
    /**
     * Only holds the types; it cannot be instantiated.
     */
    private NotificationsContract() {
    }

    public interface NotificationsView extends BaseContract.BaseView<NotificationsPresenterState> {
        void updateView(boolean enabled);

        void onSettingsClicked();
    }

    public abstract static class NotificationsPresenterState extends BasePresenter<NotificationsView, Object, NotificationsInteractor> {
        protected NotificationsPresenterState(NotificationsView view, NotificationsInteractor interactor) {
            // The middle type parameter is Object and gets null; only the view and the interactor
            // are supplied.
            super(view, null, interactor);
        }

        public abstract void onWidgetClicked();
    }
}

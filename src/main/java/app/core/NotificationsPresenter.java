/*
 * Handles a tap on the notifications widget: the view is told first, then the interactor supplies
 * the settings intent, and the view's context starts it.
 */
package app.core;

import android.content.Intent;

import com.meldalio.oneapp.seamlessconnectivity.components.managescnotificationswidget.NotificationsContract;

/** The notifications card: a tap is tracked and opens the app's notification settings. */
public class NotificationsPresenter extends NotificationsContract.NotificationsPresenterState {

    public NotificationsPresenter(NotificationsContract.NotificationsView view, NotificationsInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void onWidgetClicked() {
        mView.onSettingsClicked();
        Intent intent = mInteractor.settingsIntent();
        // A context that is not an Activity, such as the application context, can only start an
        // activity when the new-task flag is set.
        if (!(mView.getViewContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mView.getViewContext().startActivity(intent);
    }
}

/*
 * Sits between the inbox detail screen (mView), InboxInteractor (mInteractor) and the router
 * (mRouter). onCreate starts the interactor, and results come back through the View2 callbacks,
 * several of which also record analytics. For each tapped action the presenter decides by type
 * whether to ask for confirmation, perform the action or open a link. Performing an action turns
 * loading on and sends an ActionRequest; the response then picks the message to navigate with
 * before the screen is finished.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.api.request.ActionRequest;
import com.meldalio.oneapp.notification.api.response.InboxActionResponse;
import com.meldalio.oneapp.notification.data.entity.Action;
import com.meldalio.oneapp.notification.data.entity.ActionType;
import com.meldalio.oneapp.notification.data.entity.Notification;

import java.util.Objects;

public final class NotificationInboxPresenter extends BasePresenter<NotificationInboxContract.Presenter, NotificationInboxContract.Router, NotificationInboxContract.Interactor> implements NotificationInboxContract.View2 {

    protected AnalyticsTracker analyticsUtil;

    /**
     * Read only for its settings, which supply the "PrimaryService" string.
     */
    protected AppSettings dialogFactory;

    protected LanguageService stringProvider;

    public NotificationInboxPresenter(NotificationInboxContract.Presenter view, NotificationInboxContract.Interactor interactor, NotificationInboxContract.Router router, AnalyticsTracker analyticsUtil, LanguageService stringProvider, AppSettings dialogFactory
    ) {
        super(view, router, interactor);
        this.analyticsUtil = analyticsUtil;
        this.stringProvider = stringProvider;
        this.dialogFactory = dialogFactory;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The interactor's stream subscription starts here, so notification updates arrive only
        // after onCreate.
        mInteractor.init();
    }

    @Override
    public void hideProgress() {
        // Reloads for the screen's service name and records the delete_inbox_message_inbox_detail
        // event; completion returns through finishView.
        mInteractor.loadNotification(mView.getServiceName());
        analyticsUtil.track("delete_inbox_message_inbox_detail");
    }

    @Override
    public void showMessage(String message) {
        mRouter.openUrl(message);
    }

    @Override
    public NetworkErrorComposer<StreamData<Notification>> getNotificationStream() {
        NetworkErrorComposerFactory.getInstance();
        // Passes NotificationInboxRefreshRunnable so the composer can call the interactor's refresh; the plain
        // getViewContext composer below passes null for both the task and the action.
        return NetworkErrorComposerFactory.compose(mView.getViewContext(), new NotificationInboxRefreshRunnable(mInteractor), Schedulers.io(), new Action2("Action.CloseHost"));

    }

    @Override
    public NetworkErrorComposer getViewContext() {
        NetworkErrorComposerFactory.getInstance();
        return NetworkErrorComposerFactory.compose(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public void getLabel() {
        // Called for a LOADING stream state; it only switches loading on, and showNotification
        // switches it off.
        mView.onLoadingChanged(true);
    }

    @Override
    public void showNotification(Notification notification) {
        // Analytics are recorded before the screen updates; cnt_buttons is the action count as
        // text, so three actions give "3" and a null list gives "0".
        this.analyticsUtil.track("inbox_detail_screen_attributes", AnalyticsEvent.create().
                attribute("service", this.dialogFactory.settings.getString("PrimaryService"))
                .attribute("label", mView.getServiceName())
                .attribute("title", notification.getSubject())
                .attribute("message", notification.getContent())
                .attribute("cnt_buttons", (String) (notification.getActions() != null ? Integer.toString(notification.getActions().size()) : "0"))
                .attribute("date", mView.resolveString(notification.getSendTimeComplete())));
        mView.onLoadingChanged(false);
        mView.onNotificationLoaded(notification);
    }

    @Override
    public void showError(Throwable e) {
        // Load errors are only logged; the screen is not told.
        Logger.log(e);
    }

    @Override
    public void finishView() {
        mView.onDataLoaded();
    }

    @Override
    public void showActionConfirmation(Action action) {
        // A PARTY_INTERACTION action with a non-empty confirmation message waits in a
        // non-cancelable dialog whose positive button performs it; with a null or empty message it
        // runs at once. A DEEPLINK action opens its URI only when that URI is non-empty, and any
        // other type does nothing.
        if (action.getType() == ActionType.PARTY_INTERACTION) {
            if (!TextUtils.isEmpty(action.getConfirmationMessage())) {
                new ConfirmDialog(new ConfirmDialog.Builder(mView.getViewContext())
                        .setTitle(this.stringProvider.getString(StringKeys.ConfirmAction.TITLE))
                        .setCancelable(Boolean.FALSE)
                        .setAlertDescription(this.stringProvider.getString(StringKeys.ConfirmAction.ALERT))
                        .setPositiveListener(new ConfirmActionClickListener(this, action))
                        .setNegativeText(this.stringProvider.getString(StringKeys.ConfirmAction.NEGATIVE))
                        .setContentText(action.getConfirmationMessage())).show();
                return;
            }
            performAction(action);
        } else if (action.getType() == ActionType.DEEPLINK) {
            if (!TextUtils.isEmpty(action.getUri())) {
                mRouter.openUrl(Objects.requireNonNull(action.getUri()));
            }
        }
    }

    /**
     * Also reached from onConfirmClicked; loading is switched on before the request starts, and
     * the success message travels separately from the request.
     */
    final void performAction(Action action) {
        mView.onLoadingChanged(true);
        mInteractor.performAction(new ActionRequest(action.getType(),
                mView.getServiceName(),
                action.getFailureMessage(),
                action.getReason(),
                action.getCharacteristics()), action.getSuccessMessage(), action);
    }

    @Override
    public NetworkErrorComposer<InboxActionResponse> getActionResponseStream() {
        NetworkErrorComposerFactory.getInstance();
        // Unlike getNotificationStream, this composer gets no refresh task, uses Action.ResetHost
        // and sets the extra flag to true.
        return NetworkErrorComposerFactory.composeWithFlag(mView.getViewContext(), null, Schedulers.io(), new Action2("Action.ResetHost"), true);
    }

    @Override
    public void showActionResult(InboxActionResponse error, String successMessage, Action action) {
        // A non-empty response message wins: response "" with successMessage "Saved" navigates to
        // "Saved", and response "Done" navigates to "Done"; onUrlAction still gets successMessage.
        String message = TextUtils.isEmpty(error.getMessage()) ? successMessage : error.getMessage();
        mView.onUrlAction(successMessage, action);
        mRouter.navigateTo(message);
        // The screen is finished after navigation starts, on every successful action.
        mView.finish();
    }

    @Override
    public String getServiceName() {
        return this.dialogFactory.settings.getString("PrimaryService");
    }

    @Override
    public void showActionError(Action action, String message) {
        mView.onActionConfirmed(action, message);
    }

    static void onConfirmClicked(NotificationInboxPresenter presenter, Action action) {
        // The view hears of the click before the request starts.
        presenter.mView.onActionClicked(action);
        presenter.performAction(action);
    }
}

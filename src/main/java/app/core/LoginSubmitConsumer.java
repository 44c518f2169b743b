/*
 * Sends the typed credentials each time the presenter's validity stream lets an item through. It
 * logs login_details_provided, then calls connect or login on the interactor depending on the
 * view's connect mode. The emitted value itself is never read.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class LoginSubmitConsumer implements Consumer {
    private final ConnectServiceLoginPresenter presenter;

    public LoginSubmitConsumer(ConnectServiceLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // With a null interactor the emission is dropped and no event is logged.
        if (this.presenter.mInteractor != null) {
            String screen = this.presenter.mView.isConnectMode() ? "Connect Service via Login" : "Onboarding";
            AnalyticsTracker tracker = this.presenter.analyticsTracker;
            AnalyticsEvent event = new AnalyticsEvent();
            String label = LoginField.username.name();
            event.params.put("label", label);
            tracker.trackEvent(screen, "login_details_provided", event);
            // Connect mode is read a second time here to choose connect over login; both calls
            // take the username and password text as currently typed.
            if (this.presenter.mView.isConnectMode()) {
                this.presenter.mInteractor.connect(this.presenter.mView.getUsernameField().getText(), this.presenter.mView.getPasswordField().getText());
                return;
            }
            this.presenter.mInteractor.login(this.presenter.mView.getUsernameField().getText(), this.presenter.mView.getPasswordField().getText());
        }
    }
}

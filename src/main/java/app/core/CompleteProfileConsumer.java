/*
 * Runs when the setup-profile form reports a valid state. It records an analytics event and picks
 * the login name from the email or username field, depending on the validation method. It then
 * passes the profile id, that name and the password text to the presenter's interactor.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.serviceinterface.cms.ProfileValidationMethod;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class CompleteProfileConsumer implements Consumer {
    private final SetupProfilePresenterImpl presenter;

    public CompleteProfileConsumer(SetupProfilePresenterImpl instance) {
        this.presenter = instance;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.analytics.track("complete_profile");
        // The name is null when usernames are disabled in the setup settings, so setupProfile
        // leaves the profile's user name unset.
        String text = this.presenter.settings.getSetupProfile().isUsernameEnabled()
                ? this.presenter.validationMethod == ProfileValidationMethod.EMAIL ? this.presenter.mView.getEmailField().getText() : this.presenter.mView.getUsernameField().getText() : null;
        try {
            this.presenter.mInteractor.setupProfile(this.presenter.mView.getProfileId(), text, this.presenter.mView.getPasswordField().getText());
        } catch (IllegalBlockSizeException | NoSuchPaddingException | NoSuchAlgorithmException | BadPaddingException | InvalidKeyException e) {
            e.printStackTrace();
        }
    }
}

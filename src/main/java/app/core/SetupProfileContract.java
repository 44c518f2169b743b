/*
 * Groups the four MVP interfaces of the setup-profile screen. The presenter configures the view's
 * form fields and, on a valid submit, calls the interactor's setupProfile. The interactor applies
 * the presenter's getSetupResultSource transformer and reports back through showSetupResult, and
 * the router opens the profile setup screen. setupProfile declares the javax.crypto and key
 * exceptions because the password is encrypted before sending.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.RuleSetResultView;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.profile.SetupProfileResult;
import com.meldalio.oneapp.serviceinterface.cms.ProfileValidationMethod;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class SetupProfileContract {

    public interface SetupProfilePresenter extends MvpPresenter {
        ResultTransformer<SetupProfileResult> getSetupResultSource();

        void showSetupResult(SetupProfileResult setupProfileResult, Profile profile);
    }

    public interface SetupProfileRouter extends MvpRouter {
        void openProfileSetup();
    }

    public interface SetupProfileView extends MvpView<SetupProfilePresenter> {
        void finish();

        ErrorDialog getSubmitButton();

        RuleSetResultView getPasswordRules();

        RuleSetResultView getUsernameRules();

        FormButton getRepeatPasswordField();

        FormButton getEmailField();

        void showValidationMethod(ProfileValidationMethod profileValidationMethod);

        void showError(CharSequence charSequence);

        void setEmailHint(CharSequence charSequence);

        FormButton getPasswordField();

        FormButton getUsernameField();

        void setUsernameHint(CharSequence charSequence);

        void hideUsernameField();

        String getProfileId();
    }

    public interface SetupProfileInteractor extends BaseInteractor<SetupProfilePresenter> {
        /**
         * Arguments are the profile id, the login name (null when usernames are disabled) and the
         * plain password.
         */
        void setupProfile(String str, String str2, String str3) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException;

        /**
         * The presenter checks this first in onCreate; false makes it close the view and route to
         * profile setup instead of building the form.
         */
        boolean hasPasswordEncryptor();
    }
}

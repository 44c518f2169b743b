package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.security.GeneralSecurityException;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

/**
 * Changing the profile's password: the new password twice, checked, then sent encrypted with the
 * Application's cipher tool.
 */
public final class ChangePasswordContract {

    private ChangePasswordContract() {
    }

    public interface View extends MvpView<Presenter> {

        EditTextView getPasswordField();

        EditTextView getRepeatPasswordField();

        PasswordStrengthView getPasswordResult();

        SubmitButton getSubmitButton();

        Boolean isDeepLink();

        String getProfileId();

        void setProfileId(String profileId);

        void showContent();

        void showLoading();

        void showAlert(CharSequence htmlText);

        void finish();

        /** What the profile load passes through before it is shown. */
        default ObservableTransformer<StreamData<Profile>, StreamData<Profile>> getProfileComposer() {
            return upstream -> upstream;
        }

        /** What the password change passes through before its result is shown. */
        default SingleTransformer<Boolean, Boolean> getPasswordTransformer() {
            return upstream -> upstream;
        }

        /** The profile read: a deep link names no profile, so it takes the one read. */
        default void showProfile(Profile profile) {
            if (Boolean.TRUE.equals(isDeepLink())) {
                setProfileId(profile.getId());
            }
            showContent();
        }

        /** The change's result; the presenter tells it and closes the screen on success. */
        default void onPasswordChanged(boolean changed) {
        }
    }

    public interface Presenter extends MvpPresenter {

        void loadProfile();

        void changePassword(String profileId, String password) throws GeneralSecurityException;

        boolean hasEncryptor();

        void onDestroy();
    }
}

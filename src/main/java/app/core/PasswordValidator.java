/*
 * Sets up and checks the two new-password fields of a change-password view. attach labels both
 * fields, makes them masked text inputs and clears the result view. validate then reads both texts
 * and shows a required error on the first field when it is empty. It shows a mismatch error on the
 * second field when the two differ, and returns the password only when both checks pass. The
 * profile cache, service API and profile service are only stored.
 */
package app.core;

import android.text.InputType;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The checks of a new password: required and repeated the same.
 */
public class PasswordValidator {

    protected final BehaviorSubject<Profile> profileCache;
    protected final AddonsRepository serviceApi;
    protected final ProfileService profileService;

    public PasswordValidator(BehaviorSubject<Profile> profileCache, AddonsRepository serviceApi, ProfileService profileService) {
        this.profileCache = profileCache;
        this.serviceApi = serviceApi;
        this.profileService = profileService;
    }

    /** Labels the screen's two fields as password fields. */
    public void attach(ChangePasswordContract.View view) {
        view.getPasswordField().setLabel(view.getViewContext().getString(R.string.service__set_up_profile__password_label));
        view.getPasswordField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        view.getRepeatPasswordField().setLabel(view.getViewContext().getString(R.string.service__set_up_profile__repeat_password_label));
        view.getRepeatPasswordField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Clears and hides any result left from earlier input.
        view.getPasswordResult().reset();
    }

    /** The new password when both fields pass the checks; null, with the fields' errors shown, otherwise. */
    public String validate(ChangePasswordContract.View view) {
        // A null text counts as empty, so it fails the required check instead of throwing.
        String password = view.getPasswordField().getText() == null ? "" : view.getPasswordField().getText().toString();
        String repeated = view.getRepeatPasswordField().getText() == null ? "" : view.getRepeatPasswordField().getText().toString();
        String error = password.isEmpty() ? view.getViewContext().getString(R.string.service__set_up_profile__password_required) : null;
        view.getPasswordField().setError(error);
        boolean same = password.equals(repeated);
        // The mismatch error is held back while the first field is empty, so only one error shows
        // at a time. For example, an empty first field and "abc" in the second give just the
        // required error.
        view.getRepeatPasswordField().setError(error != null || same ? null
                : view.getViewContext().getString(R.string.service__set_up_profile__password_mismatch));
        return error == null && same ? password : null;
    }
}

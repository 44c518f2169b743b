/*
 * Drives the profile set-up screen. onCreate reads the CMS set-up settings to decide whether a
 * login field is shown and which one, then labels the fields and wires the submit button.
 * onSubmitClicked checks every field and sends the form through the interactor only when all
 * checks pass. loginShown and method are set in onCreate and read on each submit, so onCreate has
 * to run first. While the request runs the submit button shows loading; success closes the screen
 * through the router, and failure goes to the error handler and an alert.
 */
package app.core;

import android.text.InputType;
import android.util.Patterns;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;
import com.meldalio.oneapp.serviceinterface.cms.ISetupProfile;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

/**
 * Sets up the profile: the login that the CMS's set-up settings ask for (an e-mail, a user name of
 * 5 to 32 characters, or none), a password and its repetition; a valid form is sent, and the
 * screen closes once the backend has stored it.
 */
public class SetUpProfilePresenter extends BasePresenter<SetUpProfileContract.ScreenView, SetUpProfileContract.Router, SetUpProfileInteractor>
        implements SetUpProfileContract.Presenter {

    /**
     * Bounds are inclusive and apply to the trimmed text: 5 or 32 characters pass, 4 or 33 fail.
     */
    static final int MIN_USERNAME_LENGTH = 5;
    static final int MAX_USERNAME_LENGTH = 32;

    protected final IServiceCmsSettings settings;
    protected final Scheduler scheduler;
    protected final Consumer<Throwable> errorHandler;
    protected final Scheduler threadScheduler;
    private ProfileValidationMethod method;
    private boolean loginShown;

    public SetUpProfilePresenter(SetUpProfileContract.ScreenView view, SetUpProfileInteractor interactor,
            SetUpProfileContract.Router router, IServiceCmsSettings settings, Scheduler scheduler,
            Consumer<Throwable> errorHandler, Scheduler threadScheduler) {
        super(view, router, interactor);
        this.settings = settings;
        this.scheduler = scheduler;
        this.errorHandler = errorHandler;
        this.threadScheduler = threadScheduler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setDescription(text(R.string.service__set_up_profile__description));
        // Missing settings and a missing set-up block both count as login disabled, so the login
        // fields are hidden.
        ISetupProfile setup = settings == null ? null : settings.getSetupProfile();
        loginShown = setup != null && setup.isUsernameEnabled();
        if (loginShown) {
            // method is only set here, so with loginShown false it stays null and onSubmitClicked
            // skips both login branches.
            method = setup.getProfileValidationMethod();
            mView.setValidationMethod(method);
        } else {
            mView.hideFields();
        }
        mView.getEmailField().setLabel(text(R.string.service__set_up_profile__email_label));
        mView.getEmailField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mView.getUsernameField().setLabel(text(R.string.service__set_up_profile__username_label));
        mView.getPasswordField().setLabel(text(R.string.service__set_up_profile__password_label));
        mView.getPasswordField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mView.getRepeatPasswordField().setLabel(text(R.string.service__set_up_profile__repeat_password_label));
        mView.getRepeatPasswordField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mView.getSubmitButton().setOnClickListener(v -> onSubmitClicked());
    }

    @Override
    public void onSubmitClicked() {
        String email = null;
        String username = null;
        boolean valid = true;
        // With a login shown, any method other than EMAIL, including a null one from the settings,
        // takes the user name path.
        if (loginShown && method == ProfileValidationMethod.EMAIL) {
            email = valueOf(mView.getEmailField());
            boolean ok = Patterns.EMAIL_ADDRESS.matcher(email).matches();
            // Clearing the error on success removes a message left by an earlier failed submit.
            mView.getEmailField().setError(ok ? null : text(R.string.service__set_up_profile__email_invalid));
            valid = ok;
        } else if (loginShown) {
            username = valueOf(mView.getUsernameField());
            // Length counts the chars of the trimmed text: "anna" (4) fails, "annabel" (7) passes.
            if (username.length() < MIN_USERNAME_LENGTH || username.length() > MAX_USERNAME_LENGTH) {
                mView.showUsernameError(text(R.string.service__set_up_profile__username_length));
                valid = false;
            }
        }
        // Both passwords are trimmed as well, so a password of only spaces counts as empty.
        String password = valueOf(mView.getPasswordField());
        String repeated = valueOf(mView.getRepeatPasswordField());
        mView.getPasswordField().setError(password.isEmpty() ? text(R.string.service__set_up_profile__password_required) : null);
        boolean same = !password.isEmpty() && password.equals(repeated);
        // The mismatch error is withheld while the password is empty, so an empty form shows only
        // the required error, on the first password field.
        mView.getRepeatPasswordField().setError(same || password.isEmpty() ? null : text(R.string.service__set_up_profile__password_mismatch));
        // Every field has been checked and marked before this return, so all errors show at once.
        // same is false for an empty password, which also blocks sending.
        if (!valid || !same) {
            return;
        }
        // Both outcomes below switch the loading state off again.
        mView.getSubmitButton().setLoading(true);
        // getProfileId may be null, in which case the interactor picks a profile id itself. email
        // and username stay null for whichever login was not asked for.
        mCompositeDisposable.add(mInteractor.setUpProfile(mView.getProfileId(), email, username, password)
                .observeOn(scheduler)
                .subscribe(() -> {
                    mView.getSubmitButton().setLoading(false);
                    mRouter.finishWithSuccess();
                }, error -> {
                    mView.getSubmitButton().setLoading(false);
                    errorHandler.accept(error);
                    mView.showAlert(text(R.string.service__set_up_profile__failed));
                }));
    }

    private String text(int id) {
        return mView.getViewContext().getString(id);
    }

    private static String valueOf(EditTextView field) {
        // A null text becomes an empty string, so the checks in onSubmitClicked never see null.
        return field.getText() == null ? "" : field.getText().toString().trim();
    }
}

/*
 * Sets up the e-mail field and submit button once, then on submit trims the address and checks it
 * against the platform's e-mail pattern before calling the repository. While the request runs, the
 * submit button shows loading. Success records an analytics event when a tracker exists and closes
 * the screen through the router with the address; failure puts an error on the field.
 */
package app.core;

import android.text.InputType;
import android.util.Patterns;

import io.reactivex.Scheduler;

/**
 * Checks the entered e-mail address, then asks the backend to send the validation link to it.
 */
public class ProfileValidatePresenter extends BasePresenter<ProfileValidateContract.Form, ProfileValidateContract.Router, ProfileValidateRepository>
        implements ProfileValidateContract.ProfileValidatePresenter {

    protected final AnalyticsTracker analytics;
    protected final Scheduler scheduler;

    public ProfileValidatePresenter(ProfileValidateContract.Form view, ProfileValidateRepository repository,
            ProfileValidateContract.Router router, AnalyticsTracker analytics, Scheduler scheduler) {
        super(view, router, repository);
        this.analytics = analytics;
        this.scheduler = scheduler;
    }

    private boolean started;

    /** Set up once the screen's views exist (a bottom sheet's after its creation). */
    @Override
    public void onStart() {
        super.onStart();
        // onStart can run on every start of the host, so the flag keeps the label, input type and
        // click listener from being set again.
        if (started) {
            return;
        }
        started = true;
        EditTextView email = mView.getEmailInput();
        email.setLabel(mView.getViewContext().getString(R.string.service__profile_validate__email_label));
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mView.getSubmitButton().setOnClickListener(v -> onSubmitClicked());
    }

    @Override
    public void onSubmitClicked() {
        EditTextView input = mView.getEmailInput();
        String email = input.getText() == null ? "" : input.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            input.setError(mView.getViewContext().getString(R.string.service__profile_validate__email_invalid));
            return;
        }
        // Clears any error left by an earlier invalid or failed attempt.
        input.setError(null);
        mView.getSubmitButton().setLoading(true);
        mCompositeDisposable.add(mInteractor.validateEmail(mView.getProfileId(), email)
                .observeOn(scheduler)
                .subscribe(() -> {
                    mView.getSubmitButton().setLoading(false);
                    if (analytics != null) {
                        analytics.track("profile_validate_email");
                    }
                    mRouter.finishWithSuccess(email);
                }, error -> {
                    mView.getSubmitButton().setLoading(false);
                    input.setError(mView.getViewContext().getString(R.string.service__profile_validate__failed));
                }));
    }
}

/*
 * Checks the two PIN fields when the submit button is tapped and, once both agree, sends the PIN
 * through the interactor. Success goes to the router and failure back to the form. onCreate
 * attaches the button's listener, and the request's disposable joins mCompositeDisposable.
 */
package app.core;

import io.reactivex.Scheduler;

/**
 * Checks the two PIN fields and sends the new PIN of the screen's TV service; a refused change
 * stays on the screen with an error and is reported.
 */
public class TvChangePinPresenter extends BasePresenter<TvChangePinContract.ScreenView, TvChangePinContract.Router, TvChangePinInteractor>
        implements TvChangePinContract.Presenter {

    private final Scheduler scheduler;

    public TvChangePinPresenter(TvChangePinContract.ScreenView view, TvChangePinContract.Router router,
            TvChangePinInteractor interactor, Scheduler scheduler) {
        super(view, router, interactor);
        this.scheduler = scheduler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.getSubmitButton().setOnClickListener(v -> submit());
    }

    @Override
    public void submit() {
        android.content.Context strings = mView.getViewContext();
        String pin = String.valueOf(mView.getChangePin().getText());
        String repeat = String.valueOf(mView.getRepeatPin().getText());
        // Both errors are cleared first, so only the check that fails on this tap shows a message.
        mView.getChangePin().setError(null);
        mView.getRepeatPin().setError(null);
        // The PIN needs exactly getPinLength() characters, all digits. With a length of 4, "12a4"
        // and "123" both stop here, before the repeat field is compared.
        if (pin.length() != mView.getPinLength() || !pin.matches("[0-9]+")) {
            mView.getChangePin().setError(strings.getString(R.string.service__manage_service__tv_change_main_pin__invalid));
            return;
        }
        // Only a valid first PIN reaches this comparison, and a mismatch is shown on the repeat
        // field.
        if (!pin.equals(repeat)) {
            mView.getRepeatPin().setError(strings.getString(R.string.service__manage_service__tv_change_main_pin__mismatch));
            return;
        }
        // Loading is turned off only on the error path; on success the router finishes the screen.
        mView.getSubmitButton().setLoading(true);
        mCompositeDisposable.add(mInteractor.changePin(mView.getProduct().getId(), pin)
                .observeOn(scheduler)
                .subscribe(mRouter::finishWithSuccess, error -> {
                    // Runs on the injected scheduler because of observeOn, before any view is
                    // touched.
                    mView.getSubmitButton().setLoading(false);
                    mView.getRepeatPin().setError(strings.getString(R.string.service__manage_service__tv_change_main_pin__failed));
                    // The error's message is the tracked label and may be null.
                    mView.trackChangePinFailure(error.getMessage());
                }));
    }
}

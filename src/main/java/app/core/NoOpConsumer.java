package app.core;

import io.reactivex.functions.Consumer;

/**
 * Accepts and ignores any value. Serves as the PIN-status error hook (built with an
 * AddNewCreditCardPresenter), as the screen lock's do-nothing consumer (built with a
 * ScreenLockPresenter, which is stored but never called), and, through INSTANCE, as the error
 * consumer for submitOtp, whose failures were already reported by OtpFailureConsumer upstream.
 */
final class NoOpConsumer implements ValueConsumer, Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private final AddNewCreditCardContract.AddNewCreditCardPresenter presenter;
    private final ScreenLockContract.ScreenLockPresenter listener;

    public NoOpConsumer() {
        this.presenter = null;
        this.listener = null;
    }

    public NoOpConsumer(AddNewCreditCardContract.AddNewCreditCardPresenter addNewCreditCardPresenter) {
        this.presenter = addNewCreditCardPresenter;
        this.listener = null;
    }

    public NoOpConsumer(ScreenLockContract.ScreenLockPresenter listener) {
        this.presenter = null;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        if (presenter == null && listener == null) {
            CallListOtpInteractor.doNothing();
        }
    }
}

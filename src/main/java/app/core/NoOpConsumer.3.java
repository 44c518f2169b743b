package app.core;

/**
 * Error consumer for submitOtp. Failures were already reported by OtpFailureConsumer upstream.
 */
final class NoOpConsumer implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    public NoOpConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        CallListOtpInteractor.doNothing();
    }
}

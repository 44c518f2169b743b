package app.core;

/**
 * The PIN set screen loads nothing.
 */
public final class PinSetupFeedbackInteractor extends AbstractInteractor<PinSetupFeedbackContract.Presenter> {
}

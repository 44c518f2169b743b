package app.core;

/**
 * The screen after a PIN was set: it says so and goes back.
 */
public final class PinSetupFeedbackContract {

    private PinSetupFeedbackContract() {
    }

    public interface View extends MvpView<Presenter> {
    }

    public interface Presenter extends MvpPresenter {

        void onBackClicked();
    }
}

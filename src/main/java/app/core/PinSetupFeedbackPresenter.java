/*
 * Presenter of the PIN set screen, which turns a back click into closing that screen.
 */
package app.core;

public final class PinSetupFeedbackPresenter extends BasePresenter<PinSetupFeedbackContract.View, PinSetupFeedbackNavigator, PinSetupFeedbackInteractor>
        implements PinSetupFeedbackContract.Presenter {

    public PinSetupFeedbackPresenter(PinSetupFeedbackContract.View view, PinSetupFeedbackInteractor interactor,
            PinSetupFeedbackNavigator navigator) {
        super(view, navigator, interactor);
    }

    @Override
    public void onBackClicked() {
        // close finishes the activity that the navigator holds as its context.
        mRouter.close();
    }
}

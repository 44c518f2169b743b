/*
 * Fills the ticket-sent screen's title, subtitle and button text from the model when the screen is
 * created. The subtitle names the ticket number that came with the launching intent.
 */
package app.core;

/**
 * Shows the success screen's texts when the screen is created.
 */
public final class SupportFormSubmitSuccessPresenter
        extends BasePresenter<SupportFormSubmitSuccessContract.View, SupportFormSubmitSuccessContract.Router, Object>
        implements SeamlessConnectivityContract.ActivityViewContract {

    private final SupportFormSubmitSuccessModel model;

    public SupportFormSubmitSuccessPresenter(SupportFormSubmitSuccessContract.View view, SupportFormSubmitSuccessModel model,
            SupportFormSubmitSuccessContract.Router router) {
        super(view, router, null);
        this.model = model;
    }

    @Override
    public void onCreate() {
        // The base class's onCreate runs before the texts are set.
        super.onCreate();
        mView.setSuccessTitle(model.getTitle());
        mView.setSubtitle(model.getSubtitle());
        mView.setButtonText(model.getButtonText());
    }
}

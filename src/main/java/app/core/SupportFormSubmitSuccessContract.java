package app.core;

/**
 * The screen shown after a support ticket is sent: its title, the ticket's number and the button
 * that leaves it.
 */
public final class SupportFormSubmitSuccessContract {

    private SupportFormSubmitSuccessContract() {
    }

    public interface View extends MvpView<SeamlessConnectivityContract.ActivityViewContract> {
        void setSuccessTitle(CharSequence title);

        void setSubtitle(CharSequence subtitle);

        void setButtonText(CharSequence text);
    }

    public interface Router extends MvpRouter {
    }
}

package app.core;

/**
 * Paying by link: the payer gives the e-mail address the payment link goes to.
 */
public final class PayByLinkEmailContract {

    private PayByLinkEmailContract() {
    }

    public interface View extends MvpView<Presenter> {

        void setEmail(String email);

        EditTextView getEmailField();

        boolean isCardSelected();

        SelectableField.ContinueEnabledListener getContinueEnabledListener();
    }

    public interface Presenter extends MvpPresenter {

        /**
         * The e-mail address the link goes to, or null while the field holds no valid address.
         */
        String getResult();

        void reset();
    }
}

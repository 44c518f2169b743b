/*
 * Declares the MVP contracts for the top-up payment form. The presenter builds and validates the
 * form and yields a PaymentFormState, and the router opens the payment terms page. The view
 * exposes the email, VAT, terms and submit fields, together with checks for their visibility and
 * validity.
 */
package app.core;

public final class TopupPaymentContract {

    public interface TopupPaymentPresenterContract extends MvpPresenter {
        PaymentFormState getPaymentFormState();

        boolean isPaymentTermsHidden();

        void onDetach();

        void onTermsClicked();
    }

    public interface TopupPaymentRouter extends MvpRouter {
        void openTermsPage();
    }

    public interface TopupPaymentView extends MvpView<TopupPaymentPresenterContract> {
        void clearVatInput();

        FormButton getEmailField();

        CheckboxController getPaymentTermsField();

        SelectableField.ContinueEnabledListener getSubmitButton();

        FormButton getVatField();

        boolean isEmailVisible();

        boolean isPaymentTermsHidden();

        boolean isVatSelected();

        boolean isVatValid();

        boolean isVatVisible();

        void setEmail(String str);

        void setMaxMessageLength(int i);

        void setVatVisible(boolean visible);
    }
}

/*
 * Forwards detail text to the view and turns each option choice into an index pushed onto the
 * selection subject of the shared PaymentStateHolder. Other subscribers to that holder therefore
 * learn which option was picked without knowing this presenter.
 */
package app.core;

public final class BankTransferConfirmPresenter extends BasePresenter<BankTransferConfirmContract.View2, BankTransferConfirmContract.Router, BaseInteractor> implements BankTransferConfirmContract.Presenter {

    private final PaymentStateHolder paymentStateSubject;
    private final LanguageService languageService;

    public BankTransferConfirmPresenter(final BankTransferConfirmContract.View2 view, final BankTransferConfirmContract.Router router, final PaymentStateHolder paymentStateSubject, final LanguageService languageService) {
        super(view, router);
        this.paymentStateSubject = paymentStateSubject;
        this.languageService = languageService;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Passes the view's own payment back through setPayment, after the base onCreate has run.
        mView.setPayment(mView.getPayment());
    }

    @Override
    public final void showDetails(final CharSequence title, final CharSequence message) {
        this.mView.showAmountDetails(title, message);
        // The confirm message always comes from the language service, and the view receives it
        // after the amount details.
        this.mView.showMessage(languageService.getString(PaymentScreenResources.Strings.confirmMessage));
    }

    @Override
    public final void onFirstOptionSelected() {
        // Index 0 stands for the first option. onSecondOptionSelected sends 1 on the same subject.
        paymentStateSubject.selectionSubject.onNext(0);
    }

    @Override
    public final void onSecondOptionSelected() {
        paymentStateSubject.selectionSubject.onNext(1);
    }
}

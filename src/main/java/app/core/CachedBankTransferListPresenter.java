/*
 * A BankTransferListPresenter that also takes a ChatNavigator and keeps it in a protected field.
 * Every other argument goes unchanged to the parent constructor.
 */
package app.core;

public final class CachedBankTransferListPresenter extends BankTransferListPresenter {

    /**
     * Set once in the constructor and not read anywhere in this class.
     */
    protected ChatNavigator bankTransferConfig;

    public CachedBankTransferListPresenter(final BankTransferListContract.ScreenView screenView, final BankTransferListContract.Presenter interactor, final BankTransferListContract.Navigator router,
                                           final LanguageService languageService, final PaymentStateHolder paymentStateSubject, final ChatNavigator bankTransferConfig) {
        super(screenView, interactor, router, languageService, paymentStateSubject);
        this.bankTransferConfig = bankTransferConfig;
    }
}

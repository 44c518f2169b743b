/*
 * When created, builds the top-up landing cards from the payment settings and hands the list, with
 * the view's lifecycle observable, to the view. It then listens for activity results so the view
 * can be refreshed after a history deletion.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

import java.util.ArrayList;
import java.util.List;

public final class TopUpOptionsPresenter extends BasePresenter<TopUpLandingContract.TopUpLandingView, TopUpLandingContract.AdapterFactory, TopUpLandingContract.TopUpLandingNavigator> implements TopUpLandingComponent {

    protected IPaymentSettings paymentSettings;


    /**
     * Constructs the presenter with given view, interactor and router
     *
     * @param view       View interface
     * @param interactor Interactor for this presenter
     * @param router     Router for this presenter
     */
    public TopUpOptionsPresenter(TopUpLandingContract.TopUpLandingView view, TopUpLandingContract.TopUpLandingNavigator interactor, TopUpLandingContract.AdapterFactory router,
            IPaymentSettings paymentSettings) {
        super(view, router, interactor);
        this.paymentSettings = paymentSettings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        List<RatingCardAdapter> cards = new ArrayList<>();
        // Needs the frequent-recipient flag and enabled top-up payment methods; the same value
        // then tells the phone-number card whether it may add a frequent recipient.
        boolean addFrequentRecipient = paymentSettings.isFrequentRecipientEnabled() && !paymentSettings.getTopupPaymentMethods().isTopUpPaymentMethodDisabled();
        if (addFrequentRecipient) {
            cards.add(mRouter.createFrequentRecipientsCard(mView.getSelectedRecipient()));
        }
        // Disabled payment methods drop the phone-number card and hide the cards, yet the
        // recurring and history cards can still be added below.
        if (!paymentSettings.getTopupPaymentMethods().isTopUpPaymentMethodDisabled()) {
            cards.add(mRouter.createEnterPhoneNumberCard(addFrequentRecipient));
        } else {
            mView.hideCards();
        }
        // Null recurring settings count as disabled.
        if (paymentSettings.getRecurringTopUpSettings() != null && paymentSettings.getRecurringTopUpSettings().isEnabled()) {
            cards.add(mRouter.createRecurringCard());
        }
        if (paymentSettings.isTopupHistoryEnabled()) {
            cards.add(mRouter.createHistoryCard(mView.getSelectedRecipient(), mView.getHistoryFilter(), paymentSettings.isEnabledTopUpHistoryDeletion()));
        }
        // Order is fixed: frequent recipients, phone number, recurring, history. For example, all
        // settings on gives four cards; payment methods disabled with recurring and history on
        // gives two.
        mView.setAdapters(new CardAdapters(cards, mView.getLifecycleObservable()));
        // OptionsResultConsumer refreshes only after a successful history deletion result.
        mCompositeDisposable.add(mView.getActivityResultObservable()
                .subscribe(new OptionsResultConsumer(this)));
    }
}

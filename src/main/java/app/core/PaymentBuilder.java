package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;
import com.meldalio.oneapp.payment.components.paybylinkemailcard.PayByLinkEmailCardView;
import com.meldalio.oneapp.payment.components.paymentmethodselector.PaymentMethodSelectorView;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettingsProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The payment area's builder: the intents of its screens (IPaymentBuilder) and the presenters of
 * its screens and views. Screens that are not in the build yet are opened by their class name.
 */
public class PaymentBuilder implements IPaymentBuilder {

    /** The home screen, where the overview of the account lives. */
    static final String HOME = "com.meldalio.oneapp.home.components.home.HomeActivity";
    static final String PAY_BILL = "com.meldalio.oneapp.payment.components.paybill.PayBillActivity";
    static final String PAYMENT_SUCCESS = "com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity";
    static final String BANK_TRANSFER = "com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity";
    static final String CARD_SETTINGS = "com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity";
    static final String ADD_CARD = "com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardActivity";
    static final String DELETE_SUCCESS = "com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.paymentmethod.delete.success.DeleteSuccessActivity";
    static final String ADD_BILLING_ADDRESS = "com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity";
    static final String TOP_UP_HOST = "com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity";

    public static final String EXTRA_DATA = "PaymentBuilder.DATA";
    public static final String EXTRA_AMOUNT = "PaymentBuilder.AMOUNT";
    public static final String EXTRA_ITEMS = "PaymentBuilder.ITEMS";
    public static final String EXTRA_SELECTED = "PaymentBuilder.SELECTED";
    public static final String EXTRA_PAY_AMOUNT = "PaymentBuilder.PAY_AMOUNT";
    public static final String EXTRA_CARD_ID = "PaymentBuilder.CARD_ID";
    public static final String EXTRA_MDN = "PaymentBuilder.MDN";
    public static final String EXTRA_REF_ID = "PaymentBuilder.REF_ID";
    public static final String EXTRA_SOURCE = "PaymentBuilder.SOURCE";

    protected final PaymentDataComponent paymentData;
    protected final IPaymentSettingsProvider paymentSettings;
    protected final LanguageService languageService;

    public PaymentBuilder(PaymentDataComponent paymentData, IPaymentSettingsProvider paymentSettings, LanguageService languageService) {
        this.paymentData = paymentData;
        this.paymentSettings = paymentSettings;
        this.languageService = languageService;
    }

    /**
     * Gives the payment method selector its presenter, which loads the methods on the host's
     * lifecycle.
     */
    public void attachView(PaymentMethodSelectorView view) {
        PaymentMethodsPresenter presenter = new PaymentMethodsPresenter(view, new WalletPaymentPresenter(paymentData),
                new PaymentMethodRouterImpl(view.getContext()), paymentSettings.getPaymentSettings(), languageService);
        view.setPresenter(presenter);
    }

    /**
     * Gives the pay-by-link card its presenter, which checks the e-mail address as it is typed.
     */
    public void setUpPresenter(PayByLinkEmailCardView view) {
        new PayByLinkEmailPresenter(view, languageService)
                .watch((com.meldalio.oneapp.core.widgets.AppEditText) view.findViewById(PaymentScreenResources.Ids.emailField));
    }

    /**
     * Gives the pay screen (of bills, or the top-up host) its presenter, which pays through the
     * payment backend.
     */
    public void attachPresenter(PayBillContract.View activity) {
        activity.setPresenter(new PayBillPresenter(activity, this, paymentData));
    }

    /**
     * Gives the default payment method screen its presenter, which makes the chosen method the
     * default through the payment backend.
     */
    public void attach(SelectDefaultPaymentMethodsContract.View view) {
        view.setPresenter(new SelectDefaultPaymentMethodsPresenter(view, paymentData));
    }

    /** What the pages of the bank transfer screen tell it (the arrow chosen). */
    protected final PaymentStateHolder paymentState = new PaymentStateHolder();

    /**
     * Gives the bank transfer screen its presenter, which loads the bills' transfer details and
     * makes a page of each.
     */
    public void attachPresenter(com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity activity) {
        List<String> ids = new ArrayList<>();
        for (IBill bill : activity.getPaymentDetails()) {
            ids.add(bill.getId());
        }
        activity.setPresenter(new BankTransferListPresenter(activity,
                new BankTransferListInteractor(new CardRepository(paymentData), paymentData, ids.toArray(new String[0])),
                new BaseBankTransferRouter(activity, this, ((HomeComponent) ServiceLocator.getComponent()).homeBuilder()),
                languageService, paymentState));
    }

    /**
     * A page of the bank transfer screen: a bill's transfer details, with the arrows to the
     * pages before and after it.
     */
    public static androidx.fragment.app.Fragment buildTransferFragment(com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer payment,
            IBill bill, boolean hasPrevious, boolean hasNext) {
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("BankTransferPaymentItemFragment.Items", payment);
        args.putSerializable("BankTransferPAymentItemFragment.BillItem", bill);
        args.putBoolean("LeftArrowParam", hasPrevious);
        args.putBoolean("RightArrowParam", hasNext);
        com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment fragment =
                new com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gives a bank transfer page its presenter. Its lifecycle reaches the presenter through the
     * main thread's queue, so that the presenter's onCreate, which fills the page, finds the
     * page's views created.
     */
    public void inject(com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment fragment) {
        BankTransferConfirmPresenter presenter = new BankTransferConfirmPresenter(fragment, null, paymentState, languageService);
        fragment.setPresenter(presenter);
        presenter.detachFromLifecycle();
        presenter.bindToLifecycle(fragment.getLifecycleObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
    }

    /** The add-card screen's extras: what the card is for, and the card processor's client token. */
    public static final String EXTRA_ADD_CARD_PURPOSE = "PARAM_PURPOSE";
    public static final String EXTRA_ADD_CARD_COUNT = "PARAM_COUNT";
    public static final String EXTRA_ADD_CARD_PRICE = "PARAM_PRICE";
    public static final String EXTRA_CLIENT_TOKEN = "BRAINTREE_CLIENT_TOKEN_EXTRA";
    /** The request code that the add-card screen is opened with. */
    public static final int ADD_CARD_REQUEST = 33;

    /**
     * The add-card screen, for a purpose ("billPayment", "topup", "setting") with the count and
     * price of what is paid, and the card processor's client token.
     */
    public static Intent createAddCardIntent(Context context, String purpose, String count, String price, String clientToken) {
        return screen(context, ADD_CARD).putExtra(EXTRA_ADD_CARD_PURPOSE, purpose).putExtra(EXTRA_ADD_CARD_COUNT, count)
                .putExtra(EXTRA_ADD_CARD_PRICE, price).putExtra(EXTRA_CLIENT_TOKEN, clientToken);
    }

    static Intent screen(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    public static Intent createFeedbackErrorIntent(Context context) {
        return new Intent(context, PaymentFeedbackErrorActivity.class);
    }

    public static Intent createSuccessIntent(Context context) {
        return screen(context, PAYMENT_SUCCESS);
    }

    /**
     * Gives the payment error feedback screen its presenter.
     */
    public static void createPresenter(PaymentFeedbackErrorContract.View view) {
        view.setPresenter(new PaymentFeedbackErrorPresenter(view,
                ((PaymentViewVisitor) ServiceLocator.getComponent()).getIntentFactory()));
    }

    @Override
    public Intent createPaymentIntent(Context context, Serializable data) {
        return screen(context, TOP_UP_HOST).putExtra(EXTRA_DATA, data);
    }

    @Override
    public Intent createPaymentIntentForSelection(Context context, Serializable amount, Serializable paymentData) {
        return screen(context, TOP_UP_HOST).putExtra(EXTRA_AMOUNT, amount).putExtra(EXTRA_DATA, paymentData);
    }

    @Override
    public Intent createPaymentIntentForMethod(Context context, Serializable amount, Serializable paymentData, com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails selectedCard) {
        return createPaymentIntentForSelection(context, amount, paymentData).putExtra(EXTRA_SELECTED, selectedCard);
    }

    @Override
    public Intent createPaymentIntentForItems(Context context, Serializable data, Serializable selectedPackage) {
        return screen(context, TOP_UP_HOST).putExtra(EXTRA_ITEMS, data).putExtra(EXTRA_SELECTED, selectedPackage);
    }

    @Override
    public Intent createBankTransferIntent(Context context, String mdn, String refId, String totalAmount) {
        return screen(context, BANK_TRANSFER).putExtra(EXTRA_MDN, mdn).putExtra(EXTRA_REF_ID, refId)
                .putExtra(EXTRA_AMOUNT, totalAmount);
    }

    @Override
    public Intent createHistoryIntent(Context context) {
        return screen(context, TOP_UP_HOST);
    }

    @Override
    public Intent createOverviewIntent(Context context) {
        return screen(context, HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public Intent createBillsIntent(Context context, List<? extends IBill> bills, Money amount) {
        return createBillPaymentIntent(context, bills, amount, false);
    }

    @Override
    public Intent createDeleteIntent(Context context, String cardId) {
        return screen(context, DELETE_SUCCESS).putExtra(EXTRA_CARD_ID, cardId);
    }

    @Override
    public Intent createCardSettingsIntent(Context context, String cardId, String mdn) {
        return screen(context, CARD_SETTINGS).putExtra(EXTRA_CARD_ID, cardId).putExtra(EXTRA_MDN, mdn);
    }

    @Override
    public Intent createSubscriptionPaymentIntent(Context context, List<? extends PayableItem> items, Money amount) {
        return screen(context, PAY_BILL).putExtra(EXTRA_ITEMS, new ArrayList<>(items)).putExtra(EXTRA_AMOUNT, amount);
    }

    @Override
    public Intent createBillPaymentIntent(Context context, List<? extends IBill> bills, Money amount, boolean payAmount) {
        return screen(context, PAY_BILL).putExtra(EXTRA_ITEMS, new ArrayList<>(bills)).putExtra(EXTRA_AMOUNT, amount)
                .putExtra(EXTRA_PAY_AMOUNT, payAmount);
    }

    @Override
    public ContentPaddable observePaymentMethods(Context context) {
        return null;
    }

    @Override
    public TaskStackBuilder createFeedbackAction(Context context, String source) {
        return TaskStackBuilder.create(context).addNextIntent(createOverviewIntent(context))
                .addNextIntent(createFeedbackErrorIntent(context).putExtra(EXTRA_SOURCE, source));
    }

    @Override
    public TaskStackBuilder createAddCardAction(Context context, String type, String cardDescription,
            String principalTransactionReference, String numberToShow, String maskedNumber) {
        return TaskStackBuilder.create(context).addNextIntent(createOverviewIntent(context))
                .addNextIntent(screen(context, ADD_CARD));
    }

    @Override
    public TaskStackBuilder createPayByLinkAction(Context context, String url, String recipientEmail, String amount) {
        return TaskStackBuilder.create(context).addNextIntent(createOverviewIntent(context))
                .addNextIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    @Override
    public Intent createAddBillingAddressIntent(Context context) {
        return screen(context, ADD_BILLING_ADDRESS);
    }
}

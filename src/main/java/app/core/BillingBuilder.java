package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import com.meldalio.oneapp.billing.components.activateebill.ActivateEbillActivity;
import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;
import com.meldalio.oneapp.billing.components.billdetails.elements.DownloadInvoiceView;
import com.meldalio.oneapp.billing.components.billingAccountDetail.BillingAccountActivity;
import com.meldalio.oneapp.billing.components.billdetails.view.BusinessBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billshistory.BillsHistoryActivity;
import com.meldalio.oneapp.billing.components.businessbilling.BusinessBillingPage;
import com.meldalio.oneapp.billing.components.itemizedbill.BillItemsFragment;
import com.meldalio.oneapp.billing.components.ebilllandingcardwidget.EbillLandingCardWidget;
import com.meldalio.oneapp.billing.components.ebillsuccessfeedback.EbillSuccessFeedbackActivity;
import com.meldalio.oneapp.billing.components.landing.BillingLandingFragment;
import com.meldalio.oneapp.billing.components.processingbillswidget.ProcessingBillsWidgetView;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationSelection;
import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.utils.DownloadStateManager;

import org.joda.time.DateTime;

import dagger.Lazy;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

/**
 * The billing area's builder and navigator: gives each billing screen, page and widget its
 * presenter, creates the cards the pages hold, and opens the billing screens and, for paying, the
 * payment flow.
 */
public class BillingBuilder implements BillingNavigator {

    static final String STATISTICS_SCREEN = "com.meldalio.oneapp.billing.components.billstatisticsgraph.BillStatisticsCardActivity";
    static final String BILLING_ACCOUNT_SCREEN = "com.meldalio.oneapp.billing.components.billingAccountDetail.BillingAccountActivity";
    static final String BILLS_HISTORY_SCREEN = "com.meldalio.oneapp.billing.components.billshistory.BillsHistoryActivity";
    static final String EBILL_ACTIVATION_SCREEN = "com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity";
    static final String ACTIVATE_EBILL_SCREEN = "com.meldalio.oneapp.billing.components.activateebill.ActivateEbillActivity";
    static final String EBILL_SUCCESS_SCREEN = "com.meldalio.oneapp.billing.components.ebillsuccessfeedback.EbillSuccessFeedbackActivity";
    static final String EBILL_ERROR_SCREEN = "com.meldalio.oneapp.billing.components.ebillerrorfeedback.EbillErrorFeedbackActivity";
    static final String BILL_DOCUMENTS_SCREEN = "com.meldalio.oneapp.billing.components.billdocuments.BillDocumentsActivity";
    public static final String EXTRA_BILL = "Param.Documents";
    /** The billing account (BillingAccountInfo.BillingAccountData) whose balance the screen shows. */
    public static final String EXTRA_BILLING_ACCOUNT = "BILLING_ACCOUNT_RESPONSE";

    private final BillRepository repository;
    final LanguageService languageService;
    private final DateFormatUtil dateFormatUtil;
    private final Lazy<IPaymentBuilder> paymentIntents;
    private final AccountRepository accountRepository;
    private final DownloadStateManager downloadStateManager;

    /** Set by the component: the profile (its e-mail verified or not), the billing settings and the tracker of the e-bill form. */
    public IServicePreferences profilePreferences;
    public IBillingSettings billingSettings;
    public AnalyticsTracker analyticsTracker;
    /** Set by the component: the home area's builder, the e-bill success screen's navigator. */
    public Lazy<HomeBuilder> homeBuilder;
    /** Set by the component: the environment (the base URL of the itemized bill's files) and the profile service (its PIN requests). */
    public ApiClientFactory apiClientFactory;
    public Lazy<ProfileService> profileService;
    /** Set by the component: the services area's data source, the user's services (the subscriptions widget's list). */
    public Lazy<DataSource> servicesDataSource;
    static final String SUBSCRIPTION_BILLS_SCREEN = "com.meldalio.oneapp.billing.components.subscriptionbillswidget.SubscriptionBillsListActivity";
    /** The service (a Serializable IService) whose bills the subscription bills screen lists. */
    public static final String EXTRA_SERVICE = "Param.Service";
    /** Set by the component: the payment settings (the methods a device's instalments are paid with). */
    public com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings paymentSettings;
    /** Set by the component: the phone numbers' tool (the pay-for-someone-else phone number entry). */
    public PhoneNumberTool phoneNumberTool;
    static final String PHONE_NUMBER_ENTRY_SCREEN = "com.meldalio.oneapp.billing.components.EnterIdentification.EnterMobilePhoneNumberActivity";
    static final String ACCOUNT_NUMBER_ENTRY_SCREEN = "com.meldalio.oneapp.billing.components.EnterIdentification.EnterBillingAccountNumberActivity";
    static final String BARCODE_SCANNER_SCREEN = "com.meldalio.oneapp.billing.components.barcodebillscanner.BarcodeBillScannerActivity";
    static final String BILL_AMOUNT_SCREEN = "com.meldalio.oneapp.billing.components.enterbillamount.EnterBillingAmountActivity";
    private BillingAccountSource billingAccountSource;
    static final String DEVICES_LIST_SCREEN = "com.meldalio.oneapp.billing.components.billingdevicelist.BillingDevicesListActivity";
    static final String DEVICE_DETAILS_SCREEN = "com.meldalio.oneapp.billing.components.devicedetails.DeviceDetailsActivity";

    public BillingBuilder(BillRepository repository, LanguageService languageService, Lazy<IPaymentBuilder> paymentIntents,
            AccountRepository accountRepository, DownloadStateManager downloadStateManager) {
        this.repository = repository;
        this.paymentIntents = paymentIntents;
        this.accountRepository = accountRepository;
        this.downloadStateManager = downloadStateManager;
        this.languageService = languageService;
        this.dateFormatUtil = new DateFormatUtil(languageService);
        accountRepository.bills = repository;
    }

    public BillRepository getRepository() {
        return repository;
    }

    // Presenters of the screens, pages and widgets.

    public void build(ResidentialBillingPage page) {
        page.setPresenter(new ResidentialBillingPresenter(page, this));
    }

    public void build(UnpaidBillsWidget widget, boolean selectable) {
        widget.setPresenter(new UnpaidBillsPresenter(widget, this, repository, selectable));
    }

    public void build(ProcessingBillsWidgetView widget, boolean initialized) {
        widget.setPresenter(new ProcessingBillsWidgetPresenter(widget, this, repository));
    }

    public void attachView(SubscriptionsContract.View widget) {
        widget.setPresenter(new SubscriptionsPresenter(widget, this, servicesDataSource.get()));
    }

    /** A subscription's bills: the paid bills of the screen's service. */
    public void attachView(SubscriptionBillsContract.BillsListView activity) {
        activity.setPresenter(new SubscriptionBillsPresenter(activity, this, repository));
    }

    /** The devices card of the residential page: the user's devices from the services data source. */
    public void attach(BillingDevicesWidgetContract.View widget) {
        widget.setPresenter(new BillingDevicesWidgetPresenter(widget, this, servicesDataSource.get()));
    }

    /** The devices list: the devices the screen was opened with. */
    public void attach(ServiceContract.ServicePresenter activity) {
        activity.setPresenter(new BillingDevicesListPresenter(activity, this));
    }

    /** A device's details, its instalments paid through the payment flow. */
    public void attachView(ServicePaymentContract.DeviceDetailsView activity) {
        activity.setPresenter(new ServicePaymentPresenter(activity, new ServicePaymentRouterImpl(activity.getViewContext(), paymentIntents.get()),
                new ServicePaymentInteractor(servicesDataSource.get()), paymentSettings, profileService.get()));
    }

    /** The bills that pay-for-someone-else looks up. */
    private synchronized BillingAccountSource billingAccountSource() {
        if (billingAccountSource == null) {
            billingAccountSource = new BillingAccountSource(repository);
        }
        return billingAccountSource;
    }

    /** Pay for someone else: the identification screen, its entry added by the identification type. */
    public void attachIdentificationView(EnterIdentificationContract.IdentificationView activity) {
        activity.setPresenter(new EnterIdentificationPresenterImpl(activity, billingSettings, languageService));
    }

    /** The identification screen's entry (phone number or billing account number) and its bill's lookup. */
    public void attachView(PayForSomeoneContract.PayForSomeoneEntryView view) {
        view.setPresenter(new PayForSomeoneEntryPresenter(view, new PayForSomeoneRouter(view.getViewContext(), this, view.showError()),
                new PayForSomeoneBillPresenterImpl(accountRepository, billingAccountSource()), billingSettings, languageService, phoneNumberTool));
    }

    /** The barcode scanner of a bill to pay for someone else. */
    public void inject(BarcodeScannerContract.View activity) {
        activity.setPresenter(new BarcodeScannerPresenter(activity, this));
    }

    /** The amount screen of a bill to pay for someone else, the bill looked up there when it was scanned. */
    public void bindEnterBillingAmountView(com.meldalio.oneapp.billing.components.enterbillamount.EnterBillingAmountActivity activity) {
        activity.setPresenter(new BillAmountPresenter(activity, new BillLookupPresenterImpl(accountRepository, billingAccountSource()),
                languageService, billingSettings));
    }

    /** The amount entry of that screen, going on to the payment area's pay-bills screen. */
    public void bindEnterAmountView(com.meldalio.oneapp.billing.components.enterbillamountwidget.EnterAmountView view) {
        view.setPresenter(new EbillAmountEntryPresenterImpl(view, new EbillAmountEntryRouter(view.getContext(), paymentIntents.get()),
                languageService, billingSettings, apiClientFactory));
    }

    /** The billing accounts page: the accounts (through their interactor) and their e-bill options. */
    public void inject(com.meldalio.oneapp.billing.components.allbillingaccountlisting.BillingAccountListingPage page) {
        accountRepository.accounts = billingAccountSource();
        page.setPresenter(new BillingAccountListingPresenter(page, new BillingAccountsRouter(page.getViewContext(), this),
                new BillingAccountsPresenter(accountRepository, billingAccountSource()), repository));
    }

    public void ebillLandingCardComponent(EbillLandingCardWidget widget) {
        widget.setPresenter(new EbillLandingCardPresenter(widget, this, repository));
    }

    /** The business page: the profile's companies and the chosen company's bills. */
    public void attach(com.meldalio.oneapp.billing.components.businessbilling.BusinessBillingPage page) {
        page.setPresenter(new BusinessBillingPresenter(page, this, profileService.get()));
    }

    /** Whether the customer has companies (a business customer, whose landing is the business page). */
    public io.reactivex.Observable<Boolean> isBusinessCustomer() {
        return profileService.get().getCompanies().map(companies -> !companies.isEmpty());
    }

    public void bindView(SelectBillingAccountActivity activity) {
        activity.setPresenter(new SelectBillingAccountPresenter(activity, this, repository));
    }

    public void attachView(BillDocumentsContract.View activity) {
        activity.setPresenter(new BillDocumentsPresenter(activity, this, accountRepository, downloadStateManager));
    }

    /** The e-bill activation screen of the billing account (its id and name, which the screen also reads). */
    public void setBillingAccount(ActivateEbillActivity activity, String billingAccountId, String billingAccountName) {
        activity.setPresenter(new ActivateEbillPresenter(activity, this, repository));
    }

    /** The notification form of the e-bill activation: one option row per notification type. */
    public void inject(NotificationFormCardView view) {
        view.setPresenter(new EbillNotificationPresenter(view, new DefaultOptionItemFactory(view.getContext()), languageService,
                analyticsTracker, profilePreferences, billingSettings));
    }

    public void bindEbillSuccessFeedbackView(EbillSuccessFeedbackActivity activity) {
        activity.setPresenter(new EbillSuccessFeedbackPresenter(activity, new EbillNotificationRouter(activity, homeBuilder.get()), languageService));
    }

    public void ebillErrorFeedbackComponent(com.meldalio.oneapp.billing.components.ebillerrorfeedback.EbillErrorFeedbackActivity activity) {
        activity.setPresenter(new EbillErrorFeedbackPresenter(activity));
    }

    public void bindItem(UnpaidBillListItem item, boolean checkable) {
        item.setPresenter(new UnpaidBillPresenter(item, this, languageService, dateFormatUtil));
    }

    /** Whether the view stands on a business billing page (its bills are a company's). */
    public static boolean isOnBusinessPage(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof BusinessBillingPage) {
                return true;
            }
        }
        return false;
    }

    /** The paid-bills card: the billed months of the card's customer. */
    public void attach(com.meldalio.oneapp.billing.components.paidbillswidget.PaidBillsWidget widget) {
        widget.setPresenter(new PaidBillsPresenter(widget, this, repository));
    }

    public void init(BillsHistoryActivity activity, boolean isB2b) {
        activity.setPresenter(new BillsHistoryPresenterImpl(activity, this, repository, isB2b));
    }

    /** The itemized bill: its pages, its export and the one-time-password check its download asks for. */
    public void attachView(BillItemsFragment fragment) {
        ItemizedBillDataInteractor interactor = new ItemizedBillDataInteractor(accountRepository, profileService.get(),
                new ChatNavigator(fragment.requireActivity()));
        fragment.setPresenter(new ItemizedBillPresenter(fragment, new ItemizedBillRouterImpl(fragment.requireContext()), interactor,
                billingSettings, dateFormatUtil, languageService, apiClientFactory));
    }

    public void attach(BillStatisticsContract.View activity) {
        activity.setPresenter(new BillStatisticsPresenter(activity, this, repository, languageService));
    }

    public void attach(BillingAccountActivity activity) {
        activity.setPresenter(new BillingAccountPresenter(activity, this, repository));
    }

    public void attach(ResidentialBillDetailsActivity activity) {
        activity.setPresenter(new BillDetailsPresenter(activity, this, repository));
    }

    /**
     * The invoice row of a bill: one document downloads (through the permission requester's
     * storage check) and opens in a viewer; several open the bill's documents screen.
     */
    public void attach(DownloadInvoiceView view, FragmentHelper permissionRequester) {
        DocumentDownloader downloader = new DocumentDownloader(permissionRequester, downloadStateManager, accountRepository);
        view.setPresenter(new DocumentPresenterImpl(view, downloader, new BillDocumentNavigator(view.getContext(), this)));
    }

    // Cards.

    /** The invoice row of a bill's details screen. */
    public DownloadInvoiceView createInvoiceView(Context context, DetailedBill bill, Observable<LifecycleEvent> lifecycle) {
        DownloadInvoiceView view = new DownloadInvoiceView(context, new FragmentHelper(null, context));
        view.bindToLifecycle(lifecycle);
        view.setBillDetails(bill);
        view.setOnClickListener(v -> {
            if (view.mPresenter.openBillDocument(bill)) {
                view.showDownloadProgress();
            }
        });
        return view;
    }

    /** The notification form card of the e-bill activation, for the account's options. */
    public ActivateEbillView createNotificationForm(Context context, EbillNotificationSelection selection) {
        return new NotificationFormCardView(context, selection);
    }

    /** The unpaid-bills card of a billing page, for the customer the payload names (if any). */
    public UnpaidBillsWidget createUnpaidBillsWidget(Context context, Object payload) {
        return new UnpaidBillsWidget(context, true, payload, null);
    }

    /** The paid-bills card of a billing page, for the customer the payload names (if any). */
    public com.meldalio.oneapp.billing.components.paidbillswidget.PaidBillsWidget createPaidBillsWidget(Context context, Object payload) {
        return new com.meldalio.oneapp.billing.components.paidbillswidget.PaidBillsWidget(context, payload);
    }

    /** The processing-bills card of a billing page. */
    public ProcessingBillsWidgetView createProcessingBillsWidget(Context context) {
        return new ProcessingBillsWidgetView(context);
    }

    /** The e-bill card of a billing page; it shows and hides itself within the page's container. */
    public com.meldalio.oneapp.billing.components.subscriptionswidget.SubscriptionsWidgetView createSubscriptionsWidget(Context context) {
        return new com.meldalio.oneapp.billing.components.subscriptionswidget.SubscriptionsWidgetView(context);
    }

    /** The devices card of a billing page; it shows and hides itself within the page's container. */
    public com.meldalio.oneapp.billing.components.billingdeviceswidget.BillingDevicesWidgetView createDevicesWidget(Context context,
            android.view.ViewGroup container) {
        return new com.meldalio.oneapp.billing.components.billingdeviceswidget.BillingDevicesWidgetView(context, container);
    }

    /** The pay-for-other-bills card of a billing page. */
    public com.meldalio.oneapp.billing.components.payforotherbills.PayForOtherBillsCardView createPayForOtherBillsCard(Context context) {
        return new com.meldalio.oneapp.billing.components.payforotherbills.PayForOtherBillsCardView(context, this);
    }

    public EbillLandingCardWidget createEbillLandingCard(Context context, android.view.ViewGroup container) {
        return new EbillLandingCardWidget(context, container);
    }

    /** An ISO date in the billing screens' date format. */
    public String formatDate(String isoDate) {
        return dateFormatUtil.format(languageService.getString(R.string.billing_date_format), new DateTime(isoDate));
    }

    // Navigation.

    public void openBillDetails(Context context, String billId) {
        context.startActivity(ResidentialBillDetailsActivity.newIntent(context, ResidentialBillDetailsActivity.class, billId, false));
    }

    public void openBusinessBillDetails(Context context, String billId) {
        context.startActivity(ResidentialBillDetailsActivity.newIntent(context, BusinessBillDetailsActivity.class, billId, false));
    }

    public void openBillingAccount(Context context, BillingAccountInfo.BillingAccountData account) {
        context.startActivity(new Intent().setClassName(context, BILLING_ACCOUNT_SCREEN).putExtra(EXTRA_BILLING_ACCOUNT, account));
    }

    /** The documents screen of a bill with several documents. */
    public static Intent createBillDocumentListIntent(Context context, DetailedBill bill) {
        return new Intent().setClassName(context, BILL_DOCUMENTS_SCREEN).putExtra(EXTRA_BILL, bill);
    }

    /** The bill's itemized lines, in the screen's full bottom sheet. */
    public void openItemizedBill(Context context, DetailedBill bill) {
        BillItemsFragment fragment = new BillItemsFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString(BillItemsFragment.BILL_ID_KEY, bill.getId());
        arguments.putString(BillItemsFragment.MSISDN_KEY, bill.getDownloadConfirmationMSISDN());
        fragment.setArguments(arguments);
        com.meldalio.oneapp.core.base.BaseActivity.Companion.fromContext(context).openFullBottomSheetFragment(fragment);
    }

    /** E-bill's activation, starting with the choice of the billing account. */
    public void openEbillActivation(Context context) {
        context.startActivity(new Intent().setClassName(context, EBILL_ACTIVATION_SCREEN));
    }

    /** E-bill's activation for the billing account (its id and name). */
    public void openActivateEbill(Context context, String billingAccountId, String billingAccountName) {
        context.startActivity(new Intent().setClassName(context, ACTIVATE_EBILL_SCREEN)
                .putExtra("Param.BillingAccountId", billingAccountId).putExtra("Param.BillingAccountName", billingAccountName));
    }

    /** E-bill's success feedback: the billing account's name and the notification options now active. */
    public void openEbillSuccess(Context context, String billingAccountName, List<EbillNotificationOption> options) {
        context.startActivity(new Intent().setClassName(context, EBILL_SUCCESS_SCREEN).putExtra("Param.BillingAccountName", billingAccountName)
                .putExtra("Param.Options", options.toArray(new EbillNotificationOption[0])));
    }

    /** E-bill's error feedback: the activation of the billing account (its name) failed. */
    public void openEbillError(Context context, String billingAccountName) {
        context.startActivity(new Intent().setClassName(context, EBILL_ERROR_SCREEN).putExtra("Param.BillingAccountName", billingAccountName));
    }

    /** Gives the dashboard bill card its presenter. */
    public void billCardComponent(com.meldalio.oneapp.billing.components.dashboard.listitems.BillCardView view) {
        view.setPresenter(new BillCardPresenter(view, repository, this));
    }

    public void openSubscriptionBills(Context context, com.meldalio.oneapp.serviceinterface.data.entities.service.IService service) {
        context.startActivity(new Intent().setClassName(context, SUBSCRIPTION_BILLS_SCREEN).putExtra(EXTRA_SERVICE, (Serializable) service));
    }

    /** The list of the user's devices. */
    public void openDevicesList(Context context, List<com.meldalio.oneapp.serviceinterface.data.entities.service.IService> devices) {
        context.startActivity(new Intent().setClassName(context, DEVICES_LIST_SCREEN)
                .putExtra("BillingDevicesListContract.Devices", new java.util.ArrayList<>(devices)));
    }

    /** A device's details (the device a service of the user's, by its id). */
    public void openDeviceDetails(Context context, String deviceId) {
        context.startActivity(new Intent().setClassName(context, DEVICE_DETAILS_SCREEN).putExtra("DeviceDetailsContract.DeviceId", deviceId));
    }

    /** Pay for someone else: the identification screen of the way chosen (or the barcode scanner). */
    public void openPayForSomeone(Context context, BillingIdentificationMethod method) {
        String screen = method == BillingIdentificationMethod.BARCODE_SCAN ? BARCODE_SCANNER_SCREEN
                : method == BillingIdentificationMethod.BILLING_ACCOUNT_NUMBER ? ACCOUNT_NUMBER_ENTRY_SCREEN : PHONE_NUMBER_ENTRY_SCREEN;
        context.startActivity(new Intent().setClassName(context, screen));
    }

    /** The amount screen of someone else's bill: its identifier (or scanned code) and, when known, its amount due. */
    public void openBillAmount(Context context, BillingIdentificationMethod method, String identifier, Money amount) {
        context.startActivity(new Intent().setClassName(context, BILL_AMOUNT_SCREEN).putExtra("Param.BillIdentificationMethod", method)
                .putExtra("Param.MobileOrBillingNumberOrScannedResult", identifier).putExtra("Param.BillAmountDue", amount));
    }

    public void openStatistics(Context context) {
        context.startActivity(new Intent().setClassName(context, STATISTICS_SCREEN));
    }

    /** The payment flow (the payment area's pay-bills screen) for the given bills and their total. */
    public void openPayment(Context context, List<? extends IBill> bills, Money total) {
        Intent intent = paymentIntents.get().createBillsIntent(context, bills, total);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The payment flow for the amounts due of billing accounts. */
    public void openAccountPayment(Context context, List<? extends PayableItem> accounts, Money total) {
        context.startActivity(paymentIntents.get().createSubscriptionPaymentIntent(context, accounts, total));
    }

    // BillingNavigator.

    @Override
    public ScrollableTab createTab(Context context, Object obj) {
        throw new UnsupportedOperationException("createTab");
    }

    @Override
    public View createView(Context context) {
        return new ResidentialBillingPage(context, null);
    }

    /** The e-bill tab: the billing accounts with their e-bill options. */
    @Override
    public View createEbillView(Context context) {
        return new com.meldalio.oneapp.billing.components.allbillingaccountlisting.BillingAccountListingPage(context);
    }

    /** The billing landing (the home screen's bills tab) for the customer the payload names. */
    @Override
    public BaseHomeFragment createScreen(Object obj) {
        return BillingLandingFragment.newInstance(obj);
    }

    /** The paid bills of a month (month, year), of the business customer when the flag is set. */
    @Override
    public Intent newIntent(Context context, int firstValue, int secondValue, boolean flag) {
        return new Intent().setClassName(context, BILLS_HISTORY_SCREEN)
                .putExtra("month", firstValue).putExtra("year", secondValue).putExtra("isB2b", flag);
    }

    @Override
    public Intent newIntent(Context context, Serializable screenUniqueId) {
        throw new UnsupportedOperationException("newIntent");
    }

    @Override
    public Intent newIntent(Context context, String vinNumber) {
        throw new UnsupportedOperationException("newIntent");
    }

    @Override
    public Intent newIntent(Context context, String billingAccountId, String identificationValue) {
        throw new UnsupportedOperationException("newIntent");
    }

    @Override
    public Intent newIntent(Context context, String billingAccountId, String screenUniqueId, String documentId,
            boolean isFilterVisible, boolean isBottomNavigationVisible) {
        throw new UnsupportedOperationException("newIntent");
    }
}

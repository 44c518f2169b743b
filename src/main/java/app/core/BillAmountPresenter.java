/*
 * Builds the amount-entry widget for a bill lookup and wires it into the screen. onCreate reads
 * the identifier from the view. For barcode scans it pulls the bill number out with the configured
 * pattern, then either starts a remote lookup through the interactor or takes the amount from the
 * barcode. With a lookup, no widget is shown until showBill receives the DetailedBill. Both paths
 * then build an EnterAmountView, bind it to the lifecycle and hook the Next button to it. loadBill
 * gives the interactor's stream its network error handling, whose retry goes back to the
 * interactor through BillRefreshTask.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.billing.components.enterbillamountwidget.EnterAmountView;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import io.reactivex.schedulers.Schedulers;

public final class BillAmountPresenter extends BasePresenter<BillLookupContract.BillAmountView, MvpRouter, BillLookupContract.BillLookupPresenter> implements BillLookupContract.BillLookupView {
    protected LanguageService resourceProvider;
    protected IBillingSettings settings;

    public BillAmountPresenter(BillLookupContract.BillAmountView billAmountView, BillLookupContract.BillLookupPresenter billLookupPresenter, LanguageService languageService, IBillingSettings iBillingSettings) {
        super(billAmountView, billLookupPresenter);
        this.resourceProvider = languageService;
        this.settings = iBillingSettings;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger.debug("Pay for someone else - Barcode result - " + this.mView.getBillIdentifier(), new Object[0]);
        String billIdentifier = this.mView.getBillIdentifier();
        // Only barcode input is parsed, so account and phone identifiers pass through unchanged
        // and the amount starts null.
        boolean isBarcodeScan = BillingIdentificationMethod.BARCODE_SCAN.equals(this.mView.getInputType());
        Double amount = null;
        if (isBarcodeScan) {
            // find() searches anywhere in the raw text, and group 1 becomes the bill number, so
            // the configured pattern needs a capturing group. For example, pattern B(\d+) on B123X
            // gives 123. Without a match the raw identifier is kept.
            Matcher matcher = Pattern.compile(this.settings.getPayForSomeoneElseBarcodePatternForBill()).matcher(this.mView.getBillIdentifier());
            if (matcher.find()) {
                Logger.debug("Pay for someone else - Bill match found - " + matcher.group(1), new Object[0]);
                billIdentifier = matcher.group(1);
            }
            // Returns before any widget exists, and the barcode amount pattern is never consulted;
            // showBill builds the widget once the fetched bill arrives.
            if (this.settings.isAmountFetchForPayForSomeoneElseEnabled()) {
                this.mInteractor.fetchAmount(billIdentifier);
                return;
            }
            String amountPattern = this.settings.getPayForSomeoneElseBarcodePatternForAmount();
            // A null or empty amount pattern leaves the amount null.
            if (amountPattern != null && !amountPattern.isEmpty()) {
                // Matched against the whole raw identifier, not the extracted bill number.
                Matcher matcher2 = Pattern.compile(this.settings.getPayForSomeoneElseBarcodePatternForAmount()).matcher(this.mView.getBillIdentifier());
                if (matcher2.find()) {
                    try {
                        Logger.debug("Pay for someone else - Amount match found - " + matcher2.group(1), new Object[0]);
                        // A group such as 12.50 parses to 12.5. Text that Double cannot parse is
                        // logged and the amount stays null.
                        amount = Double.parseDouble(matcher2.group(1));
                    } catch (NumberFormatException e) {
                        Logger.error(e);
                    }
                }
            }
        }
        boolean hasAmount;
        // An amount the view already holds replaces any barcode amount, and only this case sets
        // hasAmount, so a barcode-parsed amount is passed with hasAmount false.
        if (this.mView.getAmount() != null) {
            amount = this.mView.getAmount().getValue();
            hasAmount = true;
        } else {
            hasAmount = false;
        }
        EnterAmountView enterAmountView = new EnterAmountView(this.mView.getViewContext(), this.mView.getInputType(), billIdentifier, amount, hasAmount, new BillAmountLoadingListener(this));
        enterAmountView.bindToLifecycle(this.mLifecycleObservable);
        this.mView.showAmountView(enterAmountView);
        // Runs after the widget is built, so the screen takes the widget's input value rather than
        // the raw scan.
        this.mView.setBillIdentifier(enterAmountView.getInputValue());
        this.mView.setNextClickListener(new AmountViewClickListener(enterAmountView));
    }

    @Override
    public final void updateHint() {
        // Input types other than the three listed leave the hint unchanged.
        switch (this.mView.getInputType()) {
            case BILLING_ACCOUNT_NUMBER:
                this.mView.setHint(this.resourceProvider.getString(BillingResources.Strings.bill_lookup_account_number_hint, new Object[0]));
                return;
            case MOBILE_PHONE_NUMBER:
                this.mView.setHint(this.resourceProvider.getString(BillingResources.Strings.bill_lookup_phone_number_hint, new Object[0]));
                return;
            case BARCODE_SCAN:
                this.mView.setHint(this.resourceProvider.getString(BillingResources.Strings.bill_lookup_barcode_hint, new Object[0]));
                return;
            default:
                return;
        }
    }

    @Override
    public final void showBill(DetailedBill bill) {
        this.mView.setLoading(false);
        String billIdentifier = this.mView.getBillIdentifier();
        // Same bill-number extraction as onCreate, so the widget gets the extracted number rather
        // than the raw scan.
        if (BillingIdentificationMethod.BARCODE_SCAN.equals(this.mView.getInputType())) {
            Matcher matcher = Pattern.compile(this.settings.getPayForSomeoneElseBarcodePatternForBill()).matcher(this.mView.getBillIdentifier());
            if (matcher.find()) {
                Logger.debug("Pay for someone else - Bill match found - " + matcher.group(1), new Object[0]);
                billIdentifier = matcher.group(1);
            }
        }
        Double amount;
        boolean hasAmount;
        // hasAmount is true only when both the amount due and its value are present; otherwise the
        // widget gets no amount.
        if (bill.getAmountDue() != null && bill.getAmountDue().getValue() != null) {
            amount = bill.getAmountDue().getValue();
            hasAmount = true;
        } else {
            amount = null;
            hasAmount = false;
        }
        EnterAmountView enterAmountView = new EnterAmountView(this.mView.getViewContext(), this.mView.getInputType(), billIdentifier, amount, hasAmount, new BillAmountVisibilityListener(this));
        // The bill arrives after the screen was created: the amount view is created first.
        enterAmountView.bindToLifecycle(this.mLifecycleObservable.startWith(LifecycleEvent.CREATE));
        this.mView.showAmountView(enterAmountView);
        this.mView.setBillIdentifier(enterAmountView.getInputValue());
        this.mView.setNextClickListener(new AmountViewClickListener(enterAmountView));
    }

    /** The screen is back in front: the lookup runs again if one ran. */
    @Override
    public final void refresh() {
        this.mInteractor.refresh();
    }

    @Override
    public final void showLoading() {
        this.mView.setLoading(true);
    }

    @Override
    public final NetworkErrorComposer<StreamData<DetailedBill>> loadBill() {
        NetworkErrorComposerFactory.getInstance();
        Context viewContext = this.mView.getViewContext();
        BillLookupContract.BillLookupPresenter interactor = this.mInteractor;
        // On retry the composer runs this task, which calls the interactor's refresh and so
        // repeats the last fetchAmount.
        BillRefreshTask refreshTask = new BillRefreshTask(interactor);
        ErrorAction closeHostAction = new ErrorAction("Action.CloseHost");
        return NetworkErrorComposerFactory.create(viewContext, refreshTask, Schedulers.io(), closeHostAction, true);
    }

    @Override
    public final String getErrorMessage(Throwable th) {
        // Returns the server error's message for a RetrofitException that carries an error, with a
        // null or empty message turned into an empty string. Any other throwable yields null.
        if ((th instanceof RetrofitException) && ((RetrofitException) th).error != null) {
            String message = ((RetrofitException) th).error.getMessage();
            if (message == null || message.isEmpty()) {
                message = "";
            } else {
                message = ((RetrofitException) th).error.getMessage();
            }
            return message;
        }
        return null;
    }
}

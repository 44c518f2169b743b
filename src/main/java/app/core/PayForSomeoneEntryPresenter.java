package app.core;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The identifier entry of the pay-for-someone-else identification screen (a phone number or a
 * billing account number): its field's rules, the phone book behind the field's action button,
 * and the main action: with the amount fetch of the billing settings on, the bill is looked up
 * (refused when the backend knows no bill of that identifier) and its amount due goes on to the
 * amount screen; else the identifier goes on alone.
 */
public final class PayForSomeoneEntryPresenter extends BasePresenter<PayForSomeoneContract.PayForSomeoneEntryView,
        PayForSomeoneContract.PayForSomeoneActionView, PayForSomeoneContract.PayForSomeonePresenter>
        implements PayForSomeoneContract.PayForSomeoneBillView {

    static final int PICK_CONTACT = 0x0b17;

    private final IBillingSettings settings;
    private final LanguageService languageService;
    private final PhoneNumberTool phoneNumberTool;
    private ConsentForm form;

    public PayForSomeoneEntryPresenter(PayForSomeoneContract.PayForSomeoneEntryView view, PayForSomeoneContract.PayForSomeoneActionView router,
            PayForSomeoneContract.PayForSomeonePresenter interactor, IBillingSettings settings, LanguageService languageService,
            PhoneNumberTool phoneNumberTool) {
        super(view, router, interactor);
        this.settings = settings;
        this.languageService = languageService;
        this.phoneNumberTool = phoneNumberTool;
    }

    private boolean isPhoneNumber() {
        return mView.showError() == BillingIdentificationMethod.MOBILE_PHONE_NUMBER;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FormFieldBuilder rules;
        if (isPhoneNumber()) {
            mView.setupPhoneNumberView();
            mView.setKeyboardType(KeyboardType.PHONENUMBER);
            rules = FormFieldBuilder.create(FormFieldType.PHONE_NUMBER,
                    languageService.getString(R.string.billing_pay_for_someone_phone_number_error, new Object[0]));
        } else {
            mView.setKeyboardType(KeyboardType.ALPHANUMERIC);
            rules = FormFieldBuilder.create(FormFieldType.REQUIRED,
                    languageService.getString(BillingResources.Strings.enter_amount_required_error, new Object[0]));
            java.util.regex.Pattern pattern = settings.getBillIdentificationMethods().getBillingAccountNumberSettings().getBillIdentifierInputPattern();
            if (pattern != null) {
                rules.addRule(FormFieldType.PATTERN(pattern),
                        languageService.getString(BillingResources.Strings.enter_amount_account_number_pattern_error, new Object[0]));
            }
        }
        form = ConsentForm.create(false).addField(mView.getPhoneNumberField().bindValidator(rules));
        // The number picked in the phone book.
        mCompositeDisposable.add(mView.getActivityResultObservable()
                .filter(result -> result.requestCode == PICK_CONTACT && result.resultCode == Activity.RESULT_OK && result.data != null)
                .subscribe(result -> {
                    String number = pickedNumber(result.data);
                    if (number != null) {
                        mView.setPhoneNumber(number);
                    }
                }, error -> Logger.error(error)));
    }

    private String pickedNumber(Intent data) {
        if (data.getData() == null) {
            return null;
        }
        try (Cursor cursor = mView.getViewContext().getContentResolver().query(data.getData(),
                new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The identifier entered: a phone number normalized, an account number as typed. */
    String getIdentifier() {
        String value = mView.getPhoneNumberField().getValue();
        return isPhoneNumber() ? phoneNumberTool.normalize(value) : value.trim();
    }

    /** Whether the amount fetch is on (the bill is looked up before its amount is entered). */
    static boolean isEnabled(Boolean amountFetch) {
        return Boolean.TRUE.equals(amountFetch);
    }

    /** Looks the entered identifier's bill up. */
    static void reload(PayForSomeoneEntryPresenter presenter) {
        presenter.mInteractor.loadDetailedBill(presenter.getIdentifier());
    }

    @Override
    public void primaryAction() {
        if (!form.validate()) {
            return;
        }
        Observable<Boolean> amountFetch = Observable.just(settings.isAmountFetchForPayForSomeoneElseEnabled());
        mCompositeDisposable.add(amountFetch.filter(EnabledPredicate.INSTANCE).subscribe(new ReloadConsumer(this)));
        mCompositeDisposable.add(amountFetch.filter(enabled -> !isEnabled(enabled)).subscribe(enabled -> submit()));
    }

    @Override
    public void secondaryAction() {
        BaseActivity.Companion.fromContext(mView.getViewContext()).startActivityForResult(
                new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT);
    }

    /** The identifier goes on to the amount screen without an amount. */
    @Override
    public void submit() {
        mRouter.openPayment(null, getIdentifier(), null);
    }

    /** A refused lookup: the entry is back to its input, the refusal told on the field. */
    @Override
    public void reset() {
        mView.setToggleChecked(false);
        mView.getPhoneNumberField().setError(languageService.getString(R.string.billing_pay_for_someone_not_found, new Object[0]));
    }

    @Override
    public void showBill(DetailedBill bill) {
        mView.setToggleChecked(false);
        mRouter.openPayment(bill.getPaymentType(), getIdentifier(), bill.getAmountDue());
    }

    @Override
    public void showLoading() {
        mView.setToggleChecked(true);
    }

    @Override
    public StreamComposer<StreamData<DetailedBill>> getBillStream() {
        return NetworkErrorComposerFactory.create(mView.getViewContext(), new RefreshRunnable(mInteractor), Schedulers.io(), null);
    }
}

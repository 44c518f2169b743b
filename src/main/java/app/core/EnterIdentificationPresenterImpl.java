/*
 * Builds the identification screen on creation from the view's identification type. It adds a
 * billing account number entry for BILLING_ACCOUNT_NUMBER and a mobile phone entry for every other
 * type. The added entry's toggle listener drives the view's loading indicator, and a
 * ViewClickListener wrapping the entry becomes the view's click handler. getErrorMessage turns the
 * cause of a RetrofitException into display text.
 */
package app.core;

import com.meldalio.oneapp.billing.components.EnterbillingaccountnumberView.EnterBillingAccountNumberView;
import com.meldalio.oneapp.billing.components.EnterphonenumberView.EnterMobilePhoneNumberView;
import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;
import com.meldalio.oneapp.core.api.exception.RetrofitException;

public final class EnterIdentificationPresenterImpl extends BasePresenter<EnterIdentificationContract.IdentificationView, MvpRouter, BaseInteractor<?>> implements EnterIdentificationPresenter {
    protected IBillingSettings settings;
    protected LanguageService languageService;

    public EnterIdentificationPresenterImpl(EnterIdentificationContract.IdentificationView identificationView, IBillingSettings settings, LanguageService languageService) {
        super(identificationView, null, null);
        this.settings = settings;
        this.languageService = languageService;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Every type other than BILLING_ACCOUNT_NUMBER, including BARCODE_SCAN, falls through to
        // the phone number entry.
        if (mView.getIdentificationType().equals(IdentificationType.BILLING_ACCOUNT_NUMBER)) {
            EnterBillingAccountNumberView enterBillingAccountNumberView = new EnterBillingAccountNumberView(mView.getViewContext(), new BillingAccountToggleListener(this));
            mView.addItem(enterBillingAccountNumberView);
            mView.setClickListener(new ViewClickListener(enterBillingAccountNumberView));
            // When the amount-fetch setting is on, a fixed localized message is shown instead of
            // the entry's getBillStream() value.
            if (settings.isAmountFetchForPayForSomeoneElseEnabled()) {
                mView.setMessage(languageService.getString(BillingResources.Strings.FETCH_AMOUNT_MESSAGE, new Object[0]));
            } else {
                mView.setMessage(enterBillingAccountNumberView.getBillStream());
            }
        } else {
            EnterMobilePhoneNumberView enterMobilePhoneNumberView = new EnterMobilePhoneNumberView(mView.getViewContext(), new MobilePhoneToggleListener(this));
            mView.addItem(enterMobilePhoneNumberView);
            mView.setClickListener(new ViewClickListener(enterMobilePhoneNumberView));
            mView.setMessage(enterMobilePhoneNumberView.getBillStream());
        }
    }

    @Override
    public final String getErrorMessage(Throwable th) {
        if (th instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) th;
            if (retrofitException.getCause() != null) {
                String message = retrofitException.getCause().getMessage();
                if (message == null || message.isEmpty()) {
                    return "";
                }
                return retrofitException.getCause().getMessage();
            }
        }
        return null;
    }
}

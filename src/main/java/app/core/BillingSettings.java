package app.core;

import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;

/**
 * The billing settings as this build has them: the CMS's billing module is not loaded, so the
 * e-bill form shows no e-mail change label; the settings of screens not yet built are not there.
 */
public class BillingSettings implements IBillingSettings {

    @Override
    public boolean showEmailChangeLabel() {
        return false;
    }

    @Override
    public int getItemizedBillsListSize() {
        throw new UnsupportedOperationException("itemized bills settings are not in this build");
    }

    @Override
    public boolean isItemizedBillsPDFAllowed() {
        throw new UnsupportedOperationException("itemized bills settings are not in this build");
    }

    @Override
    public boolean isItemizedBillsCSVAllowed() {
        throw new UnsupportedOperationException("itemized bills settings are not in this build");
    }

    @Override
    public String getBillDownloadOtpPattern() {
        throw new UnsupportedOperationException("itemized bills settings are not in this build");
    }

    @Override
    public String getBillingCurrencyCode() {
        throw new UnsupportedOperationException("pay-for-someone settings are not in this build");
    }

    @Override
    public String getPayForSomeoneElseBarcodePatternForBill() {
        throw new UnsupportedOperationException("pay-for-someone settings are not in this build");
    }

    @Override
    public String getPayForSomeoneElseBarcodePatternForAmount() {
        throw new UnsupportedOperationException("pay-for-someone settings are not in this build");
    }

    @Override
    public boolean isAmountFetchForPayForSomeoneElseEnabled() {
        throw new UnsupportedOperationException("pay-for-someone settings are not in this build");
    }

    @Override
    public BillIdentificationMethods getBillIdentificationMethods() {
        throw new UnsupportedOperationException("pay-for-someone settings are not in this build");
    }
}

package app.core;

import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;

/**
 * The billing settings as this build has them: the CMS's billing module is not loaded, so the
 * e-bill form shows no e-mail change label, and the itemized bill takes the values below (a test
 * may change them); the settings of screens not yet built are not there.
 */
public class BillingSettings implements IBillingSettings {

    /** The itemized bill's page size, its export formats and the pattern of its one-time password. */
    public int itemizedBillsListSize = 20;
    public boolean itemizedBillsPdfAllowed = true;
    public boolean itemizedBillsCsvAllowed = true;
    public String billDownloadOtpPattern = "[0-9]{6}";

    @Override
    public boolean showEmailChangeLabel() {
        return false;
    }

    @Override
    public int getItemizedBillsListSize() {
        return itemizedBillsListSize;
    }

    @Override
    public boolean isItemizedBillsPDFAllowed() {
        return itemizedBillsPdfAllowed;
    }

    @Override
    public boolean isItemizedBillsCSVAllowed() {
        return itemizedBillsCsvAllowed;
    }

    @Override
    public String getBillDownloadOtpPattern() {
        return billDownloadOtpPattern;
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

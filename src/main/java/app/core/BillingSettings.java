package app.core;

import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;

/**
 * The billing settings as this build has them: the CMS's billing module is not loaded, so the
 * e-bill form shows no e-mail change label, and the itemized bill and pay for someone else take
 * the values below (a test may change them).
 */
public class BillingSettings implements IBillingSettings {

    /** The itemized bill's page size, its export formats and the pattern of its one-time password. */
    public int itemizedBillsListSize = 20;
    public boolean itemizedBillsPdfAllowed = true;
    public boolean itemizedBillsCsvAllowed = true;
    public String billDownloadOtpPattern = "[0-9]{6}";

    /**
     * Pay for someone else: the currency of the amounts, the bill and amount groups of a scanned
     * payment slip ("PAYSLIP|bill|amount"), whether the bill is looked up (its amount due fetched)
     * before the amount is entered, and the ways a bill can be identified.
     */
    public String billingCurrencyCode = "EUR";
    public String payForSomeoneElseBarcodePatternForBill = "^PAYSLIP\\|([^|]+)";
    public String payForSomeoneElseBarcodePatternForAmount = "\\|([0-9]+(?:\\.[0-9]+)?)$";
    public boolean amountFetchForPayForSomeoneElseEnabled = true;
    public IdentificationMethods billIdentificationMethods = new IdentificationMethods();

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
        return billingCurrencyCode;
    }

    @Override
    public String getPayForSomeoneElseBarcodePatternForBill() {
        return payForSomeoneElseBarcodePatternForBill;
    }

    @Override
    public String getPayForSomeoneElseBarcodePatternForAmount() {
        return payForSomeoneElseBarcodePatternForAmount;
    }

    @Override
    public boolean isAmountFetchForPayForSomeoneElseEnabled() {
        return amountFetchForPayForSomeoneElseEnabled;
    }

    @Override
    public BillIdentificationMethods getBillIdentificationMethods() {
        return billIdentificationMethods;
    }

    /** A way of identifying a bill: the pattern its identifier must match and the bill type it pays as. */
    public static class IdentifierSettings implements BillIdentifierSettings {
        public java.util.regex.Pattern billIdentifierInputPattern;
        public BillType billType;

        public IdentifierSettings(String billIdentifierInputPattern, BillType billType) {
            this.billIdentifierInputPattern = billIdentifierInputPattern == null ? null : java.util.regex.Pattern.compile(billIdentifierInputPattern);
            this.billType = billType;
        }

        @Override
        public java.util.regex.Pattern getBillIdentifierInputPattern() {
            return billIdentifierInputPattern;
        }

        @Override
        public BillType getBillType() {
            return billType;
        }
    }

    /** The ways someone else's bill can be identified besides the phone number (null: not offered). */
    public static class IdentificationMethods implements BillIdentificationMethods {
        public BillIdentifierSettings billingAccountNumberSettings = new IdentifierSettings("[A-Za-z0-9-]{3,20}", BillType.ACCOUNT);
        public BillIdentifierSettings barcodeScanSettings = new IdentifierSettings("[A-Za-z0-9-]{3,40}", BillType.BARCODE);

        @Override
        public BillIdentifierSettings getBillingAccountNumberSettings() {
            return billingAccountNumberSettings;
        }

        @Override
        public BillIdentifierSettings getBarcodeScanSettings() {
            return barcodeScanSettings;
        }
    }
}

package app.core;

import android.app.Activity;

/**
 * The barcode scanner's presenter: the first code scanned goes on to the amount screen as a
 * scanned bill (the amount screen takes the bill's identifier and amount out of it), and the
 * scanner closes; the scanner's later results of the same scan are dropped.
 */
public final class BarcodeScannerPresenter extends BasePresenter<BarcodeScannerContract.View, BillingBuilder, Object>
        implements BarcodeScannerContract.Presenter {

    private boolean scanned;

    public BarcodeScannerPresenter(BarcodeScannerContract.View view, BillingBuilder router) {
        super(view, router, null);
    }

    @Override
    public void onBarcodeScanned(String code) {
        if (scanned || code == null || code.isEmpty()) {
            return;
        }
        scanned = true;
        mRouter.openBillAmount(mView.getViewContext(), BillingIdentificationMethod.BARCODE_SCAN, code, null);
        if (mView.getViewContext() instanceof Activity) {
            ((Activity) mView.getViewContext()).finish();
        }
    }
}

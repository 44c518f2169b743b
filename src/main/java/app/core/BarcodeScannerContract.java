package app.core;

/**
 * The bill's barcode scanner of pay-for-someone-else: the screen shows its content until the
 * camera may be used, then scans; a scanned code goes on to its bill's amount.
 */
public final class BarcodeScannerContract {

    public enum ScanState {
        PRE_SCAN,
        ON_SCAN
    }

    public interface View extends MvpView<Presenter> {
        void onBarcodeScanned(String code);

        void onScanStatusChanged(boolean isScanActive);
    }

    public interface Presenter extends MvpPresenter {
        void onBarcodeScanned(String code);
    }
}

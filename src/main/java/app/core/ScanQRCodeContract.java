package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.components.barcodescanner.BarcodeScannerListItemView;
import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;

/**
 * The setup's step that scans the router's Wi-Fi code (its name and key) with the camera.
 */
public interface ScanQRCodeContract {

    /** The scan step's presenter. */
    interface ActivityViewContract extends MvpPresenter {
        void onCodeScanned(String code);
    }

    interface View extends BarcodeScannerCallback {
        void addScannedItem(BarcodeScannerListItemView item);

        void showLoading();

        void hideLoading();

        void disableScanning();

        Context getViewContext();

        void moveToNextScreen();

        void moveToStep(HgwSetupStep step);
    }
}

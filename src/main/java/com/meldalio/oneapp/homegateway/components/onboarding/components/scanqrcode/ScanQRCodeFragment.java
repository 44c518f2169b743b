/*
 * Drives the QR scan setup step. Scanner results arrive through
 * BarcodeScannerCallback.onCodeScanned and are passed to the presenter until disableScanning sets
 * the flag. The presenter is built with a ViewContextHelper around this fragment plus the device
 * and Wi-Fi repositories. Through the View contract it can append item views to the container and
 * switch between the loading and content states.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.scanqrcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.meldalio.oneapp.core.components.barcodescanner.BarcodeScannerListItemView;
import app.core.R;
import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.base.HgwSetupBaseFragment;

import app.core.BarcodeScannerCallback;
import app.core.ServiceLocator;
import app.core.HomeGatewayComponents;
import javax.inject.Inject;
import app.core.OnboardingComponent;
import app.core.ScanQRCodeContract;
import app.core.ScanQRCodePresenter;
import app.core.ViewContextHelper;

public class ScanQRCodeFragment extends HgwSetupBaseFragment<ScanQRCodeContract.ActivityViewContract>
        implements ScanQRCodeContract.View, BarcodeScannerCallback {
    @Inject
    public IHomeGatewayBuilder mBuilder;

    @BindView(2131296875)
    LinearLayout mContainer;
    @BindView(app.core.R.id.progress_bar)
    ProgressBar mProgress;

    /**
     * Works as a one-way latch: nothing in this class sets it back to false, so once it is set,
     * codes are ignored for the rest of this fragment instance's life.
     */
    private boolean scanDisabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hgw_scan_qr_code, container, false);
    }

    @Override
    public void initPresenter() {
        ((OnboardingComponent) ServiceLocator.getComponent()).inject(this);
        HomeGatewayComponents som = (HomeGatewayComponents) mBuilder;
        setPresenter(new ScanQRCodePresenter(ScanQRCodeFragment.this,
                new ViewContextHelper(ScanQRCodeFragment.this), som.deviceRepository,som.wifiRepository));
    }

    @Override
    public HgwSetupStep getSetupStep() {
        return HgwSetupStep.WIFI_CONNECTION_SCAN_QR;
    }

    @Override
    public final void onCodeScanned(String code) {
        // Codes that arrive after disableScanning are dropped without any signal; mPresenter comes
        // from the base class.
        if (!scanDisabled)
            mPresenter.onCodeScanned(code);
    }

    @Override
    public final void addScannedItem(BarcodeScannerListItemView item) {
        // Each item is appended to the end of the container, so items appear in the order they
        // were added.
        mContainer.addView(item);
    }

    @Override
    public final void showLoading() {
        mProgress.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the container's space in the layout while the progress
        // bar shows.
        mContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void hideLoading() {
        mProgress.setVisibility(View.INVISIBLE);
        mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void disableScanning() {
        scanDisabled = true;
    }
}

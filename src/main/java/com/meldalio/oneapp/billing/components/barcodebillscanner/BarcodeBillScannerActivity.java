/*
 * Runs a bill barcode scanning screen with two layouts: a pre-scan layout with content and a
 * continue button, and a scanning layout with the camera scanner. onCreate starts in pre-scan and
 * asks for the camera permission at once, and the continue button asks again. When the permission
 * is granted the screen switches to scanning and decodes continuously, handing each barcode's text
 * to the presenter. onPause and onResume pause and resume the barcode view along with the
 * activity.
 */
package com.meldalio.oneapp.billing.components.barcodebillscanner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;

import java.util.List;

import app.core.BarcodeScannerContract;
import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.ChatNavigator;
import javax.inject.Inject;
import app.core.BillingViewInjector;
import app.core.BarcodeScannerResourceIds;
import app.core.BillingScreenResourceIds;
import app.core.CoreScreenResourceIds;
import app.core.ScreenNameLogger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.ServiceLocator;
import io.reactivex.internal.functions.Functions;

public class BarcodeBillScannerActivity extends BaseActivity<BarcodeScannerContract.Presenter> implements
                                                                                               BarcodeScannerContract.View,
                                                                                               ScreenNameLogger {
    @Inject
    public BillingNavigator mBillingBuilder;

    @BindView(BillingScreenResourceIds.Ids.CONTENT_CONTAINER)
    ScrollView mContentContainer;
    @BindView(BillingScreenResourceIds.Ids.SCANNING_VIEW)
    RelativeLayout mScanningView;
    @BindView(BillingScreenResourceIds.Ids.BOTTOM_FLOATING_CONTAINER)
    RelativeLayout mBottomFloatingContainer;
    @BindView(CoreScreenResourceIds.Ids.BARCODE_VIEW)
    DecoratedBarcodeView mBarcodeView;
    @BindView(BillingScreenResourceIds.Ids.CONTINUE_BUTTON)
    AppButton mContinueButton;

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Sets the pre-scan layout before any permission result arrives, so the scanner stays
        // hidden until the camera is granted.
        updateScanState(BarcodeScannerContract.ScanState.PRE_SCAN);
        subscribeToCameraPermission();
        // Only grants reach the subscriber, so after a denial the pre-scan content stays up and
        // this button is the way to ask again; each tap starts a new subscription that is not
        // stored.
        mContinueButton.setOnClickListener(view -> subscribeToCameraPermission());
    }

    @Override
    public void setView() {
        setContentView(BillingScreenResourceIds.Layouts.BARCODE_BILL_SCANNER);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the camera preview while the activity is paused; onResume restarts it.
        mBarcodeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBarcodeView.resume();
    }

    /**
     * Changes screen layout based on the given {@link BarcodeScannerContract.ScanState} param. If it is either
     * {@code #PRE_SCAN} or not set (null), the content with the continue button is shown. Otherwise the scanning view is
     * shown and the content is hidden.
     * @param pState - {@link BarcodeScannerContract.ScanState} - It indicates which view will be visible and which one will be
     *               hidden.
     */
    private void updateScanState(BarcodeScannerContract.ScanState pState) {
        // Null is handled like PRE_SCAN, so only a non-null state other than PRE_SCAN shows the
        // scanner. Going back to pre-scan also stops decoding on the inner barcode surface, so no
        // results arrive while the content is shown.
        if (pState == null || pState == BarcodeScannerContract.ScanState.PRE_SCAN) {
            mScanningView.setVisibility(View.GONE);
            mBottomFloatingContainer.setVisibility(View.VISIBLE);
            mContentContainer.setVisibility(View.VISIBLE);
            ((BarcodeView) mBarcodeView.findViewById(BarcodeScannerResourceIds.Ids.BARCODE_SURFACE)).stopDecoding();
        } else {
            mScanningView.setVisibility(View.VISIBLE);
            mBottomFloatingContainer.setVisibility(View.GONE);
            mContentContainer.setVisibility(View.GONE);
        }
        // Runs in both branches, so the status text over the scanner is removed in either state.
        mBarcodeView.setStatusText(null);
    }

    /**
     * Requests the "Camera" permission. Once it is granted, the scanning view is shown and continuous scanning starts.
     */
    @SuppressLint("CheckResult")
    private void subscribeToCameraPermission() {
        (new ChatNavigator(this).requestPermission(Manifest.permission.CAMERA))
                .filter(granted -> granted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        granted -> {
                            // Runs on the main thread because of observeOn, after the filter has
                            // dropped denials; the layout switches to scanning before continuous
                            // decoding starts.
                            updateScanState(BarcodeScannerContract.ScanState.ON_SCAN);
                            mBarcodeView.decodeContinuous(new BarcodeCallback() {
                                @Override
                                public void barcodeResult(BarcodeResult result) {
                                    // Continuous decoding calls this for each result, not just the
                                    // first, and each text goes straight to the presenter.
                                    mPresenter.onBarcodeScanned(result.getText());
                                }

                                // Candidate points reported during decoding are not used.
                                @Override
                                public void possibleResultPoints(List<ResultPoint> resultPoints) {
                                }
                            });
                        },
                        Functions.ERROR_CONSUMER,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    /**
     * Injects the dependencies of this activity and its presenter.
     */
    @Override
    public void initPresenter() {
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ((BillingBuilder) mBillingBuilder).inject((BarcodeScannerContract.View) this);
    }

    /**
     * Sends a code to the presenter in the same way as the scanner callback, which calls the
     * presenter directly rather than going through this method.
     */
    @Override
    public final void onBarcodeScanned(String pCode) {
        mPresenter.onBarcodeScanned(pCode);
    }

    /**
     * Scan status changes are not acted on; the layout changes only through updateScanState.
     */
    @Override
    public final void onScanStatusChanged(boolean pIsScanActive) {
    }

    /**
     * No screen name is logged for this screen.
     */
    @Override
    public void logScreenName() {
    }

}

/*
 * Finds the content container, scanning view, bottom floating container, barcode view and continue
 * button of BarcodeBillScannerActivity by id in the given source view and stores them in its
 * fields. unbind nulls those fields and clears the activity reference, and it may run only once.
 */
package com.meldalio.oneapp.billing.components.barcodebillscanner;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.BillingScreenResourceIds;
import app.core.CoreScreenResourceIds;
import butterknife.internal.Utils;

public class BarcodeBillScannerActivity_ViewBinding implements Unbinder {
    private BarcodeBillScannerActivity target;

    public BarcodeBillScannerActivity_ViewBinding(BarcodeBillScannerActivity pTarget, View pSource) {
        target = pTarget;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in the message.
        pTarget.mContentContainer = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.CONTENT_CONTAINER, "field 'mContentContainer'", ScrollView.class);
        pTarget.mScanningView = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.SCANNING_VIEW, "field 'mScanningView'", RelativeLayout.class);
        pTarget.mBottomFloatingContainer = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.BOTTOM_FLOATING_CONTAINER, "field 'mBottomFloatingContainer'", RelativeLayout.class);
        // The barcode view's id comes from CoreScreenResourceIds, while the other ids come from
        // BillingScreenResourceIds, so the scanner layout must contain that shared view.
        pTarget.mBarcodeView = Utils.findRequiredViewAsType(pSource, CoreScreenResourceIds.Ids.BARCODE_VIEW, "field 'mBarcodeView'", DecoratedBarcodeView.class);
        pTarget.mContinueButton = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.CONTINUE_BUTTON, "field 'mContinueButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        BarcodeBillScannerActivity pTarget = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (pTarget == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        pTarget.mContentContainer = null;
        pTarget.mScanningView = null;
        pTarget.mBottomFloatingContainer = null;
        pTarget.mBarcodeView = null;
        pTarget.mContinueButton = null;
    }
}

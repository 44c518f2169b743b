/*
 * Fills FingerprintWidget's seven view fields by looking each id up under a root view, then clears
 * them all again on unbind. Every lookup is required and type-checked, so a missing id or wrong
 * view class fails at construction rather than leaving a null field. unbind works only once; a
 * second call throws IllegalStateException.
 */
package com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.R;
import butterknife.internal.Utils;

public class FingerprintWidget_ViewBinding implements Unbinder {

    /**
     * Kept until unbind, which uses it to reach the fields and then nulls it.
     */
    private FingerprintWidget target;

    public FingerprintWidget_ViewBinding(FingerprintWidget fingerprintWidget, View view) {
        this.target = fingerprintWidget;
        // Throws if the id is absent or the view is not a TextView; the quoted field name only
        // labels that error message.
        fingerprintWidget.mAuthenticationState = Utils.findRequiredViewAsType(view, R.id.authentication_state, "field 'mAuthenticationState'", TextView.class);
        fingerprintWidget.mAuthenticationStateDescription = Utils.findRequiredViewAsType(view, R.id.authentication_state_description, "field 'mAuthenticationStateDescription'", TextView.class);
        fingerprintWidget.mFingerPrintImageView = Utils.findRequiredViewAsType(view, R.id.fingerprint_image, "field 'mFingerPrintImageView'", ImageView.class);
        fingerprintWidget.mFingerPrintRecognitionStatus = Utils.findRequiredViewAsType(view, R.id.fingerprint_recognition_status, "field 'mFingerPrintRecognitionStatus'", TextView.class);
        fingerprintWidget.mEnterPinButton = Utils.findRequiredViewAsType(view, R.id.enter_pin_button, "field 'mEnterPinButton'", AppButton.class);
        fingerprintWidget.mFingerprintErrorIcon = Utils.findRequiredViewAsType(view, R.id.fingerprint_error_icon, "field 'mFingerprintErrorIcon'", ImageView.class);
        // CircleView lives in the same package as the widget, so no import is needed.
        fingerprintWidget.mCircleView = Utils.findRequiredViewAsType(view, R.id.circle_view, "field 'mCircleView'", CircleView.class);
    }

    @Override
    public void unbind() {
        FingerprintWidget fingerprintWidget = this.target;
        if (fingerprintWidget != null) {
            // Cleared first, so any later call finds null and reaches the throw below.
            this.target = null;
            fingerprintWidget.mAuthenticationState = null;
            fingerprintWidget.mAuthenticationStateDescription = null;
            fingerprintWidget.mFingerPrintImageView = null;
            fingerprintWidget.mFingerPrintRecognitionStatus = null;
            fingerprintWidget.mEnterPinButton = null;
            fingerprintWidget.mFingerprintErrorIcon = null;
            fingerprintWidget.mCircleView = null;
            return;
        }
        // Reached only when the bindings were already cleared or never set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

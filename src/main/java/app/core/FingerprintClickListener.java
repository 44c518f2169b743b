/*
 * Click listener that moves the fingerprint widget to PIN entry through the static
 * FingerprintWidget.switchToEnterPin.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint.FingerprintWidget;

public final class FingerprintClickListener implements View.OnClickListener {
    private final FingerprintWidget widget;

    public FingerprintClickListener(FingerprintWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        FingerprintWidget.switchToEnterPin(widget);
    }
}

/*
 * Wraps a continuously decoding camera view in a list row. Each decoded code's text goes to the
 * callback passed at construction. The camera runs only while the row is attached to a window: it
 * is resumed on attach and paused on detach.
 */
package com.meldalio.oneapp.core.components.barcodescanner;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.List;

import app.core.BarcodeScannerCallback;
import app.core.R;

/**
 * A list row holding the camera's code scanner: it decodes while shown and tells the callback the
 * text of each code.
 */
public class BarcodeScannerListItemView extends LinearLayout {

    private final BarcodeView barcodeView;

    public BarcodeScannerListItemView(Context context, final BarcodeScannerCallback callback) {
        super(context);
        barcodeView = new BarcodeView(context);
        barcodeView.setId(R.id.barcode_surface);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // decodeContinuous keeps decoding after each hit, so the callback may get the same code's
        // text many times while that code stays in view.
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                callback.onCodeScanned(result.getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        barcodeView.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pausing here stops the camera as soon as the row leaves the window, before the view is
        // detached.
        barcodeView.pause();
        super.onDetachedFromWindow();
    }
}

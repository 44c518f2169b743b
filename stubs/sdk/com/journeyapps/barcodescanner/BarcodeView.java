// Stand-in for the camera barcode scanner's preview (the camera is a device, not run here): it
// opens no camera; scan(text) stands for a frame in which a barcode of that text was decoded, and
// hands it to the callback while decoding is on and the preview is resumed.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BarcodeView extends FrameLayout {

    private BarcodeCallback callback;
    private boolean resumed;

    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void decodeContinuous(BarcodeCallback callback) {
        this.callback = callback;
    }

    public void stopDecoding() {
        callback = null;
    }

    public void resume() {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    /** A barcode of this text decoded from the camera: handed to the callback while decoding. */
    public boolean scan(String text) {
        BarcodeCallback current = callback;
        if (current == null || !resumed) {
            return false;
        }
        current.barcodeResult(new BarcodeResult(text));
        return true;
    }
}

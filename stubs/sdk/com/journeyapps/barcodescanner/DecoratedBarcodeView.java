// Stand-in for the camera barcode scanner's decorated view (the camera is a device, not run here):
// the BarcodeView among its children (or one of its own), with a status text.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DecoratedBarcodeView extends FrameLayout {

    private BarcodeView barcodeView;
    private TextView statusView;

    public DecoratedBarcodeView(Context context) {
        super(context);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Finds the first BarcodeView child on first call, or else adds a new one, and then keeps it.
     * The library's view instead inflates its own layout, which holds the preview and the status
     * text.
     */
    public BarcodeView getBarcodeView() {
        if (barcodeView == null) {
            for (int i = 0; i < getChildCount() && barcodeView == null; i++) {
                View child = getChildAt(i);
                if (child instanceof BarcodeView) {
                    barcodeView = (BarcodeView) child;
                }
            }
            if (barcodeView == null) {
                barcodeView = new BarcodeView(getContext());
                addView(barcodeView);
            }
        }
        return barcodeView;
    }

    public void setStatusText(String text) {
        if (statusView == null) {
            statusView = new TextView(getContext());
            addView(statusView);
        }
        statusView.setText(text);
    }

    public void decodeContinuous(BarcodeCallback callback) {
        getBarcodeView().decodeContinuous(callback);
    }

    public void resume() {
        getBarcodeView().resume();
    }

    public void pause() {
        getBarcodeView().pause();
    }
}

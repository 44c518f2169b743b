// Stand-in for the camera barcode scanner's result (the camera is a device, not run here): the
// text of a decoded barcode.
package com.journeyapps.barcodescanner;

public class BarcodeResult {

    private final String text;

    public BarcodeResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}

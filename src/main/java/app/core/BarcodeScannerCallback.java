package app.core;

/** Told the text of each code the camera decodes. */
public interface BarcodeScannerCallback {
    void onCodeScanned(String code);
}

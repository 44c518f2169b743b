package app.core;

import android.app.Activity;
import android.content.IntentSender;

/** A failed status that a screen of the user can resolve, started for a request code. */
public interface ResolvableStatus {

    void startResolution(ResolutionRequest request, int kind, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;
}

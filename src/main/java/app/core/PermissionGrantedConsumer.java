/*
 * Passes each Boolean the stream emits, together with the activity given at construction, to the
 * static SeamlessConnectivityActivity.onPermissionGranted handler.
 */
package app.core;

import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity;

import io.reactivex.functions.Consumer;

/** Hands the combined permission answer to the seamless connectivity screen. */
public class PermissionGrantedConsumer implements Consumer<Boolean> {
    private final SeamlessConnectivityActivity activity;

    public PermissionGrantedConsumer(SeamlessConnectivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        SeamlessConnectivityActivity.onPermissionGranted(activity, granted);
    }
}

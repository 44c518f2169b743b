/*
 * Creates a router card from a Context and exposes it as PinBaseContract.
 */
package app.core;

import android.content.Context;

import app.core.FingerprintCardContract.PinBaseContract;

public final class PinCard extends FingerprintRouterImpl implements PinBaseContract {
    public PinCard(Context context) {
        super(context);
    }
}

/*
 * Creates a fingerprint router card from a Context and exposes it through FingerprintBaseContract.
 */
package app.core;

import android.content.Context;

import app.core.FingerprintContracts.FingerprintBaseContract;

public final class FingerprintCard extends FingerprintRouterImpl implements FingerprintBaseContract {
    public FingerprintCard(Context context) {
        super(context);
    }
}

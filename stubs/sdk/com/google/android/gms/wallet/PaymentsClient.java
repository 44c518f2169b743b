// Stand-in for Google Pay's client (play-services-wallet is not served on Maven Central): the members the app calls. The payment service is not rebuilt: it answers "not ready to pay" unless a test's own call sets readyToPay.
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    /** What isReadyToPay answers; false unless a test sets it. */
    public static volatile boolean readyToPay = false;

    PaymentsClient(Context context, Wallet.WalletOptions options) {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }
}

/*
 * Passes each value the consumer receives, still untyped, to AddBillingAddressFragment.onResult
 * for the fragment given at construction. Any cast is left to onResult.
 */
package app.core;

import com.meldalio.oneapp.payment.components.addbillingaddress.fragment.AddBillingAddressFragment;
import io.reactivex.functions.Consumer;

public final class BillingAddressResultConsumer implements Consumer {

    private final AddBillingAddressFragment fragment;

    public BillingAddressResultConsumer(AddBillingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        AddBillingAddressFragment.onResult(fragment, o);
    }
}

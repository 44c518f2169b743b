package app.core;

import com.meldalio.oneapp.payment.components.addbillingaddress.fragment.AddBillingAddressFragment;

import app.core.mvg;

public final class BillingAddressResultConsumer implements mvg {

    private final AddBillingAddressFragment fragment;

    public BillingAddressResultConsumer(AddBillingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        // The emitted value is passed through uncast, so onResult must handle any type.
        AddBillingAddressFragment.onResult(fragment, o);
    }
}

/*
 * Routes an editor action from a text field to AddBillingAddressFragment.handleEditorAction,
 * passing only the fragment and the action id. The returned boolean becomes the listener's result,
 * which tells the TextView whether the action was consumed.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meldalio.oneapp.payment.components.addbillingaddress.fragment.AddBillingAddressFragment;

public final class BillingAddressEditorActionListener implements TextView.OnEditorActionListener {

    private final AddBillingAddressFragment fragment;

    public BillingAddressEditorActionListener(AddBillingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return AddBillingAddressFragment.handleEditorAction(fragment, actionId);
    }
}

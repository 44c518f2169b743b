/*
 * Forwards a click on the add-card screen's close control to the fragment's static onCloseClick
 * handler. It passes the fragment captured at construction and ignores the clicked View.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;

public final class AddNewCreditCardCloseClickListener implements View.OnClickListener {
    private final AddNewCreditCardFragment fragment;

    public AddNewCreditCardCloseClickListener(AddNewCreditCardFragment addNewCreditCardFragment) {
        this.fragment = addNewCreditCardFragment;
    }

    @Override
    public final void onClick(View view) {
        AddNewCreditCardFragment.onCloseClick(this.fragment);
    }
}

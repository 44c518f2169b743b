/*
 * Forwards a click on the add-card screen's cancel control to the fragment's static onCancelClick
 * handler. It passes the fragment captured at construction and ignores the clicked View.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;

public final class AddNewCreditCardCancelClickListener implements View.OnClickListener {
    private final AddNewCreditCardFragment fragment;

    public AddNewCreditCardCancelClickListener(AddNewCreditCardFragment addNewCreditCardFragment) {
        this.fragment = addNewCreditCardFragment;
    }

    @Override
    public final void onClick(View view) {
        AddNewCreditCardFragment.onCancelClick(this.fragment);
    }
}

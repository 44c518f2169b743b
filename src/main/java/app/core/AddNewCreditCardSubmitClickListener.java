/*
 * Forwards a click on the add-card screen's submit control to the fragment's static onSubmitClick
 * handler. It passes the fragment captured at construction and ignores the clicked View.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;

public final class AddNewCreditCardSubmitClickListener implements View.OnClickListener {
    private final AddNewCreditCardFragment fragment;

    public AddNewCreditCardSubmitClickListener(AddNewCreditCardFragment addNewCreditCardFragment) {
        this.fragment = addNewCreditCardFragment;
    }

    @Override
    public final void onClick(View view) {
        AddNewCreditCardFragment.onSubmitClick(this.fragment);
    }
}

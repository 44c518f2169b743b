/*
 * Forwards a click on the add-card screen's save control to the fragment's static onSaveClick
 * handler. It passes the fragment captured at construction and ignores the clicked View.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;

public final class AddNewCreditCardSaveClickListener implements View.OnClickListener {
    private final AddNewCreditCardFragment fragment;

    public AddNewCreditCardSaveClickListener(AddNewCreditCardFragment addNewCreditCardFragment) {
        this.fragment = addNewCreditCardFragment;
    }

    @Override
    public final void onClick(View view) {
        AddNewCreditCardFragment.onSaveClick(this.fragment);
    }
}

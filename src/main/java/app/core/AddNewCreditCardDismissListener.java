/*
 * Forwards the dismissal of a dialog to the add-card fragment's static onSuccessDialogDismissed
 * handler, using the fragment given at construction. It does not examine which dialog was
 * dismissed.
 */
package app.core;

import android.content.DialogInterface;

import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;

public final class AddNewCreditCardDismissListener implements DialogInterface.OnDismissListener {
    private final AddNewCreditCardFragment fragment;

    public AddNewCreditCardDismissListener(AddNewCreditCardFragment addNewCreditCardFragment) {
        this.fragment = addNewCreditCardFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AddNewCreditCardFragment.onSuccessDialogDismissed(this.fragment);
    }
}

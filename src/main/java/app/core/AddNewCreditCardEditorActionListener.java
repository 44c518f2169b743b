/*
 * Routes a keyboard editor action from a text field to
 * AddNewCreditCardFragment.handleEditorAction, passing only the action id. The handler's boolean,
 * which says whether the action was consumed, goes back to the TextView.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;

public final class AddNewCreditCardEditorActionListener implements TextView.OnEditorActionListener {
    private final AddNewCreditCardFragment fragment;

    public AddNewCreditCardEditorActionListener(AddNewCreditCardFragment addNewCreditCardFragment) {
        this.fragment = addNewCreditCardFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return AddNewCreditCardFragment.handleEditorAction(this.fragment, i);
    }
}

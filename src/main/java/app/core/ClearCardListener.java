package app.core;

import android.view.View;

/**
 * The add-card error's action: clears the card form.
 */
public final class ClearCardListener implements View.OnClickListener {
    private final AddNewCreditCardContract.View view;

    public ClearCardListener(AddNewCreditCardContract.View view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.clearFields();
    }
}

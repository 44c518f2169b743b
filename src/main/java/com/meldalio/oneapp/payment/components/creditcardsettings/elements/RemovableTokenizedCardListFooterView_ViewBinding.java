/*
 * Fills the footer view's add-card button field from the inflated view tree and clears it again on
 * unbind.
 */
package com.meldalio.oneapp.payment.components.creditcardsettings.elements;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.R;

public class RemovableTokenizedCardListFooterView_ViewBinding implements Unbinder {
    private RemovableTokenizedCardListFooterView target;

    public RemovableTokenizedCardListFooterView_ViewBinding(RemovableTokenizedCardListFooterView target, View source) {
        this.target = target;

        // A missing id or a view that is not an AppButton makes binding fail here instead of
        // leaving the field null.
        target.mAddNewCardButton = Utils.findRequiredViewAsType(source, R.id.button_add_new_card, "field 'mAddNewCardButton'", AppButton.class);
    }

    /**
     * The target is cleared before the field, so a second unbind finds null and throws instead of
     * clearing twice.
     */
    @Override
    public void unbind() {
        RemovableTokenizedCardListFooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddNewCardButton = null;
    }
}

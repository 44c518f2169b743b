/*
 * Connects AddNewCreditCardActivity's card-form fields, option containers and checkboxes, add
 * button, main container and progress bar to views found by id, and clears them again. Fields are
 * filled once in the constructor and nulled together in unbind, after which the binding cannot be
 * reused.
 */
package com.meldalio.oneapp.payment.components.addnewcreditcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import butterknife.internal.Utils;
import com.braintreepayments.cardform.view.CardEditText;
import com.braintreepayments.cardform.view.CvvEditText;
import com.braintreepayments.cardform.view.ExpirationDateEditText;
import com.braintreepayments.cardform.view.SupportedCardTypesView;
import app.core.FilterItemView;

public class AddNewCreditCardActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound; null marks a binding that has already been cleared.
     */
    private AddNewCreditCardActivity target;

    /**
     * Every lookup is required. A missing id or a view of another type throws an exception naming
     * the field, and the remaining fields stay unset.
     */
    public AddNewCreditCardActivity_ViewBinding(AddNewCreditCardActivity target, View source) {
        this.target = target;

        // The card number, holder name, expiry and CVV inputs are bound with their card-form
        // types, so the activity can call their card-specific methods.
        target.cardEditText = Utils.findRequiredViewAsType(source, R.id.payment__add_new_credit_card__card_edit_text, "field 'cardEditText'", CardEditText.class);
        target.supportedCardTypesView = Utils.findRequiredViewAsType(source, R.id.payment__add_new_credit_card__supported_card_types, "field 'supportedCardTypesView'", SupportedCardTypesView.class);
        target.cardHolderNameEditText = Utils.findRequiredViewAsType(source, R.id.payment__add_new_credit_card__card_holder_name_edit_text, "field 'cardHolderNameEditText'", AppEditText.class);
        target.expirationDateEditText = Utils.findRequiredViewAsType(source, R.id.payment__add_new_credit_card__expiration_date_edit_text, "field 'expirationDateEditText'", ExpirationDateEditText.class);
        target.cvvEditText = Utils.findRequiredViewAsType(source, R.id.payment__add_new_credit_card__cvv_edit_text, "field 'cvvEditText'", CvvEditText.class);
        // Each option has its container and its checkbox bound separately, so the activity can
        // hide a container apart from its box.
        target.saveCardContainer = Utils.findRequiredViewAsType(source, R.id.payment__add_new_credit_card__save_card_container, "field 'saveCardContainer'", ViewGroup.class);
        target.saveCardCheckBox = Utils.findRequiredViewAsType(source, R.id.payment__add_new_credit_card__save_card_check_box, "field 'saveCardCheckBox'", FilterItemView.class);
        target.makeDefaultContainer = Utils.findRequiredViewAsType(source, R.id.payment__add_new_credit_card__make_default_container, "field 'makeDefaultContainer'", ViewGroup.class);
        target.makeDefaultCheckBox = Utils.findRequiredViewAsType(source, R.id.payment__add_new_credit_card__make_default_check_box, "field 'makeDefaultCheckBox'", FilterItemView.class);
        target.addCardButton = Utils.findRequiredViewAsType(source, R.id.payment__add_new_credit_card__add_card_button, "field 'addCardButton'", SubmitButton.class);
        // The main container and progress bar are the pair that the activity swaps while work is
        // in progress.
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", CoreProgressBar.class);
    }

    /**
     * Throws if called twice, because the first call clears target before touching the fields.
     */
    @Override
    public void unbind() {
        AddNewCreditCardActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Releases every bound view, so the activity stops referencing its layout after unbinding.
        target.cardEditText = null;
        target.supportedCardTypesView = null;
        target.cardHolderNameEditText = null;
        target.expirationDateEditText = null;
        target.cvvEditText = null;
        target.saveCardContainer = null;
        target.saveCardCheckBox = null;
        target.makeDefaultContainer = null;
        target.makeDefaultCheckBox = null;
        target.addCardButton = null;
        target.mMainContainer = null;
        target.mProgressBar = null;
    }
}

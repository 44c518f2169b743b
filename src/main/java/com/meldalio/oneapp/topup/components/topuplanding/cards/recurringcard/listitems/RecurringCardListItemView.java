/*
 * Draws one recurring top-up. The constructor injects mPhoneNumberTool, and bindData uses it to
 * format the recipient's number. bindData then fills the four text views from the item data. The
 * padding is applied to the row itself.
 */
package com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.listitems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.topup.di.TopUpComponent;

import app.core.ContentPaddable;
import app.core.PhoneNumberTool;
import app.core.R;
import app.core.RecurringContactItem;
import app.core.ServiceLocator;

/**
 * A row of the recurring top-ups card (recurring_contact_item): the recipient (its label, else its
 * number), the number, the period with the payment method, and the amount.
 */
public class RecurringCardListItemView extends LinearLayout implements ContentPaddable<RecurringContactItem.ContactItemData> {

    public PhoneNumberTool mPhoneNumberTool;

    /**
     * The injection runs in the constructor, so mPhoneNumberTool is set before any bindData call.
     */
    public RecurringCardListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((TopUpComponent) ServiceLocator.getComponent()).inject(this);
    }

    @Override
    public void bindData(RecurringContactItem.ContactItemData data) {
        // The number is formatted by the injected tool and shown both as the fallback label and in
        // the number view.
        String number = data.getFormattedName(mPhoneNumberTool);
        // A null or empty label falls back to the formatted number, so both texts are then the
        // same.
        String label = data.getLabel();
        ((TextView) findViewById(R.id.recurring_contact_label)).setText(label == null || label.isEmpty() ? number : label);
        ((TextView) findViewById(R.id.recurring_contact_number)).setText(number);
        ((TextView) findViewById(R.id.recurring_contact_period)).setText(data.getRecurringText());
        ((TextView) findViewById(R.id.recurring_contact_amount)).setText(data.getPayableText());
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // horizontalPadding is not used; left and right are applied as given.
        setPadding(left, verticalPadding, right, verticalPadding);
    }
}

/*
 * Builds the footer row of the removable card list by inflating its layout into itself and binding
 * the add-card button. Callers reach that button only through setOnNewCardButtonClickListener.
 */
package com.meldalio.oneapp.payment.components.creditcardsettings.elements;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ContentPaddable;
import app.core.R;

/**
 * List footer holding only the add-card button. It shows no card, so bindData and
 * setContentPadding do nothing.
 */
public class RemovableTokenizedCardListFooterView extends LinearLayout implements ContentPaddable<Void> {

    @BindView(R.id.button_add_new_card)
    AppButton mAddNewCardButton;

    public RemovableTokenizedCardListFooterView(Context context) {
        super(context);
        // inflate with this as root attaches the layout and returns this view, so the binding
        // finds the button among this view's own children.
        ButterKnife.bind(inflate(context, R.layout.list_footer_tokenized_card, this));
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
    }

    @Override
    public void bindData(Void aCard) {
    }

    public void setOnNewCardButtonClickListener(OnClickListener listener) {
        mAddNewCardButton.setOnClickListener(listener);
    }
}

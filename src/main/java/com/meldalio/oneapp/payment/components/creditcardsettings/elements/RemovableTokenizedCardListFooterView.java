package com.meldalio.oneapp.payment.components.creditcardsettings.elements;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.adapters.cardlist.CardListItemView;
import app.core.R;
import app.core.R;

/**
 * List footer holding only the add-card button. It shows no card, so bindCard and
 * setContainerPadding do nothing.
 */
public class RemovableTokenizedCardListFooterView extends LinearLayout implements CardListItemView<Void> {

    @BindView(R.id.button_add_new_card)
    AppButton mAddNewCardButton;

    public RemovableTokenizedCardListFooterView(Context context) {
        super(context);
        // Binding here, in the only constructor, sets mAddNewCardButton before any listener can be
        // attached.
        ButterKnife.bind(inflate(context, R.layout.list_footer_tokenized_card, this));
    }

    @Override
    public void setContainerPadding(int left, int top, int right, int bottom) {
    }

    @Override
    public void bindCard(Void aCard) {
    }

    public void setOnNewCardButtonClickListener(OnClickListener listener) {
        mAddNewCardButton.setOnClickListener(listener);
    }
}

/*
 * Passes a click on the view to AdditionalInfoCardView.onCardClicked for the card given at
 * construction, so the card's own handler decides what happens.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.additionalinfocard.AdditionalInfoCardView;

public final class InfoCardClickListener implements View.OnClickListener {

    private final AdditionalInfoCardView card;

    public InfoCardClickListener(AdditionalInfoCardView card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        AdditionalInfoCardView.onCardClicked(card);
    }
}

/*
 * Each click on the card's retry button calls the static PrimaryServiceCardView.retry with the
 * card given at construction; the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservicecard.PrimaryServiceCardView;

/**
 * The retry button of the dashboard's service card.
 */
public final class RetryListener implements View.OnClickListener {

    private final PrimaryServiceCardView card;

    public RetryListener(PrimaryServiceCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        PrimaryServiceCardView.retry(card);
    }
}

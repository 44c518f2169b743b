package app.core;

import android.view.View;

import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView;

/** The static content card's "more"/"less" button: expands or collapses the card's body. */
public final class InfoClickListener implements View.OnClickListener {

    private final StaticContentCardListItemView card;

    public InfoClickListener(StaticContentCardListItemView card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        StaticContentCardListItemView.toggleExpanded(card);
    }
}

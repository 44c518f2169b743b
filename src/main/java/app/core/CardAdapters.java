package app.core;

import java.util.ArrayList;
import java.util.List;

/** The cards of a card screen, in their order. */
public class CardAdapters {

    private final List<RatingCardAdapter> cards = new ArrayList<>();

    public CardAdapters add(RatingCardAdapter card) {
        if (card != null) {
            cards.add(card);
        }
        return this;
    }

    public List<RatingCardAdapter> getCards() {
        return cards;
    }
}

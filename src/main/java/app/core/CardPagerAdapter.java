package app.core;

import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The cards of a card screen in one list: each card's rows one card after the other. A card that
 * follows a lifecycle (an {@link ErrorContract}) is bound to the screen's.
 */
public class CardPagerAdapter extends ParentAdapter {

    protected DurationItemAnimator itemAnimator;

    public CardPagerAdapter(List<? extends RatingCardAdapter> cards, Observable<LifecycleEvent> lifecycle) {
        super(sections(cards));
        for (RatingCardAdapter card : cards) {
            if (card instanceof ErrorContract && lifecycle != null) {
                ((ErrorContract) card).bindToLifecycle(lifecycle);
            }
        }
    }

    private static List<BaseCardListAdapter> sections(List<? extends RatingCardAdapter> cards) {
        List<BaseCardListAdapter> sections = new ArrayList<>();
        for (RatingCardAdapter card : cards) {
            sections.add((BaseCardListAdapter) card);
        }
        return sections;
    }

    /** The animator of the list that shows the cards. */
    public void setItemAnimator(DurationItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
    }
}

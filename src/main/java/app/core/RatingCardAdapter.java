package app.core;

/** A card of a card list or pager (the dashboard's children, a screen's cards). */
public interface RatingCardAdapter {
}

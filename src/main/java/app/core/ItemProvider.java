package app.core;

/** Hands out the item at a position of a list (a carousel's adapter). */
public interface ItemProvider {

    Object getItem(int position);
}

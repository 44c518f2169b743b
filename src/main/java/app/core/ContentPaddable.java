package app.core;

/**
 * A card list item view: binds its row's data and takes the card's content padding.
 */
public interface ContentPaddable {

    void bind(Object data);

    void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right);
}

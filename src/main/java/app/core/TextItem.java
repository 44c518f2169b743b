package app.core;

/** A row showing a text, of the given view type. */
public class TextItem extends ListItem<CharSequence> {
    public TextItem(CharSequence text, int viewType) {
        super(text, true);
        setViewType(viewType);
    }
}

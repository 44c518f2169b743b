package app.core;

/** A row showing a text, of the given view type. */
public class TextItem extends ListItem<CharSequence> {
    public TextItem(CharSequence text, int viewType) {
        super(text, true);
        setViewType(viewType);
    }

    /** The same row; the callers' third argument (a flag byte) is not read. */
    public TextItem(CharSequence text, int viewType, byte flags) {
        this(text, viewType);
    }
}

package app.core;

/**
 * A card's section title row.
 */
public class SectionTitleItem extends ListItem<CharSequence> {

    public SectionTitleItem(CharSequence title) {
        super(title, true);
        setViewType(R.layout.juvo_title_row);
    }
}

package app.core;

/**
 * A list's top spacer row: blank space of the height of the given dimension resource.
 */
public class HeaderItem2 extends ListItem<Integer> {

    public HeaderItem2(int heightDimenResId) {
        super(heightDimenResId, false);
        setViewType(R.layout.list_item_header_space);
    }
}

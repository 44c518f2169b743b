package app.core;

/**
 * A list's top spacer row: blank space of the height of the given dimension resource.
 */
public class HeaderSpaceItem extends ListItem<Integer> {

    public HeaderSpaceItem(int heightDimenResId) {
        super(heightDimenResId, false);
        setViewType(R.layout.list_item_header_space);
    }
}

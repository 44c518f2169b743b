package app.core;

/**
 * A list row view that binds its item's data and pads its content; it tells its one view type and
 * is told where it sits in its run of items.
 */
public interface AddonDataView extends ContentPaddable {

    int getViewType();

    void onRefresh(ListItem.ItemListener itemListener);
}

package app.core;

import java.util.List;

/**
 * A list adapter (ListAdapter) whose rows can be replaced as a whole and one of them selected:
 * the selected row is drawn again.
 */
public class BillItemsAdapter extends ListAdapter {

    private ListItem selected;

    public BillItemsAdapter(BaseListAdapter viewFactory) {
        super(viewFactory);
    }

    /** Replaces the rows; with redrawAll the whole list is drawn anew, else only the rows that changed. */
    public void setItems(List<? extends ListItem> list, boolean redrawAll) {
        if (redrawAll) {
            setItems(list);
            return;
        }
        int old = items.size();
        items.clear();
        items.addAll(list);
        notifyItemRangeChanged(0, Math.min(old, items.size()));
        if (items.size() > old) {
            notifyItemRangeInserted(old, items.size() - old);
        } else if (items.size() < old) {
            notifyItemRangeRemoved(items.size(), old - items.size());
        }
    }

    public void addItems(List<? extends ListItem> list, boolean redrawAll) {
        insertItems(list, redrawAll);
    }

    /** Selects the row of the item (none for an item that is not listed): it and the row selected before are drawn again. */
    public void selectItem(ListItem item) {
        ListItem previous = selected;
        selected = items.contains(item) ? item : null;
        if (previous != null && items.contains(previous)) {
            notifyItemChanged(items.indexOf(previous));
        }
        if (selected != null) {
            notifyItemChanged(items.indexOf(selected));
        }
    }

    public ListItem getSelectedItem() {
        return selected;
    }
}

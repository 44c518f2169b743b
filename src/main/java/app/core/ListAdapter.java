package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows: it holds the items, gives each row the view type of its item and lets its view
 * factory create and bind the row views.
 */
public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ListItem> items = new ArrayList<>();

    protected final BaseListAdapter viewFactory;

    public ListAdapter(BaseListAdapter viewFactory) {
        this.viewFactory = viewFactory;
    }

    /**
     * Marks where each item from start on sits in the given run of items: FIRST, MIDDLE and LAST,
     * or SINGLE for a lone item; the last one is flagged as last.
     */
    public static void updatePositions(List<? extends ListItem> list, int start) {
        int last = list.size() - 1;
        for (int i = start; i <= last; i++) {
            ListItem item = list.get(i);
            if (i == start && i == last) {
                item.position = ListItem.ItemListener.SINGLE;
            } else if (i == start) {
                item.position = ListItem.ItemListener.FIRST;
            } else if (i == last) {
                item.position = ListItem.ItemListener.LAST;
            } else {
                item.position = ListItem.ItemListener.MIDDLE;
            }
            item.isLast = i == last;
        }
    }

    /**
     * Gives each item that has no position yet one: FIRST at the head of the run (MIDDLE when the
     * run follows a previous item), LAST at its end, MIDDLE between; items already placed keep
     * theirs.
     */
    public static void assignPositions(List<? extends ListItem> list, ListItem previous) {
        int last = list.size() - 1;
        for (int i = 0; i <= last; i++) {
            ListItem item = list.get(i);
            if (item.position == null) {
                item.position = i == 0 && previous == null ? (i == last ? ListItem.ItemListener.SINGLE : ListItem.ItemListener.FIRST)
                        : i == last ? ListItem.ItemListener.LAST : ListItem.ItemListener.MIDDLE;
            }
            item.isLast = i == last;
        }
    }

    /**
     * Replaces the items with the given ones and redraws the list.
     */
    public void setItems(List<? extends ListItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Brings a page of rows in: a row already in the list is redrawn where it is, the others are
     * appended, and a progress row at the end of the list gives way to them. With redrawAll the
     * whole list is drawn anew.
     */
    public void updateItems(List<? extends ListItem> list, boolean redrawAll) {
        int last = items.size() - 1;
        boolean onlyProgress = list.size() == 1 && list.get(0) instanceof ProgressItem;
        if (!onlyProgress && last >= 0 && items.get(last) instanceof ProgressItem) {
            items.remove(last);
            notifyItemRemoved(last);
        }
        int start = items.size();
        for (ListItem item : list) {
            int at = items.indexOf(item);
            if (at >= 0 && items.get(at) == item) {
                notifyItemChanged(at);
            } else {
                items.add(item);
            }
        }
        if (redrawAll) {
            notifyDataSetChanged();
        } else if (items.size() > start) {
            notifyItemRangeInserted(start, items.size() - start);
        }
    }

    public void add(ListItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<? extends ListItem> list) {
        insertItems(list, false);
    }

    /**
     * Appends the items; with redrawAll the whole list is drawn anew, else only the new rows.
     */
    public void insertItems(List<? extends ListItem> list, boolean redrawAll) {
        int start = items.size();
        items.addAll(list);
        if (redrawAll) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewFactory.createItemView(parent.getContext(), styleOf(items, viewType), viewType);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewFactory.bindItemView(holder.itemView, items.get(position));
    }

    /**
     * A change with payloads updates only what they name; one without binds the row anew.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            viewFactory.bindItemPayloads(holder.itemView, items.get(position), payloads);
        }
    }

    /**
     * The view style of the first item of that view type, the default style if none has it.
     */
    static ListItem.ViewStyle styleOf(List<ListItem> list, int viewType) {
        for (ListItem item : list) {
            if (item.getViewType() == viewType) {
                return item.getViewStyle();
            }
        }
        return ListItem.ViewStyle.DEFAULT;
    }
}

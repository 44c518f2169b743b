/*
 * A FrameLayout that wraps a RecyclerView laid out as a grid. An inner adapter reads the shared
 * items list and hands cell creation and binding to the subclass's abstract methods. setItems
 * refills that list, and the click listener is looked up at tap time, so one set after binding
 * still takes effect.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of items (a RecyclerView in getColumnCount() columns); the subclass makes and binds the
 * cells; a tap on a cell goes to the listener set by setIRecyclerItemClicked.
 */
public abstract class DeviceGridAdapter<T> extends FrameLayout {

    public interface IRecyclerItemClicked<T> {
        void onItemClicked(T item);
    }

    public final List<T> items = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private IRecyclerItemClicked<T> listener;

    public DeviceGridAdapter(Context context) {
        super(context);
        RecyclerView grid = new RecyclerView(context);
        // The column count is read once, while constructing; the grid does not pick up a later
        // change to it.
        grid.setLayoutManager(new GridLayoutManager(context, getColumnCount()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every view type gets the same kind of holder; viewType is ignored.
                return DeviceGridAdapter.this.createViewHolder();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                T item = items.get(position);
                DeviceGridAdapter.this.bindViewHolder(holder, item);
                // The click handler closes over the item bound at this position; rebinding a
                // recycled holder replaces it, so each cell reports its current item.
                holder.itemView.setOnClickListener(v -> {
                    // Read on each tap, so taps do nothing until setIRecyclerItemClicked has given
                    // a listener.
                    if (listener != null) {
                        listener.onItemClicked(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        grid.setAdapter(adapter);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<T> newItems) {
        // Clears and refills the same list object the inner adapter reads instead of swapping the
        // reference.
        items.clear();
        items.addAll(newItems);
    }

    public void setIRecyclerItemClicked(IRecyclerItemClicked<T> listener) {
        this.listener = listener;
    }

    public abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder, T item);

    public abstract RecyclerView.ViewHolder createViewHolder();

    public abstract int getColumnCount();
}

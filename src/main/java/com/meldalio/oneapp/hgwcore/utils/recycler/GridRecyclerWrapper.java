/*
 * A RecyclerView that lays out the items list as a grid with as many columns as the subclass's
 * getItemCount reports, never fewer than one. The adapter built in the constructor asks the
 * subclass for every cell's holder and binding, then links a tap on the cell to the listener set
 * by setIRecyclerItemClicked. Two different counts are in play: the wrapper's getItemCount gives
 * the columns, while the adapter's count is the size of the items list.
 */
package com.meldalio.oneapp.hgwcore.utils.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.widgets.AppRecycler;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of items (a row of columns as many as the subclass's getItemCount): the subclass makes
 * and fills each cell; a tapped cell's item goes to the listener set by setIRecyclerItemClicked.
 */
public abstract class GridRecyclerWrapper<T> extends AppRecycler {

    private List<T> items = new ArrayList<>();
    private IRecyclerItemClicked listener;

    public GridRecyclerWrapper(Context context) {
        super(context);
        // The column count is clamped to at least one because GridLayoutManager rejects a span
        // count below 1; a subclass that returns 0 gets a single column.
        setLayoutManager(new GridLayoutManager(context, Math.max(1, getItemCount())));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return GridRecyclerWrapper.this.onCreateViewHolder();
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // The item is read from the wrapper's current list, so a list passed to setItems
                // shows up at the next bind.
                T item = items.get(position);
                GridRecyclerWrapper.this.onBindViewHolder(holder, item);
                // Each bind replaces the cell's click listener, so a recycled cell reports its new
                // item. The listener field is read at tap time, so a listener set after binding
                // still gets the tap, and when none is set the tap does nothing.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClicked(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T item);

    public abstract RecyclerView.ViewHolder onCreateViewHolder();

    /** The grid's columns. */
    public abstract int getItemCount();

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // The list is kept as given, not copied, and the adapter is not told about it here, so
        // rows change only when cells are bound again.
        this.items = items;
    }

    public void setIRecyclerItemClicked(IRecyclerItemClicked listener) {
        this.listener = listener;
    }
}

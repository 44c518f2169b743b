package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view: a RecyclerView, used in layouts by its class name. A grid of items tells
 * a tapped item to its IRecyclerItemClicked.
 */
public class AppRecycler extends RecyclerView {

    public interface IRecyclerItemClicked {
        void onItemClicked(Object item);
    }

    public AppRecycler(Context context) {
        super(context);
    }

    public AppRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

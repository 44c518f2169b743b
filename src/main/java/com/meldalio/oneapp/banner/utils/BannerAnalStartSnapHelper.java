package com.meldalio.oneapp.banner.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ItemProvider;

/**
 * Snaps a campaign carousel to the start of an item (the item's left edge lines up with the list's
 * padding) and keeps which item is the current one.
 */
public class BannerAnalStartSnapHelper extends LinearSnapHelper {

    private final RecyclerView recyclerView;
    private final ItemProvider itemProvider;
    /** The item snapped to last, or null before the first snap. */
    public Object currentItem;

    public BannerAnalStartSnapHelper(RecyclerView recyclerView, ItemProvider itemProvider) {
        this.recyclerView = recyclerView;
        this.itemProvider = itemProvider;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] distance = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            distance[0] = layoutManager.getDecoratedLeft(targetView) - recyclerView.getPaddingLeft();
        }
        int position = layoutManager.getPosition(targetView);
        currentItem = itemProvider.getItem(position);
        return distance;
    }
}

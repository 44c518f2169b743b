package com.meldalio.oneapp.helpandsupport.components.cardlistitem;

import android.content.Context;
import android.widget.FrameLayout;

import app.core.R;

/**
 * The row that shows while the next page of tickets loads.
 */
public class LoaderItemView extends FrameLayout {

    public LoaderItemView(Context context) {
        super(context);
        inflate(context, R.layout.layout_loader_card, this);
    }
}

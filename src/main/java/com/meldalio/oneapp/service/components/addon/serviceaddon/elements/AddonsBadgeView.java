package com.meldalio.oneapp.service.components.addon.serviceaddon.elements;

import android.content.Context;
import android.widget.TextView;

/** A tag of an add-on offer, shown as a small badge. */
public class AddonsBadgeView extends TextView {

    public AddonsBadgeView(Context context, String tag) {
        super(context);
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(2 * padding, padding, 2 * padding, padding);
        setText(tag);
    }
}

package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.service.ConsumptionValues;

/** An add-on offer's allowance: how much of it is used. Hidden until it has data. */
public class AddonVisualizationView extends TextView {

    public AddonVisualizationView(Context context) {
        this(context, null);
    }

    public AddonVisualizationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setData(ConsumptionValues values) {
        setText(values.getUsed() + " / " + values.getTotal() + (values.getUnit() != null ? " " + values.getUnit() : ""));
        setVisibility(VISIBLE);
    }
}

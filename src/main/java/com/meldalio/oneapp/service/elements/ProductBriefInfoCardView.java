/*
 * Inflates a card layout into this vertical LinearLayout and fills two text views from a Product.
 * The name view shows the label and falls back to the name when the label is null. The plan view
 * shows the description.
 */
package com.meldalio.oneapp.service.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.service.Product;

import app.core.R;

/** The add-on screens' card of the product: its name (or label) and its plan. */
public class ProductBriefInfoCardView extends LinearLayout {

    public ProductBriefInfoCardView(Context context) {
        this(context, null);
    }

    public ProductBriefInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true adds the layout's views directly into this view, so setProduct's
        // findViewById calls can find them.
        LayoutInflater.from(context).inflate(R.layout.service__product_brief_info, this, true);
    }

    public void setProduct(Product product) {
        // A null product leaves the texts as they were rather than clearing them.
        if (product == null) {
            return;
        }
        ((TextView) findViewById(R.id.product_brief_name)).setText(product.getLabel() != null ? product.getLabel() : product.getName());
        ((TextView) findViewById(R.id.product_brief_plan)).setText(product.getDescription());
    }
}

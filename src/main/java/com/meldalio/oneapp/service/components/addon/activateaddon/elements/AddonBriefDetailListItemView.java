/*
 * Row view that inflates the brief add-on layout into itself and fills its name, description and
 * new-status texts from an Addon.
 */
package com.meldalio.oneapp.service.components.addon.activateaddon.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.service.Addon;

import app.core.ContentPaddable;
import app.core.R;

/** The deactivation screen's row of the add-on: its name, description and state. */
public class AddonBriefDetailListItemView extends LinearLayout implements ContentPaddable<Addon> {

    public AddonBriefDetailListItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.service__item_product_addon_brief_detail, this, true);
    }

    @Override
    public void bindData(Addon addon) {
        // A null add-on leaves whatever text the row already shows.
        if (addon == null) {
            return;
        }
        ((TextView) findViewById(R.id.addon_brief_name)).setText(addon.getName());
        ((TextView) findViewById(R.id.addon_brief_description)).setText(addon.getDescription());
        TextView status = findViewById(R.id.addon_brief_status);
        // getStatusName gives a string resource id; without a new status the label is cleared
        // rather than left over from an earlier bind.
        status.setText(addon.getNewStatus() != null ? getContext().getString(addon.getNewStatus().getStatusName()) : "");
    }

    /**
     * Padding requests are ignored; the row keeps the padding its layout gives it.
     */
    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
    }
}

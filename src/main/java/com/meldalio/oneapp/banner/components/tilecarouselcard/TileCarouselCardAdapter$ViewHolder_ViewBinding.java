/*
 * Looks up the tile item's CTA button and image by id inside the given item view and stores them
 * on the holder; unbind clears both fields and drops the holder reference.
 */
package com.meldalio.oneapp.banner.components.tilecarouselcard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.R;
import butterknife.internal.Utils;

public class TileCarouselCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TileCarouselCardAdapter.ViewHolder target;

    public TileCarouselCardAdapter$ViewHolder_ViewBinding(TileCarouselCardAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType fails when the id is missing or the view has another type, so the
        // item layout must contain both ids.
        viewHolder.mCtaButton = Utils.findRequiredViewAsType(view, R.id.ctaButton, "field 'mCtaButton'", AppButton.class);
        viewHolder.mImage = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        TileCarouselCardAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws instead of passing quietly.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mCtaButton = null;
            viewHolder.mImage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Finds the card's title, horizontal list, CTA button, content container and progress bar by id in
 * the given view and stores them on the card; unbind nulls all five and drops the card reference.
 */
package com.meldalio.oneapp.banner.components.tilecarouselcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.CtaActionButton;

import app.core.R;
import butterknife.internal.Utils;

public class TileCarouselCardView_ViewBinding implements Unbinder {
    private TileCarouselCardView target;

    public TileCarouselCardView_ViewBinding(TileCarouselCardView tileCarouselCardView, View view) {
        this.target = tileCarouselCardView;
        // Each lookup fails when its id is missing from the layout or names a view of another
        // type, so the card's layout must contain all five ids.
        tileCarouselCardView.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        tileCarouselCardView.mContentRecyclerView = Utils.findRequiredViewAsType(view, R.id.contentRecyclerView, "field 'mContentRecyclerView'", RecyclerView.class);
        tileCarouselCardView.mCtaButton = Utils.findRequiredViewAsType(view, R.id.ctaButton, "field 'mCtaButton'", CtaActionButton.class);
        tileCarouselCardView.mContentContainer = Utils.findRequiredViewAsType(view, R.id.contentContainer, "field 'mContentContainer'", ViewGroup.class);
        tileCarouselCardView.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", AppProgressBar.class);
    }

    @Override
    public void unbind() {
        TileCarouselCardView tileCarouselCardView = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (tileCarouselCardView != null) {
            this.target = null;
            tileCarouselCardView.mTitle = null;
            tileCarouselCardView.mContentRecyclerView = null;
            tileCarouselCardView.mCtaButton = null;
            tileCarouselCardView.mContentContainer = null;
            tileCarouselCardView.mProgressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

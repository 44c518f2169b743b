/*
 * Feeds a horizontal carousel in one of two modes chosen by tileMode, which the owning view sets
 * together with the banners list before calling notifyDataSetChanged. In tile mode each list entry
 * is one item showing its own image and CTA; otherwise the list holds a single banner and each of
 * its image theme URLs becomes an item with the CTA hidden. onBindViewHolder picks the URL for a
 * position, loadImage fetches it at a fixed size over a placeholder, and tile CTA clicks come back
 * through onTileClicked to the listener.
 */
package com.meldalio.oneapp.banner.components.tilecarouselcard;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.bannerinterface.Banner;
import com.meldalio.oneapp.bannerinterface.utils.BannerUtils;
import com.meldalio.oneapp.core.widgets.AppButton;

import java.util.ArrayList;
import java.util.List;

import app.core.BannerClickListener;
import androidx.core.content.ContextCompat;
import app.core.ImageLoadCallback;
import app.core.ImageLoader;
import app.core.ImageRequest;
import app.core.ItemProvider;
import app.core.R;
import app.core.TileCarouselAdapterClickListener;

public final class TileCarouselCardAdapter extends RecyclerView.Adapter implements ItemProvider {
    /**
     * Replaced wholesale by the owning view; in non-tile mode only index 0 is read.
     */
    final List<Banner> banners = new ArrayList<>();
    private final Context context;
    boolean tileMode;
    BannerClickListener<Banner> listener;

    @Override
    public final Object getItem(int i) {
        return getBanner(i);
    }

    public TileCarouselCardAdapter(Context context2) {
        this.context = context2;
    }

    public static void onTileClicked(TileCarouselCardAdapter tileCarouselCardAdapter, int i) {
        // Clicks do nothing outside tile mode or before a listener is set; i must be a valid index
        // into banners or get throws.
        if (tileCarouselCardAdapter.tileMode && tileCarouselCardAdapter.listener != null) {
            tileCarouselCardAdapter.listener.onClick(tileCarouselCardAdapter.banners.get(i));
        }
    }

    private void loadImage(ViewHolder viewHolder, final String str, final Banner.ImageTheme imageTheme) {
        ImageRequest request = new ImageRequest(ImageLoader.get(this.context), Uri.parse(str));
        request.fadeIn = true;
        ImageRequest placeholderRequest = request.withPlaceholder(R.drawable.placeholder);
        // Width is xdpi/160*240 rounded, height is that width divided by 1.875 and rounded again:
        // at xdpi 320 the width is 480 px and the height round(480/1.875) = 256 px.
        placeholderRequest.builder.resize(Math.round(this.context.getResources().getDisplayMetrics().xdpi / 160.0f * 240.0f), Math.round(((float) Math.round(this.context.getResources().getDisplayMetrics().xdpi / 160.0f * 240.0f)) / 1.875f));
        placeholderRequest.into(viewHolder.mImage, new ImageLoadCallback() {
            @Override
            public final void onError() {
                // On error the same holder is reloaded with the theme's light URL when
                // shouldRetryBannerImage agrees; the retry passes the same theme, so any further
                // retry again rests on that check.
                if (BannerUtils.INSTANCE.shouldRetryBannerImage(TileCarouselCardAdapter.this.context, str, imageTheme)) {
                    TileCarouselCardAdapter.this.loadImage(viewHolder, imageTheme.getLight(), imageTheme);
                }
            }

            @Override
            public final void onSuccess() {
            }
        });
    }

    @Override
    public final int getItemCount() {
        if (this.tileMode) {
            return this.banners.size();
        }
        // With an empty list get(0) throws and the count is 0; a null banner or a null URL list
        // also gives 0.
        try {
            Banner banner = this.banners.get(0);
            int i = 0;
            if (!(banner == null || banner.getImageThemeUrls() == null)) {
                i = banner.getImageThemeUrls().size();
            }
            return i;
        } catch (IndexOutOfBoundsException unused) {
            return 0;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tile_carousel_item, viewGroup, false));
    }

    /**
     * Gives null for an empty list or an out-of-range tile index instead of throwing.
     */
    private Banner getBanner(int i) {
        if (this.banners.isEmpty()) {
            return null;
        }
        try {
            if (this.tileMode) {
                return this.banners.get(i);
            }
            return this.banners.get(0);
        } catch (IndexOutOfBoundsException unused) {
            return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Banner.ImageTheme imageTheme;
        // Every item but the last gets tile_spacing as right padding: with 3 items, positions 0
        // and 1 get it and position 2 gets 0. It is set on each bind because a recycled view keeps
        // the padding of its earlier position.
        int dimensionPixelOffset = i < getItemCount() - 1 ? viewHolder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.tile_spacing) : 0;
        LinearLayout linearLayout = (LinearLayout) viewHolder.itemView;
        linearLayout.setPadding(linearLayout.getPaddingLeft(), linearLayout.getPaddingTop(), dimensionPixelOffset, linearLayout.getPaddingBottom());
        String str = null;
        if (this.tileMode) {
            str = BannerUtils.INSTANCE.themeImage(this.context, this.banners.get(i).getImageThemeUrl());
            imageTheme = this.banners.get(i).getImageThemeUrl();
        } else {
            // Position i indexes both the themed URL list and the raw theme list, so the two must
            // line up.
            List<String> themeImageUrls = BannerUtils.INSTANCE.themeImageUrls(this.context, this.banners.get(0).getImageThemeUrls());
            if (themeImageUrls == null || themeImageUrls.isEmpty()) {
                imageTheme = null;
            } else {
                str = themeImageUrls.get(i);
                imageTheme = this.banners.get(0).getImageThemeUrls().get(i);
            }
        }
        // A missing or empty URL shows the placeholder drawable directly and starts no load.
        if (str == null || str.isEmpty()) {
            viewHolder.mImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.placeholder));
        } else {
            loadImage(viewHolder, str, imageTheme);
        }
        if (this.tileMode) {
            viewHolder.mCtaButton.setText(this.banners.get(i).getCtaTitle());
        }
        // The per-item CTA only appears in tile mode.
        viewHolder.mCtaButton.setVisibility(this.tileMode ^ true ? View.GONE : View.VISIBLE);
        // The listener gets the adapter and the position bound here, even while the button is
        // hidden.
        viewHolder.mCtaButton.setOnClickListener(new TileCarouselAdapterClickListener(this, i));
    }

    /**
     * Holds the CTA button and image of one inflated tile_carousel_item, bound when the holder is
     * created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        AppButton mCtaButton;
        @BindView
        ImageView mImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

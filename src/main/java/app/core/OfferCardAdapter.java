/*
 * RecyclerView adapter that shows each entry of the public banners list in its own OfferCardView,
 * sized by the public layoutWidth and layoutHeight. Callers set these fields directly, and nothing
 * is listed while layoutWidth equals MATCH_PARENT.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.banner.components.offercard.OfferCardView;
import com.meldalio.oneapp.bannerinterface.Banner;

import java.util.List;

public final class OfferCardAdapter extends RecyclerView.Adapter implements ItemProvider {

    public List<Banner> banners;
    /**
     * While this stays MATCH_PARENT, getItemCount reports zero items.
     */
    public int layoutWidth = RecyclerView.LayoutParams.MATCH_PARENT;
    public int layoutHeight = 0;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        Banner banner = banners.get(position);
        OfferCardView view = (OfferCardView) viewHolder.itemView;
        // clear() runs before showBanner on every bind because holders are reused for different
        // positions.
        view.clear();
        view.showBanner(banner);
        // Reuses the view's existing RecyclerView params when present; otherwise it creates new
        // ones, whose zero size is overwritten just below.
        RecyclerView.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams
                ? (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams() : new RecyclerView.LayoutParams(0, 0);
        layoutParams.width = layoutWidth;
        layoutParams.height = layoutHeight;
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public final Object getItem(int position) {
        return getBanner(position);
    }

    @Override
    public final int getItemCount() {
        // Example: width 300 with three banners gives 3; a width of MATCH_PARENT or a null list
        // gives 0.
        return layoutWidth != RecyclerView.LayoutParams.MATCH_PARENT && banners != null ? banners.size() : 0;
    }

    /**
     * Unlike onBindViewHolder, this returns null for a null or empty list and for any out-of-range
     * position, such as position 5 with three banners.
     */
    public final Banner getBanner(int position) {
        if (banners == null || banners.isEmpty()) {
            return null;
        }
        try {
            return banners.get(position);
        } catch (IndexOutOfBoundsException ioob) {
            return null;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new BannerViewHolder(new OfferCardView(viewGroup.getContext()));
    }

    static final class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(View view) {
            super(view);
        }
    }
}

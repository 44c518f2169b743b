/*
 * Inflates the offer row layout into itself on construction and keeps its divider, name and
 * description views; bindData fills the texts from an offer, and setContentPadding pads the frame.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

/** An offer row of the add-on category screen: the add-on's name and description. */
public class OfferListItemView extends FrameLayout implements ContentPaddable<Offer> {

    public final View mDivider;
    private final TextView mName;
    private final TextView mDescription;

    public OfferListItemView(Context context, IServiceCmsSettings config) {
        super(context);
        // With attachToRoot set to true, the layout is placed inside this FrameLayout, so the
        // findViewById calls below resolve within it.
        LayoutInflater.from(context).inflate(R.layout.service_addon_offer_item, this, true);
        mDivider = findViewById(R.id.service_addon_row_divider);
        mName = findViewById(R.id.service_addon_row_name);
        mDescription = findViewById(R.id.service_addon_row_detail);
    }

    @Override
    public void bindData(Offer offer) {
        // A null offer clears both texts instead of throwing.
        mName.setText(offer != null ? offer.getName() : null);
        mDescription.setText(offer != null ? offer.getDescription() : null);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // The vertical value pads both top and bottom, left and right pad the sides, and
        // horizontalPadding is not applied.
        setPadding(left, verticalPadding, right, verticalPadding);
    }
}

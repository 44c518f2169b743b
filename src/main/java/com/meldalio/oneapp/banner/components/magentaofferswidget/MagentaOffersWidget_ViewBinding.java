/*
 * Looks up the widget's twelve bound views by id in the given root and assigns them to its fields,
 * and unbind clears them again. Utils fails with a message naming the field when a required view
 * is missing, and the typed lookups also fail when a view has another type.
 */
package com.meldalio.oneapp.banner.components.magentaofferswidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class MagentaOffersWidget_ViewBinding implements Unbinder {
    private MagentaOffersWidget target;

    /**
     * Each quoted field name appears only in failure messages, so it should be kept in step if a
     * field is renamed.
     */
    public MagentaOffersWidget_ViewBinding(MagentaOffersWidget widget, View view) {
        this.target = widget;
        widget.mOfferHeaderTextView = Utils.findRequiredViewAsType(view, R.id.offer_header_text, "field 'mOfferHeaderTextView'", TextView.class);
        widget.mOfferHeaderSecondaryTextView = Utils.findRequiredViewAsType(view, R.id.offer_header_secondary_text, "field 'mOfferHeaderSecondaryTextView'", TextView.class);
        widget.mOfferDetailsTextView = Utils.findRequiredViewAsType(view, R.id.offer_details_text, "field 'mOfferDetailsTextView'", TextView.class);
        widget.mRootContainer = Utils.findRequiredViewAsType(view, R.id.root_container, "field 'mRootContainer'", ViewGroup.class);
        widget.mContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'mContainer'", ViewGroup.class);
        widget.mFooterCard = Utils.findRequiredViewAsType(view, R.id.footer_card, "field 'mFooterCard'", ViewGroup.class);
        widget.mFooterView = Utils.findRequiredViewAsType(view, R.id.footer_view, "field 'mFooterView'", ViewGroup.class);
        widget.mFooterTextView = Utils.findRequiredViewAsType(view, R.id.footer_text, "field 'mFooterTextView'", TextView.class);
        widget.mPlanTextContainer = Utils.findRequiredViewAsType(view, R.id.plan_text_container, "field 'mPlanTextContainer'", ViewGroup.class);
        widget.mPlanNameTextView = Utils.findRequiredViewAsType(view, R.id.plan_name_text, "field 'mPlanNameTextView'", TextView.class);
        widget.mFooterImageView = Utils.findRequiredViewAsType(view, R.id.footer_image, "field 'mFooterImageView'", ImageView.class);
        // The gradient field is a plain View, so the untyped lookup is enough.
        widget.mSeeMoreGradientView = Utils.findRequiredView(view, R.id.see_more_gradient, "field 'mSeeMoreGradientView'");
    }

    @Override
    public void unbind() {
        // The target is read into a local before it is cleared, so the fields below can still be
        // nulled on it.
        MagentaOffersWidget widget = this.target;
        if (widget == null) {
            // A second unbind throws, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every bound field is nulled, so any later use of these views on the widget throws
        // NullPointerException until they are bound again.
        widget.mOfferHeaderTextView = null;
        widget.mOfferHeaderSecondaryTextView = null;
        widget.mOfferDetailsTextView = null;
        widget.mRootContainer = null;
        widget.mContainer = null;
        widget.mFooterCard = null;
        widget.mFooterView = null;
        widget.mFooterTextView = null;
        widget.mPlanTextContainer = null;
        widget.mPlanNameTextView = null;
        widget.mFooterImageView = null;
        widget.mSeeMoreGradientView = null;
    }
}

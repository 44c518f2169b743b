/*
 * Looks up every view the residential bill details screen works with and stores each in a field of
 * the given activity. These include cards, containers, header icon parts, amount texts, the pay
 * and e-bill buttons, the dunning notification and the shimmer placeholders. Unbind nulls all of
 * those fields again. The binding keeps the activity only until unbind, and that reference is what
 * tells a first unbind from a repeated one.
 */
package com.meldalio.oneapp.billing.components.billdetails.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.InlineNotificationView;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class ResidentialBillDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity from construction until unbind and is null afterwards, which is the only
     * state unbind checks.
     */
    private ResidentialBillDetailsActivity target;

    /**
     * The activity's fields are assigned directly, so they must be visible from this class in the
     * same package. Every lookup searches source, so source must be the root that contains all
     * these ids.
     */
    public ResidentialBillDetailsActivity_ViewBinding(ResidentialBillDetailsActivity view, View source) {
        this.target = view;
        // Each lookup is required: a missing id, or a view not of the given class, makes Utils
        // throw an exception naming the field. So the layout must define all thirty ids.
        view.mContainer = Utils.findRequiredViewAsType(source, ResourceIds.Ids.container, "field 'mContainer'", RelativeLayout.class);
        view.mRootLayout = Utils.findRequiredViewAsType(source, ResourceIds.Ids.rootLayout,
                "field 'mRootLayout'", LinearLayout.class);
        // The class argument fixes the static type of the result, so it must be assignable to the
        // activity field. Header and details cards are checked only as ViewGroup, which accepts
        // any layout type.
        view.mHeaderCard = Utils.findRequiredViewAsType(source, ResourceIds.Ids.headerCard, "field 'mHeaderCard'", ViewGroup.class);
        view.mHeaderView = Utils.findRequiredViewAsType(source, ResourceIds.Ids.headerView,
                "field 'mHeaderView'", LinearLayout.class);
        view.mDetailsCard = Utils.findRequiredViewAsType(source, ResourceIds.Ids.detailsCard, "field 'mDetailsCard'", ViewGroup.class);
        view.mDetailsContainer = Utils.findRequiredViewAsType(source,
                ResourceIds.Ids.detailsContainer, "field 'mDetailsContainer'", LinearLayout.class);
        view.mShowDetails = Utils.findRequiredViewAsType(source, ResourceIds.Ids.showDetails, "field 'mShowDetails'", ImageView.class);
        // Footer and statistics cards must be FrameLayout instances, a stricter check than the
        // ViewGroup used for the header and details cards.
        view.mFooterCard = Utils.findRequiredViewAsType(source, ResourceIds.Ids.footerCard, "field 'mFooterCard'", FrameLayout.class);
        view.mStatisticsCard = Utils.findRequiredViewAsType(source,
                ResourceIds.Ids.statisticsCard, "field 'mStatisticsCard'", FrameLayout.class);
        view.mFooterContainer = Utils.findRequiredViewAsType(source,
                ResourceIds.Ids.footerContainer, "field 'mFooterContainer'", LinearLayout.class);
        // Both buttons are the app's own widget classes, so the layout must declare those classes
        // or subclasses of them, not a plain button.
        view.mBillPayButton = Utils.findRequiredViewAsType(source, ResourceIds.Ids.billPayButton, "field 'mBillPayButton'",
                SubmitButton.class);
        view.mEbillActivateButton = Utils.findRequiredViewAsType(source, ResourceIds.Ids.ebillActivateButton,
                "field 'mEbillActivateButton'", AppButton.class);
        view.mShowDetailsContainer = Utils.findRequiredViewAsType(source, ResourceIds.Ids.showDetailsContainer, "field 'mShowDetailsContainer'",
                LinearLayout.class);
        view.mShowDetailsTitle = Utils.findRequiredViewAsType(source,
                ResourceIds.Ids.showDetailsTitle, "field 'mShowDetailsTitle'", RelativeLayout.class);
        view.mAmountToBePaidContainer = Utils.findRequiredViewAsType(source, ResourceIds.Ids.amountToBePaidContainer,
                "field 'mAmountToBePaidContainer'", LinearLayout.class);
        view.mAmountToBePaidValue = Utils.findRequiredViewAsType(source, ResourceIds.Ids.amountToBePaidValue, "field 'mAmountToBePaidValue'",
                TextView.class);
        view.mAmountToBePaidTitle = Utils.findRequiredViewAsType(source, ResourceIds.Ids.amountToBePaidTitle, "field 'mAmountToBePaidTitle'",
                TextView.class);
        view.mHeaderCardIconContainer = Utils.findRequiredViewAsType(source, ResourceIds.Ids.headerCardIconContainer, "field 'mHeaderCardIconContainer'",
                ViewGroup.class);
        view.mHeaderCardBackground = Utils.findRequiredViewAsType(source, ResourceIds.Ids.headerCardBackground, "field 'mHeaderCardBackground'",
                ViewGroup.class);
        view.mHeaderCardIcon = Utils.findRequiredViewAsType(source, ResourceIds.Ids.headerCardIcon, "field 'mHeaderCardIcon'", ImageView.class);
        // The dunning notification uses the InlineNotificationView type from the unpaid bill list
        // component. These two fields lack the m prefix that the other fields share.
        view.dunningStateNotificationView = Utils.findRequiredViewAsType(source, ResourceIds.Ids.dunningStateNotificationView,
                "field 'dunningStateNotificationView'", InlineNotificationView.class);
        view.dunningStateContainer = Utils.findRequiredViewAsType(source, ResourceIds.Ids.dunningStateContainer,
                "field 'dunningStateContainer'", LinearLayout.class);
        view.mBillType = Utils.findRequiredViewAsType(source, ResourceIds.Ids.billType, "field 'mBillType'", TextView.class);
        // From here the fields are Shimmer library placeholders: one LinearLayout container
        // followed by six ShimmerFrameLayout views, all required to exist in the layout.
        view.mShimmerContainer = Utils.findRequiredViewAsType(source, ResourceIds.Ids.shimmerContainer, "field 'mShimmerContainer'",
                LinearLayout.class);
        view.mShimmerView = Utils.findRequiredViewAsType(source, ResourceIds.Ids.shimmerView, "field 'mShimmerView'",
                ShimmerFrameLayout.class);
        view.mShimmerTitle = Utils.findRequiredViewAsType(source, ResourceIds.Ids.shimmerTitle, "field 'mShimmerTitle'",
                ShimmerFrameLayout.class);
        view.mShimmerAmountView = Utils.findRequiredViewAsType(source, ResourceIds.Ids.shimmerAmountView,
                "field 'mShimmerAmountView'", ShimmerFrameLayout.class);
        view.mShimmerHeaderInfoView = Utils.findRequiredViewAsType(source,
                ResourceIds.Ids.shimmerHeaderInfoView, "field 'mShimmerHeaderInfoView'", ShimmerFrameLayout.class);
        view.mShimmerHeaderIcon = Utils.findRequiredViewAsType(source, ResourceIds.Ids.shimmerHeaderIcon, "field 'mShimmerHeaderIcon'",
                ShimmerFrameLayout.class);
        view.mShimmerMoreDetailsView = Utils.findRequiredViewAsType(source,
                ResourceIds.Ids.shimmerMoreDetailsView, "field 'mShimmerMoreDetailsView'", ShimmerFrameLayout.class);
    }

    /**
     * Clears the same thirty fields the constructor set, so the activity no longer references
     * these views. A binding added above needs a matching null here.
     */
    public void unbind() {
        ResidentialBillDetailsActivity target = this.target;
        if (target != null) {
            // The reference is dropped before the fields, so a later call on this object falls
            // through to the exception below.
            this.target = null;
            target.mContainer = null;
            target.mRootLayout = null;
            target.mHeaderCard = null;
            target.mHeaderView = null;
            target.mDetailsCard = null;
            target.mDetailsContainer = null;
            target.mShowDetails = null;
            target.mFooterCard = null;
            target.mStatisticsCard = null;
            target.mFooterContainer = null;
            target.mBillPayButton = null;
            target.mEbillActivateButton = null;
            target.mShowDetailsContainer = null;
            target.mShowDetailsTitle = null;
            target.mAmountToBePaidContainer = null;
            target.mAmountToBePaidValue = null;
            target.mAmountToBePaidTitle = null;
            target.mHeaderCardIconContainer = null;
            target.mHeaderCardBackground = null;
            target.mHeaderCardIcon = null;
            target.dunningStateNotificationView = null;
            target.dunningStateContainer = null;
            target.mBillType = null;
            target.mShimmerContainer = null;
            target.mShimmerView = null;
            target.mShimmerTitle = null;
            target.mShimmerAmountView = null;
            target.mShimmerHeaderInfoView = null;
            target.mShimmerHeaderIcon = null;
            target.mShimmerMoreDetailsView = null;
            return;
        }
        // Reached only when target is already null, which after construction happens only through
        // an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

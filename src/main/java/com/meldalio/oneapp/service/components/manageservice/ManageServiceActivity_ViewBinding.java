/*
 * Looks up each view of the service detail layout by id, checks its type and stores it in the
 * matching field of a ManageServiceActivity. The one-argument constructor searches below the
 * window's decor view. The two-argument constructor accepts any root whose subtree holds every id.
 * unbind only drops the kept activity reference and refuses a second call; the activity's fields
 * keep the views they were given.
 */
package com.meldalio.oneapp.service.components.manageservice;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.R;

/**
 * Binds the service detail hub's views (activity_manage_service) to its fields.
 */
public class ManageServiceActivity_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can tell a first call from a repeated one; it is null once unbound.
     */
    private ManageServiceActivity target;

    /**
     * The activity's content view has to be set before this runs. Every lookup searches below the
     * decor view, and one missing view fails the whole binding.
     */
    @UiThread
    public ManageServiceActivity_ViewBinding(ManageServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned in the order listed. The first id that is missing, or that names a view
     * of another type, throws and leaves the later fields unset.
     */
    @UiThread
    public ManageServiceActivity_ViewBinding(ManageServiceActivity target, View source) {
        this.target = target;
        // The description string passed with each lookup names the field in the exception message,
        // so a layout mismatch points back to its field. This first block pairs a LinearLayout
        // container with a divider typed only as View and an AmountInfoView.
        target.mActualSpendingContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__actual_spending_container, "field 'mActualSpendingContainer'", android.widget.LinearLayout.class);
        target.mActualSpendingDivider = Utils.findRequiredViewAsType(source, R.id.manage_service__actual_spending_divider, "field 'mActualSpendingDivider'", View.class);
        target.mActualSpendingView = Utils.findRequiredViewAsType(source, R.id.manage_service__actual_spending_view, "field 'mActualSpendingView'", com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView.class);
        target.mAddonsText = Utils.findRequiredViewAsType(source, R.id.manage_service__addons_text, "field 'mAddonsText'", android.widget.TextView.class);
        // The custom widget classes are referenced by their class literals. Replacing one of them
        // in the layout means changing the class argument here as well.
        target.mAlertContainerView = Utils.findRequiredViewAsType(source, R.id.manage_service__alert_container_view, "field 'mAlertContainerView'", com.meldalio.oneapp.core.utils.alert.AlertContainerView.class);
        target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__banner_container, "field 'mBannerContainer'", android.widget.FrameLayout.class);
        // Both card button containers are required ids, so the layout must keep both even when one
        // of them stays empty.
        target.mCardButtonContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__card_button_container, "field 'mCardButtonContainer'", android.widget.LinearLayout.class);
        target.mCardButtonContainerExtra = Utils.findRequiredViewAsType(source, R.id.manage_service__card_button_container_extra, "field 'mCardButtonContainerExtra'", android.widget.LinearLayout.class);
        target.mConsumptionParentContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__consumption_parent_container, "field 'mConsumptionParentContainer'", android.widget.FrameLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__container, "field 'mContainer'", android.widget.LinearLayout.class);
        // The credit balance block has the same shape as the actual spending one: container, plain
        // View divider, AmountInfoView.
        target.mCreditBalanceContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__credit_balance_container, "field 'mCreditBalanceContainer'", android.widget.LinearLayout.class);
        target.mCreditBalanceDivider = Utils.findRequiredViewAsType(source, R.id.manage_service__credit_balance_divider, "field 'mCreditBalanceDivider'", View.class);
        target.mCreditBalanceView = Utils.findRequiredViewAsType(source, R.id.manage_service__credit_balance_view, "field 'mCreditBalanceView'", com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView.class);
        // The device installment block keeps the container and divider pattern, but its value view
        // is a DetailInfoView, not an AmountInfoView. A different widget under this id fails the
        // type check.
        target.mDeviceInstallmentContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__device_installment_container, "field 'mDeviceInstallmentContainer'", android.widget.LinearLayout.class);
        target.mDeviceInstallmentDivider = Utils.findRequiredViewAsType(source, R.id.manage_service__device_installment_divider, "field 'mDeviceInstallmentDivider'", View.class);
        target.mDeviceInstallmentView = Utils.findRequiredViewAsType(source, R.id.manage_service__device_installment_view, "field 'mDeviceInstallmentView'", com.meldalio.oneapp.core.widgets.detailinfoview.DetailInfoView.class);
        target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__header_container, "field 'mHeaderContainer'", android.widget.LinearLayout.class);
        // The Hgw views are the device and icon containers, the icon image, and the onboarding
        // group. That group has a footer with two AppButtons and an AppSeekBar.
        target.mHgwDeviceContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__hgw_device_container, "field 'mHgwDeviceContainer'", android.widget.LinearLayout.class);
        target.mHgwIconContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__hgw_icon_container, "field 'mHgwIconContainer'", android.widget.LinearLayout.class);
        target.mHgwIconImage = Utils.findRequiredViewAsType(source, R.id.manage_service__hgw_icon_image, "field 'mHgwIconImage'", android.widget.ImageView.class);
        target.mHgwOnboardingContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__hgw_onboarding_container, "field 'mHgwOnboardingContainer'", android.widget.LinearLayout.class);
        target.mHgwOnboardingFooter = Utils.findRequiredViewAsType(source, R.id.manage_service__hgw_onboarding_footer, "field 'mHgwOnboardingFooter'", android.widget.FrameLayout.class);
        target.mHgwOnboardingFooterCancelBtn = Utils.findRequiredViewAsType(source, R.id.manage_service__hgw_onboarding_footer_cancel_btn, "field 'mHgwOnboardingFooterCancelBtn'", com.meldalio.oneapp.core.widgets.AppButton.class);
        target.mHgwOnboardingFooterNextBtn = Utils.findRequiredViewAsType(source, R.id.manage_service__hgw_onboarding_footer_next_btn, "field 'mHgwOnboardingFooterNextBtn'", com.meldalio.oneapp.core.widgets.AppButton.class);
        target.mHgwOnboardingSeekBar = Utils.findRequiredViewAsType(source, R.id.manage_service__hgw_onboarding_seek_bar, "field 'mHgwOnboardingSeekBar'", com.meldalio.oneapp.core.widgets.AppSeekBar.class);
        // Typed as HgwReviewConsentView, which takes its tap handler through setupClickListener. A
        // plain LinearLayout under this id fails the type check.
        target.mHgwReviewConsentContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__hgw_review_consent_container, "field 'mHgwReviewConsentContainer'", com.meldalio.oneapp.service.components.dashboard.serviceonboarding.HgwReviewConsentView.class);
        // mJuvoBalanceContianer is spelled like its id juvo_balance_contianer. Renaming the field
        // needs the same change here and in the activity, or the assignment no longer compiles.
        target.mJuvoBalanceContianer = Utils.findRequiredViewAsType(source, R.id.manage_service__juvo_balance_contianer, "field 'mJuvoBalanceContianer'", android.widget.LinearLayout.class);
        target.mJuvoBalanceDueDate = Utils.findRequiredViewAsType(source, R.id.manage_service__juvo_balance_due_date, "field 'mJuvoBalanceDueDate'", android.widget.TextView.class);
        target.mJuvoBalanceView = Utils.findRequiredViewAsType(source, R.id.manage_service__juvo_balance_view, "field 'mJuvoBalanceView'", com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView.class);
        target.mJuvoPoints = Utils.findRequiredViewAsType(source, R.id.manage_service__juvo_points, "field 'mJuvoPoints'", android.widget.TextView.class);
        target.mJuvoStatusContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__juvo_status_container, "field 'mJuvoStatusContainer'", android.widget.LinearLayout.class);
        // The Juvo status block uses a DetailInfoView like the device installment block; the Juvo
        // balance uses an AmountInfoView, but with no divider.
        target.mJuvoStatusView = Utils.findRequiredViewAsType(source, R.id.manage_service__juvo_status_view, "field 'mJuvoStatusView'", com.meldalio.oneapp.core.widgets.detailinfoview.DetailInfoView.class);
        target.mMagentaBadge = Utils.findRequiredViewAsType(source, R.id.manage_service__magenta_badge, "field 'mMagentaBadge'", android.widget.LinearLayout.class);
        // Monthly fee is the third block built from a container, a plain View divider and an
        // AmountInfoView.
        target.mMonthlyFeeContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__monthly_fee_container, "field 'mMonthlyFeeContainer'", android.widget.LinearLayout.class);
        target.mMonthlyFeeDivider = Utils.findRequiredViewAsType(source, R.id.manage_service__monthly_fee_divider, "field 'mMonthlyFeeDivider'", View.class);
        target.mMonthlyFeeView = Utils.findRequiredViewAsType(source, R.id.manage_service__monthly_fee_view, "field 'mMonthlyFeeView'", com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView.class);
        // The action buttons are AppButtons, while mPrepaidContainer is a ButtonRowView rather
        // than a plain layout.
        target.mMoreNotificationBtn = Utils.findRequiredViewAsType(source, R.id.manage_service__more_notification_btn, "field 'mMoreNotificationBtn'", com.meldalio.oneapp.core.widgets.AppButton.class);
        target.mPayBackButton = Utils.findRequiredViewAsType(source, R.id.manage_service__pay_back_button, "field 'mPayBackButton'", com.meldalio.oneapp.core.widgets.AppButton.class);
        target.mPrepaidContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__prepaid_container, "field 'mPrepaidContainer'", com.meldalio.oneapp.service.elements.ButtonRowView.class);
        target.mProductPricesContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__product_prices_container, "field 'mProductPricesContainer'", android.widget.LinearLayout.class);
        target.mProductStatusChip = Utils.findRequiredViewAsType(source, R.id.manage_service__product_status_chip, "field 'mProductStatusChip'", android.widget.TextView.class);
        target.mServiceDetailNotificationContainer = Utils.findRequiredViewAsType(source, R.id.manage_service__service_detail_notification_container, "field 'mServiceDetailNotificationContainer'", android.widget.LinearLayout.class);
        // ShimmerFrameLayout comes from the Shimmer library, which animates a loading shimmer over
        // its children.
        target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.manage_service__shimmer_frame_layout, "field 'mShimmerFrameLayout'", com.facebook.shimmer.ShimmerFrameLayout.class);
        // The subscription service views are a description, a header layout and a renew date, each
        // checked against its own type.
        target.mSubscriptionServiceDescription = Utils.findRequiredViewAsType(source, R.id.manage_service__subscription_service_description, "field 'mSubscriptionServiceDescription'", android.widget.TextView.class);
        target.mSubscriptionServiceHeaderView = Utils.findRequiredViewAsType(source, R.id.manage_service__subscription_service_header_view, "field 'mSubscriptionServiceHeaderView'", android.widget.LinearLayout.class);
        target.mSubscriptionServiceRenewDate = Utils.findRequiredViewAsType(source, R.id.manage_service__subscription_service_renew_date, "field 'mSubscriptionServiceRenewDate'", android.widget.TextView.class);
        target.mTextServiceDescription = Utils.findRequiredViewAsType(source, R.id.manage_service__text_service_description, "field 'mTextServiceDescription'", android.widget.TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException. The first call only nulls target, so the
        // activity's fields keep referencing their views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}

/*
 * Holds the screen logic shared by the add-on activation activities: reading product, offer and
 * ids from intent extras, switching between progress and content, deciding whether the purchase
 * button is enabled, logging analytics, and asking for confirmation. Subclasses supply the offer,
 * the selected plan, the analytics category and the presenter. A purchase button click goes to
 * presenter.onPurchaseClicked. showConfirmationDialog logs purchase_addon and builds a message
 * from the activation type, billing period and price, and its confirm button calls
 * presenter.activateAddon with the add-on id, price and plan. Several methods write the button's
 * enabled state, so the last one called decides it.
 */
package com.meldalio.oneapp.service.components.addon.baseactivateaddon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.components.addon.activateaddon.ActivateAddonActivity;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.OfferGroup;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.elements.ProductBriefInfoCardView;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import app.core.R;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import app.core.ActivationType;
import app.core.AddonContract;
import androidx.appcompat.app.AlertDialog;
import app.core.ServiceEnumMapper;
import app.core.AnalyticsParams;
import app.core.BillingPeriod;
import app.core.BuilderHolder;
import app.core.ChargeType;
import app.core.AnalyticsConfig;
import app.core.ContainerView;
import app.core.IdEncoder;
import app.core.DateFormatUtil;
import app.core.ApiClientFactory;
import app.core.ServicePrivilege;
import app.core.AssetService;
import javax.inject.Inject;
import app.core.PriceFormatter;
import app.core.ProductCategory;
import javax.inject.Named;

public abstract class BaseActivateAddonActivity<P extends AddonContract.Presenter>
extends BaseActivity<P>
implements AddonContract.View<P> {
    /**
     * Shown only for UPFRONT_PAYMENT offers, and set by showContent.
     */
    @BindView
    protected TextView mActionDescription;
    /**
     * Dependency holder that subclasses cast to ActivityComponent to build their presenter.
     */
    @Inject
    public BuilderHolder mBuilder;
    /**
     * Key material passed to IdEncoder.encrypt for the sid analytics value.
     */
    @Inject
    @Named(value="CoreCipherTool")
    public AnalyticsConfig mCipherTool;
    @BindView
    protected ContainerView mContainer;
    @Inject
    public DateFormatUtil mDateFormatUtil;
    @Inject
    public ApiClientFactory mEnvironment;
    @Inject
    public AssetService mHashTool;
    @BindView
    protected ProductBriefInfoCardView mProductInfo;
    @BindView
    protected ProgressBar mProgressBar;
    /**
     * Its enabled state is written by showOffer, showProgress, showContent, refreshPurchaseButton
     * and updatePurchaseButtonForActivationType. Whichever runs last wins.
     */
    @BindView
    protected SubmitButton mPurchaseButton;

    @Override
    public void setView() {
        this.setContentView(2131492892);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The listener needs mPurchaseButton to be bound, so it is attached after super.onCreate.
        this.mPurchaseButton.setOnClickListener(v -> handlePurchaseClick(this));
    }

    @Override
    public final OfferGroupsInfo.Type getOfferGroupInfoType() {
        return (OfferGroupsInfo.Type)this.getIntent().getSerializableExtra("offer_group_info_type");
    }

    @Override
    public final String getProductType() {
        return this.getIntent().getStringExtra("EXTRA_PRODUCT_TYPE");
    }

    @Override
    public final boolean isActivateAddon() {
        return this.getIntent().getBooleanExtra("activateAddon", false);
    }

    @Override
    public final String getProductId() {
        // Requires the productId extra: toString is called on it directly, so a missing extra
        // throws NullPointerException.
        return this.getIntent().getSerializableExtra("productId").toString();
    }

    @Override
    public final void setProductId(String string2) {
        this.getIntent().putExtra("productId", string2);
    }

    @Override
    public final String getAddonId() {
        // Like getProductId, this requires the addonId extra to be present.
        return this.getIntent().getSerializableExtra("addonId").toString();
    }

    @Override
    public final Product getProduct() {
        return (Product)this.getIntent().getSerializableExtra("product");
    }

    @Override
    public final void showProduct(Product product) {
        // The product is written into the intent on deep links, or when none was passed.
        // getProduct, canPurchase and showConfirmationDialog then see it. Otherwise the launching
        // product extra stays and only the card shows the new product.
        if (this.getIntent().getBooleanExtra("is_deep_link_flag", false) || this.getIntent().getSerializableExtra("product") == null) {
            this.getIntent().putExtra("product", product);
        }
        this.mProductInfo.setProduct(product);
    }

    @Override
    @CallSuper
    public void showOffer(Offer offer) {
        // Analytics fire only for a priced offer, and for a subscription offer only once a plan is
        // selected. Otherwise nothing here changes the button.
        boolean bl = offer != null && offer.hasPrice() && (!offer.isSubscriptionPlan() || this.getSelectedPlan() != null);
        if (bl) {
            this.mPurchaseButton.setEnabled(this.canPurchase());
            AnalyticsParams analyticsParams = AnalyticsParams.create();
            Double d = offer.getPrice().getAmount();
            analyticsParams.params.put("price", d);
            analyticsParams.params.put("label", offer.getName());
            analyticsParams.params.put("item_id", offer.getId());
            analyticsParams.params.put("item_name", offer.getName());
            analyticsParams.params.put("item_category", this.getAnalyticsCategory());
            analyticsParams.params.put("currency", offer.getPrice().getCurrencyCode());
            if (offer.isSubscriptionPlan()) {
                // Every plan writes the same plan1_* keys, so only the last plan's values survive.
                // With plans A and B, plan1_name ends up as B.
                for (Plan plan : offer.getPlan()) {
                    analyticsParams.params.put("plan1_name", plan.getName());
                    Double d2 = plan.getPrice().getAmount();
                    analyticsParams.params.put("plan1_price", d2);
                    analyticsParams.params.put("plan1_currency", plan.getPrice().getCurrencyCode());
                    analyticsParams.params.put("plan1_subscription", plan.getCharacteristicsValue());
                }
            }
            // The event goes under the Manage Services category with the view_item action.
            this.mLazyLoadAnalyticsUtil.get().trackEvent("Manage Services", "view_item", analyticsParams, 6);
        }
    }

    @Override
    public final void showProgress() {
        // Progress state: container GONE, spinner VISIBLE, and the button disabled with
        // the progress text.
        this.mContainer.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mPurchaseButton.setEnabled(false);
        this.mPurchaseButton.setText(this.mLanguageService.getText(R.string.core__common_ui__submit_progress_text, new Object[0]));
    }

    @Override
    public final void showContent() {
        int n;
        this.mContainer.setVisibility(View.VISIBLE);
        this.mProgressBar.setVisibility(View.GONE);
        if (this.getOffer() != null) {
            ActivationType activationType = this.getOffer() == null ? null : this.getOffer().getActivationType();
            // The presenter chooses the button text resource from the offer's activation type.
            this.mPurchaseButton.setText(this.mLanguageService.getText(((AddonContract.Presenter)this.mPresenter).getPurchaseButtonTextRes(activationType), new Object[0]));
            // Re-checks canPurchase because showProgress disabled the button.
            this.mPurchaseButton.setEnabled(this.canPurchase());
            Offer offer = this.getOffer();
            boolean bl = offer != null && offer.getActivationType() != null && offer.getActivationType().equals(ActivationType.UPFRONT_PAYMENT);
            TextView textView = this.mActionDescription;
            // The description is VISIBLE only for UPFRONT_PAYMENT offers and GONE for all
            // others.
            n = bl ? 1 : 0;
            n = n != 0 ? View.VISIBLE : View.GONE;
            textView.setVisibility(n);
            if (offer != null && offer.getActivationType() != null && offer.getActivationType().equals(ActivationType.UPFRONT_PAYMENT)) {
                this.mActionDescription.setText(this.mLanguageService.getText(R.string.service__service_addon__activate__upfront_payment_action_description, new Object[0]));
            }
        } else {
            // Without an offer, only the text is reset and the enabled state is left as it was.
            this.mPurchaseButton.setText(this.mLanguageService.getText(R.string.service__service_addon__activate__purchase_button, new Object[0]));
        }
    }

    /**
     * Subclasses call this after a plan selection changes the result of canPurchase.
     */
    public final void refreshPurchaseButton() {
        this.mPurchaseButton.setEnabled(this.canPurchase());
    }

    // purchase is possible only for an active, writable product with a payable or activatable offer
    private boolean canPurchase() {
        // Checks run in order, and the first one that fails returns false. Example: a subscription
        // offer whose selected plan has a price and whose activation type is UPFRONT_PAYMENT ends
        // with false, while the same offer with ADMIN_APPROVAL ends with true.
        boolean bl = true;
        if (this.getOffer() == null) {
            return false;
        }
        // This check also ensures getSelectedPlan is non-null when the subscription check further
        // down dereferences it.
        if (this.getOffer().isSubscriptionPlan() && this.getSelectedPlan() == null) {
            return false;
        }
        // A SUSPENDED product blocks purchase. Without a product extra, this check is skipped.
        if (this.getIntent().getSerializableExtra("product") != null && IService.Status.of(this.getProduct().getStatus()) == IService.Status.SUSPENDED) {
            return false;
        }
        // A READ_ONLY privilege extra blocks purchase, and an absent extra does not.
        if (this.getIntent().getSerializableExtra("extraPrivilege") != null && ((ServicePrivilege)this.getIntent().getSerializableExtra("extraPrivilege")).equals(ServicePrivilege.READ_ONLY)) {
            return false;
        }
        if (!this.getOffer().isSubscriptionPlan() && !this.getOffer().hasPrice() && (this.getOffer().getActivationType() == null || this.isUpfrontPayment())) {
            return false;
        }
        if (this.getOffer().isSubscriptionPlan() && this.getSelectedPlan().hasPrice() && (this.getOffer().getActivationType() == null || this.isUpfrontPayment())) {
            bl = false;
        }
        return bl;
    }

    /**
     * False when there is no offer or it has no activation type.
     */
    private boolean isUpfrontPayment() {
        if (this.getOffer() == null || this.getOffer().getActivationType() == null) {
            return false;
        }
        return this.getOffer().getActivationType().equals(ActivationType.UPFRONT_PAYMENT);
    }

    @Override
    public final void showConfirmationDialog(ProductCategory category, String offerName, String addonId, String addonName, String serviceName, Price price, BillingPeriod billingPeriod, ActivationType activationType, String tvServiceName, boolean usePriceText, CharSequence priceText, Plan plan) {
        AnalyticsParams analyticsParams = AnalyticsParams.create();
        // The product extra must be present. Its id is logged once encrypted with mCipherTool as
        // sid and once hashed as sid_hash.
        String encryptedServiceId = IdEncoder.encrypt(this.mCipherTool, ((Product)this.getIntent().getSerializableExtra("product")).getId(), Boolean.TRUE);
        analyticsParams.params.put("sid", encryptedServiceId);
        String serviceIdHash = AssetService.hash(((Product)this.getIntent().getSerializableExtra("product")).getId());
        analyticsParams.params.put("sid_hash", serviceIdHash);
        String categoryName = ServiceEnumMapper.toProductKey(category);
        analyticsParams.params.put("service", categoryName);
        analyticsParams.params.put("label", offerName);
        Double amount = price.getAmount();
        analyticsParams.params.put("price", amount);
        analyticsParams.params.put("aid", addonId);
        String analyticsCategory = this.getAnalyticsCategory();
        analyticsParams.params.put("cat", analyticsCategory);
        // The status is recorded as success when the dialog opens, before the user confirms.
        analyticsParams.params.put("status", "success");
        if (plan != null) {
            String planName = plan.getName();
            analyticsParams.params.put("considered_plan_name", planName);
            Double planAmount = plan.getPrice().getAmount();
            analyticsParams.params.put("considered_plan_price", planAmount);
            String currencyCode = plan.getPrice().getCurrencyCode();
            analyticsParams.params.put("considered_plan_currency", currencyCode);
            String characteristicsValue = plan.getCharacteristicsValue();
            analyticsParams.params.put("considered_plan_subscription", characteristicsValue);
        }
        // The offerGroup key is added only for ActivateAddonActivity, from its offer_group extra.
        // ONE_TIME maps to "onetime", RECURRING to "recurring", and any other category, or none,
        // maps to null.
        if (this instanceof ActivateAddonActivity) {
            OfferGroup.Category offerGroupCategory = ((OfferGroup)((ActivateAddonActivity)this).getIntent().getSerializableExtra("offer_group")).getCategory();
            String chargeType;
            if (offerGroupCategory != null) {
                switch (offerGroupCategory) {
                    case ONE_TIME:
                        chargeType = ChargeType.onetime.name();
                        break;
                    case RECURRING:
                        chargeType = ChargeType.recurring.name();
                        break;
                    default:
                        chargeType = null;
                        break;
                }
            } else {
                chargeType = null;
            }
            analyticsParams.params.put("offerGroup", chargeType);
        }
        this.mLazyLoadAnalyticsUtil.get().track("purchase_addon", analyticsParams);
        String shownServiceName;
        // TV products name the TV service, and all others the plain service name.
        if (((Product)this.getIntent().getSerializableExtra("product")).isTv()) {
            shownServiceName = tvServiceName;
        } else {
            shownServiceName = serviceName;
        }
        // The message is chosen in this order: an ADMIN_APPROVAL type gives the admin-request
        // text. Otherwise, a billing period together with an amount other than -1.0 gives the
        // price-and-period text. An amount other than -1.0 alone gives the price text, and an
        // amount of exactly -1.0 gives the no-price text. For example, an amount of 9.99 with a
        // monthly period selects the with-period string. usePriceText swaps priceText in for the
        // formatted price, and each branch picks the TV variant for TV products.
        String message = activationType != null && activationType.equals(ActivationType.ADMIN_APPROVAL)
                ? this.mLanguageService.getText(((Product)this.getIntent().getSerializableExtra("product")).isTv()
                ? R.string.service__service_addon__tv_activate__confirm_request_from_admin_dialog_message
                : R.string.service__service_addon__activate__confirm_request_from_admin_dialog_message, addonName, shownServiceName)
                .toString()
                : billingPeriod != null && price.getAmount().doubleValue() != -1.0
                ? this.mLanguageService.getText(((Product)this.getIntent().getSerializableExtra("product")).isTv()
                ? R.string.service__service_addon__tv_activate__confirm_activation_dialog_message_with_period
                : R.string.service__service_addon__activate__confirm_activation_dialog_message_with_period, addonName, shownServiceName,
                usePriceText ? priceText.toString() : PriceFormatter.format(price).toString(),
                this.getResources().getString(billingPeriod.getStringResId()).toLowerCase()).toString()
                : price.getAmount().doubleValue() != -1.0
                ? this.mLanguageService.getText(((Product)this.getIntent().getSerializableExtra("product")).isTv()
                ? R.string.service__service_addon__tv_activate__confirm_activation_dialog_message
                : R.string.service__service_addon__activate__confirm_activation_dialog_message, addonName, shownServiceName,
                usePriceText ? priceText.toString() : PriceFormatter.format(price).toString()).toString()
                : this.mLanguageService.getText(((Product)this.getIntent().getSerializableExtra("product")).isTv()
                ? R.string.service__service_addon__tv_activate__confirm_activation_dialog_message_no_price
                : R.string.service__service_addon__activate__confirm_activation_dialog_message_no_price, addonName, shownServiceName)
                .toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getViewContext(), app.core.R.style.AppAlertDialog);
        // Only ADMIN_APPROVAL gets the request title. Every other type, or none, gets the
        // activation title.
        int titleRes = activationType != null && activationType.equals(ActivationType.ADMIN_APPROVAL)
                ? R.string.service__service_addon__activate__confirm_request_from_admin_dialog_title
                : R.string.service__service_addon__activate__confirm_activation_dialog_title;
        builder.setTitle(titleRes);
        builder.setMessage(message);
        // Confirm carries addonId, price and plan on to activation.
        builder.setPositiveButton(R.string.service__service_addon__activate__confirm_activation_dialog_positive_button_label,
                (dialog, which) -> handleConfirmClick(this, addonId, price, plan));
        // Cancel only dismisses the dialog and does not call the presenter.
        builder.setNegativeButton(R.string.service__service_addon__activate__confirm_activation_dialog_negative_button_label,
                (dialog, which) -> dismissDialog(dialog));
        // Back or an outside tap closes the dialog without activating anything.
        builder.setCancelable(true);
        builder.create().show();
    }

    @Override
    public final boolean isDeepLink() {
        return this.getIntent().getBooleanExtra("is_deep_link_flag", false);
    }

    @Override
    public final String getCategoryName() {
        // Returns an empty string when the categoryName extra is absent.
        if (this.getIntent().getSerializableExtra("categoryName") != null) {
            return this.getIntent().getSerializableExtra("categoryName").toString();
        }
        return "";
    }

    @Override
    public final ProductCategory getCategory() {
        // The product's category wins. After that comes the Service.Category extra, and null is
        // returned when neither is set.
        if (this.getIntent().getSerializableExtra("product") != null && this.getProduct().getCategory() != null) {
            return this.getProduct().getCategory();
        }
        if (this.getIntent().getSerializableExtra("Service.Category") != null) {
            return (ProductCategory)this.getIntent().getSerializableExtra("Service.Category");
        }
        return null;
    }

    @Override
    public final void updatePurchaseButtonForActivationType() {
        ActivationType activationType = this.getOffer() == null ? null : this.getOffer().getActivationType();
        // A null activation type enables the button, and only UNKNOWN disables it. This overrides
        // the canPurchase result that showContent set earlier.
        this.mPurchaseButton.setEnabled(activationType == null || !activationType.equals(ActivationType.UNKNOWN));
    }

    @Override
    public void onBackPressed() {
        // The presenter is notified after the default back handling has run.
        super.onBackPressed();
        ((AddonContract.Presenter)this.mPresenter).onBackPressed();
    }

    /**
     * Static entry points used by the button and dialog lambdas. Each one just forwards to the
     * presenter.
     */
    public static void handlePurchaseClick(BaseActivateAddonActivity baseActivateAddonActivity) {
        ((AddonContract.Presenter)baseActivateAddonActivity.mPresenter).onPurchaseClicked();
    }

    public static void handleConfirmClick(BaseActivateAddonActivity baseActivateAddonActivity, @NonNull String string2, Price price, @Nullable Plan plan) {
        ((AddonContract.Presenter)baseActivateAddonActivity.mPresenter).activateAddon(string2, price, plan);
    }

    public static void dismissDialog(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * Each subclass must build its presenter here and set it.
     */
    @Override
    public abstract void initPresenter();
}

/*
 * Shows one add-on with its parent product and lets the user deactivate it, acting as the view for
 * a DeactivateAddonPresenter built in initPresenter with this activity as its view. The overridden
 * contract methods let the presenter read the add-on, product and privilege, and let it set
 * buttons, list items, loading state and the confirm dialog. Addon, product, privilege and
 * offer-group type are read from intent extras on each access, never cached in fields. Click
 * listeners go through static helpers that forward to presenter callbacks. Each lifecycle override
 * reports to Callback before calling super.
 */
package com.meldalio.oneapp.service.components.addon.deactivateaddon;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.popup.AppDialog;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.AddonBriefDetailListItemView;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.OfferingAction;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.elements.ProductBriefInfoCardView;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import app.core.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import app.core.AddonDataSource;
import app.core.AddonNavigator;
import app.core.ServiceEnumMapper;
import app.core.AnalyticsParams;
import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.BaseListAdapter;
import app.core.BuilderHolder;
import app.core.ButtonContainer;
import app.core.AnalyticsConfig;
import app.core.IdEncoder;
import app.core.DateFormatUtil;
import app.core.ServiceLocator;
import app.core.DeactivateAddonContract;
import app.core.DeactivateAddonPresenter;
import app.core.DividerItemView;
import app.core.AssetService;
import app.core.LanguageService;
import app.core.ListAdapter;
import app.core.ListItem;
import app.core.PhoneNumberTool;
import app.core.ServicePrivilege;
import app.core.ServiceBuilder;
import app.core.ServiceComponent;
import androidx.core.content.ContextCompat;

public class DeactivateAddonActivity extends BaseActivity<DeactivateAddonContract.Presenter> implements DeactivateAddonContract.View {

    /**
     * Created on the first showItems call and reused afterwards, so later calls add to the same
     * item list.
     */
    private ListAdapter adapter;
    @BindView
    FrameLayout mBottomContainer;
    @BindView
    protected ProductBriefInfoCardView mProductInfo;
    @BindView
    ProgressBar mProgressBar;
    @BindView
    RelativeLayout mContainer;
    @BindView
    ButtonContainer mAppButtonContainer;

    @BindView
    RecyclerView mList;

    @BindView
    SubmitButton mSubmitButton;

    @BindView
    AppButton mSecondaryButton;

    /**
     * Shown in place of mSubmitButton by updateButtons when the add-on is disabled, the product is
     * suspended or the privilege is read-only.
     */
    @BindView
    SubmitButton mDisabledSubmitButton;

    /**
     * The named qualifier selects which binding is injected; logScreenName passes it to IdEncoder
     * to encode the product id.
     */
    @Inject
    @Named(value = "CoreCipherTool")
    public AnalyticsConfig mCipherTool;
    /**
     * Cast to ServiceBuilder in initPresenter, so the injected instance has to be one or the cast
     * throws.
     */
    @Inject
    public BuilderHolder mBuilder;
    @Inject
    public LanguageService mLanguageService;
    @Inject
    public AssetService mHashTool;
    @Inject
    public DateFormatUtil mDateFormatUtil;
    /**
     * Formats both the add-on name and the phone number used in the deactivation dialog text.
     */
    @Inject
    public PhoneNumberTool mPhoneNumberTool;

    @Override
    public void setView() {
        setContentView(R.layout.service__activity_addon);
    }

    @Override
    public void initPresenter() {
        ServiceComponent appComponent = (ServiceComponent) ServiceLocator.getComponent();
        // Must run before mBuilder is read on the next line, since the injected fields stay null
        // until then.
        appComponent.inject(this);

        ServiceBuilder builder = (ServiceBuilder) mBuilder;

        AddonDataSource dataSource = new AddonDataSource(builder.getRepository());
        // The presenter gets this view, a data source over the builder's repository, a navigator
        // bound to this context, the service settings and the analytics service.
        DeactivateAddonPresenter presenter = new DeactivateAddonPresenter(this,
                dataSource,
                new AddonNavigator(getViewContext(), builder),
                builder.configProvider.getServiceSettings(), builder.analyticsService);
        setPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Callback is told first so it sees the lifecycle event before the base class handles it.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // A layout manager that refuses vertical scrolling, so the list never scrolls by itself
        // and its items are sized within the surrounding layout.
        mList.setLayoutManager(new LinearLayoutManager(getViewContext()) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        // The title is replaced only when there is an action bar, a product extra and that product
        // is TV; any other case keeps the existing title.
        if (actionBar != null)
            if ((Product) getIntent().getSerializableExtra("product") != null)
                if (((Product) getIntent().getSerializableExtra("product")).isTv())
                    actionBar.setTitle(mLanguageService.getString(R.string.service__service_addon__tv_activate__title));
    }

    @Override
    public final Addon getAddon() {
        // Deserializes the extra again on every call and returns null when the intent has no
        // add-on.
        return (Addon) getIntent().getSerializableExtra("addon");
    }

    @Override
    public final ServicePrivilege getPrivilegeLevel() {
        return (ServicePrivilege) getIntent().getSerializableExtra("extraPrivilege");
    }

    @Override
    public final void updateButtons(Addon addon) {
        // The primary button is hidden when the add-on has the EMPTY action or is pending
        // activation. In that case the bottom container is hidden when there is no offering
        // action, or when its description or action value is null or empty. For example,
        // description "Call us" with an empty action value hides it.
        if (addon.hasAction(Addon.Action.EMPTY) || addon.getNewStatus() == Addon.NewStatus.PENDING_ACTIVE) {
            mSubmitButton.setVisibility(View.GONE);

            if (addon.getOfferingAction() != null) {
                if (addon.getOfferingAction().getDescription() == null || addon.getOfferingAction().getDescription().isEmpty())
                    mBottomContainer.setVisibility(View.GONE);
                else {
                    if (addon.getOfferingAction().getActionValue() == null || addon.getOfferingAction().getActionValue().isEmpty())
                        mBottomContainer.setVisibility(View.GONE);
                }
            } else mBottomContainer.setVisibility(View.GONE);
        } else {
            // Otherwise the primary button is shown and enabled, and the bottom container keeps
            // its current visibility.
            mSubmitButton.setEnabled(true);
            mSubmitButton.setVisibility(View.VISIBLE);
        }

        // Any one of a disabled action, a suspended product status or read-only privilege swaps
        // the primary button for the disabled one. The null checks on the extras only guard these
        // status and privilege tests.
        if (addon.hasAction(Addon.Action.DISABLED)
                || (Product) getIntent().getSerializableExtra("product") != null && IService.Status.of(((Product) getIntent().getSerializableExtra("product")).getStatus()) == IService.Status.SUSPENDED
                || (ServicePrivilege) getIntent().getSerializableExtra("extraPrivilege") != null && ((ServicePrivilege) getIntent().getSerializableExtra("extraPrivilege")).equals(ServicePrivilege.READ_ONLY)) {
            mSubmitButton.setVisibility(View.GONE);
            mDisabledSubmitButton.setVisibility(View.VISIBLE);
            // Label uses the TV call-to-action text when the product is TV, otherwise the general
            // one, resolved through the language service.
            mDisabledSubmitButton.setLabel(mLanguageService.getString(((Product) getIntent().getSerializableExtra("product")).isTv() ? addon.getPrimaryCtaForTv() : addon.getPrimaryCta()));
        }
        // Runs on every call whatever branch was taken, so the product card and primary label are
        // always refreshed.
        mProductInfo.setProduct((Product) getIntent().getSerializableExtra("product"));
        mSubmitButton.setLabel(mLanguageService.getString(((Product) getIntent().getSerializableExtra("product")).isTv() ? addon.getPrimaryCtaForTv() : addon.getPrimaryCta()));
    }

    @Override
    public final void showSecondaryButton(OfferingAction action) {
        // The secondary button shows only for a non-null action with a non-empty description and
        // non-empty action value, and the listener is attached under the same test, so a hidden
        // button never gets a click handler from here.
        mSecondaryButton.setVisibility(action != null && (action.getDescription() != null && !action.getDescription().isEmpty() && (action.getActionValue() != null && !action.getActionValue().isEmpty()))
                ? View.VISIBLE : View.GONE);
        if (action != null && (action.getDescription() != null && !action.getDescription().isEmpty() && action.getActionValue() != null && !action.getActionValue().isEmpty())) {
            mSecondaryButton.setText(action.getDescription());
            mSecondaryButton.setOnClickListener(v -> onSecondaryButtonClick(this));
        }
    }

    /**
     * Legacy counterpart of updateButtons: it checks the older ORDERED status instead of the new
     * pending status, hides the bottom container only when there is no offering action at all, and
     * on disabled, suspended or read-only merely disables the primary button rather than swapping
     * it.
     */
    @Override
    public final void updateOldButtons(Addon addon) {
        if (addon.hasAction(Addon.Action.EMPTY) || addon.getStatus() == Addon.Status.ORDERED) {
            mSubmitButton.setVisibility(View.GONE);

            if (addon.getOfferingAction() == null)
                mBottomContainer.setVisibility(View.GONE);
        } else {
            mSubmitButton.setEnabled(true);
            mSubmitButton.setVisibility(View.VISIBLE);
        }

        if (addon.hasAction(Addon.Action.DISABLED)
                || (Product) getIntent().getSerializableExtra("product") != null && IService.Status.of(((Product) getIntent().getSerializableExtra("product")).getStatus()) == IService.Status.SUSPENDED
                || (ServicePrivilege) getIntent().getSerializableExtra("extraPrivilege") != null && ((ServicePrivilege) getIntent().getSerializableExtra("extraPrivilege")).equals(ServicePrivilege.READ_ONLY)) {
            mSubmitButton.setEnabled(false);
        }
        mProductInfo.setProduct((Product) getIntent().getSerializableExtra("product"));
        // Uses the older call-to-action getters, with the TV variant for TV products.
        mSubmitButton.setLabel(mLanguageService.getString(((Product) getIntent().getSerializableExtra("product")).isTv() ? addon.getOldPrimaryCtaForTv() : addon.getOldPrimaryCta()));
    }

    @Override
    public final Product getProduct() {
        return (Product) getIntent().getSerializableExtra("product");
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return mSubmitButton;
    }


    @Override
    public final void showDeactivationDialog(Addon addon) {
        AppDialog dialog = new AppDialog(this);
        CharSequence title;

        // A null new status falls back to the same title choice as ACTIVE; ACTIVE picks the
        // scheduled-deactivation title when scheduled deactivation is enabled; statuses not listed
        // get an empty title.
        if (addon.getNewStatus() != null) {
            switch (addon.getNewStatus()) {
                case ACTIVE:
                    title = mLanguageService.getString(!addon.isEnableScheduledDeactivation() ? R.string.service__service_addon__deactivate__deactivation_popup_title : R.string.service__service_addon__deactivate__schedule_deactivation_popup_title);
                    break;
                case SUSPENDED:
                    title = mLanguageService.getString(R.string.service__service_addon__deactivate__deactivation_popup_title);
                    break;
                case PENDING_TERMINATED:
                    title = mLanguageService.getString(R.string.service__service_addon__deactivate__cancel_schedule_deactivation_popup_title);
                    break;
                default:
                    title = "";
                    break;
            }
        } else {
            title = mLanguageService.getString(!addon.isEnableScheduledDeactivation() ? R.string.service__service_addon__deactivate__deactivation_popup_title : R.string.service__service_addon__deactivate__schedule_deactivation_popup_title);
        }

        AppDialog headerText = dialog.setHeaderText(title);
        CharSequence message = "";

        // The add-on name is passed through the phone-number formatter too, with null for both
        // extra arguments.
        String addonName = mPhoneNumberTool.format(addon.getName(), null, null);
        String phoneNumber = mPhoneNumberTool.format(((Product) getIntent().getSerializableExtra("product")).getPhoneNumber(), null, null);
        String serviceLabel = ((Product) getIntent().getSerializableExtra("product")).getLabel();

        // TV products fill the second placeholder with the service label, others with the
        // formatted phone number. Statuses not listed and a null status both use the plain
        // deactivation description.
        if (((Product) getIntent().getSerializableExtra("product")).isTv()) {
            if (addon.getNewStatus() != null) {
                switch (addon.getNewStatus()) {
                    case ACTIVE:
                        message = mLanguageService.getString(!addon.isEnableScheduledDeactivation() ? R.string.service__service_addon__tv_deactivate__deactivation_popup_description : R.string.service__service_addon__tv_deactivate__schedule_deactivation_popup_description, addonName, serviceLabel);
                        break;
                    case SUSPENDED:
                        message = mLanguageService.getString(R.string.service__service_addon__tv_deactivate__deactivation_popup_description, addonName, serviceLabel);
                        break;
                    case PENDING_TERMINATED:
                        message = mLanguageService.getString(R.string.service__service_addon__tv_deactivate__cancel_schedule_deactivation_popup_description, addonName, serviceLabel);
                        break;
                    default:
                        message = mLanguageService.getString(R.string.service__service_addon__tv_deactivate__deactivation_popup_description, addonName, serviceLabel);
                        break;
                }
            } else
                message = mLanguageService.getString(R.string.service__service_addon__tv_deactivate__deactivation_popup_description, addonName, serviceLabel);
        } else {
            if (addon.getNewStatus() != null)
                switch (addon.getNewStatus()) {
                    case ACTIVE:
                        message = mLanguageService.getString(!addon.isEnableScheduledDeactivation() ? R.string.service__service_addon__deactivate__deactivation_popup_description : R.string.service__service_addon__deactivate__schedule_deactivation_popup_description, addonName, phoneNumber);
                        break;
                    case SUSPENDED:
                        message = mLanguageService.getString(R.string.service__service_addon__deactivate__deactivation_popup_description, addonName, phoneNumber);
                        break;
                    case PENDING_TERMINATED:
                        message = mLanguageService.getString(R.string.service__service_addon__deactivate__cancel_schedule_deactivation_popup_description, addonName, phoneNumber);
                        break;
                    default:
                        message = mLanguageService.getString(R.string.service__service_addon__deactivate__deactivation_popup_description, addonName, phoneNumber);
                        break;
                }
            else
                message = mLanguageService.getString(R.string.service__service_addon__deactivate__deactivation_popup_description, addonName, phoneNumber);
        }

        // Button 1 confirms and button 2 cancels; each listener forwards to the matching presenter
        // callback.
        AppDialog buttonText = headerText.setContentText(message)
                .setButtonListener(1, v -> onConfirmClick(this))
                .setButtonListener(2, v -> onCancelClick(this))
                .setButtonText(2, mLanguageService.getString(R.string.service__service_addon__deactivate__deactivation_popup_cancel_button))
                .setButtonText(1, mLanguageService.getString(R.string.service__service_addon__deactivate__deactivation_popup_confirm_button));
        // Back press cannot dismiss the dialog, so it closes only through one of the two buttons.
        buttonText.cancelableOnBack = false;
        buttonText.show();
    }

    @Override
    public void logScreenName() {
        // Each tracking key is added only when its source value is non-null, so missing extras
        // give fewer parameters rather than an error.
        AnalyticsParams params = new AnalyticsParams();

        OfferGroupsInfo.Type barType = (OfferGroupsInfo.Type)
                getIntent().getSerializableExtra("offerGroupInfoType");

        if (barType != null) {
            String trackingType = ServiceEnumMapper.toOfferTypeKey(barType);
            params.params.put("cat", trackingType);
        }

        Product product = (Product) getIntent().getSerializableExtra("product");
        if (product != null) {
            if (product.getId() != null) {
                // The product id is sent encoded with the injected mCipherTool under "sid", and as
                // a hash under "sid_hash".
                String trackingSid = IdEncoder.encrypt(mCipherTool, product.getId(), true);
                params.params.put("sid", trackingSid);

                String trackingHashSid = AssetService.hash(product.getId());
                params.params.put("sid_hash", trackingHashSid);
            }

            if (product.getCategory() != null) {
                String trackingService = ServiceEnumMapper.toProductKey(product.getCategory());
                params.params.put("service", trackingService);
            }
        }
        // mLazyLoadAnalyticsUtil is an inherited field; get() resolves the tracker at this point.
        mLazyLoadAnalyticsUtil.get().trackScreen(this, params);
    }

    @Override
    public final void setLoading(boolean isLoading) {
        // Progress bar and content container are always set to opposite visibility, so only one of
        // them shows.
        if (isLoading) {
            mProgressBar.setVisibility(View.VISIBLE);
            mContainer.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showItems(List<ListItem> items) {
        if (adapter == null) {
            adapter = new ListAdapter(new AddonListAdapter(getViewContext()));
            mList.setAdapter(adapter);
        }
        // New items are appended rather than replacing existing ones; a null or empty list leaves
        // the adapter untouched and skips the refresh.
        if (items != null && !items.isEmpty()) {
            adapter.items.addAll(items);
            ListAdapter.updatePositions(items, 0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showChoosePlanButton(boolean multiplePlans) {
        // Nothing is added for a single plan. Each call with true adds another button, inserted at
        // index 0 so it comes before the container's existing children.
        if (multiplePlans) {
            Context wrapper = new ContextThemeWrapper(this, app.core.R.style.AppButton_Button_Filled);
            final AppButton button = new AppButton(wrapper);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, getResources().getDimensionPixelSize(app.core.R.dimen.xs_spacing), 0, 0);
            button.setLayoutParams(params);
            button.setOnClickListener(v -> onChoosePlanClick(this));
            button.setTextColor(ContextCompat.getColor(this, app.core.R.color.white));
            button.setText(mLanguageService.getString(R.string.service__service_addon__choose_plan_cta_label));
            mAppButtonContainer.addView(button, 0);
        }
    }

    /**
     * The static click helpers each take the activity and forward one event to its presenter.
     */
    public static void onSecondaryButtonClick(DeactivateAddonActivity activity) {
        activity.mPresenter.onSecondaryButtonClicked();
    }

    public static void onConfirmClick(DeactivateAddonActivity activity) {
        activity.mPresenter.onDeactivateConfirmed();
    }

    public static void onCancelClick(DeactivateAddonActivity activity) {
        activity.mPresenter.onDeactivateCancelled();
    }

    public static void onChoosePlanClick(DeactivateAddonActivity activity) {
        activity.mPresenter.onChoosePlanClicked();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    /**
     * An inner class, so it can reach the activity's mLanguageService when building divider views.
     */
    public final class AddonListAdapter extends BaseListAdapter {
        public AddonListAdapter(Context vc) {
            super(vc);
        }

        @Override
        public final View createItemView(Context vc, ListItem.ViewStyle style, int type) {
            // The view type is a layout resource id; types other than these two go to the base
            // adapter.
            if (type == R.layout.service__item_product_addon_brief_detail) return new AddonBriefDetailListItemView(vc);
            if (type == R.layout.library_style__divider_item) return new DividerItemView(vc, null, mLanguageService);
            return super.createItemView(vc, style, type);
        }

        @Override
        public final void bindItemView(View v, ListItem item) {
            super.bindItemView(v, item);
            // Divider items carry a Plan; items with null data keep only the base binding. The
            // divider line is hidden on the last item, so none trails the list.
            if (item != null && item.getViewType() == R.layout.library_style__divider_item) {
                DividerItemView view = (DividerItemView) v;
                Plan plan = (Plan) item.data;
                if (plan == null) return;

                boolean divide = !item.isLast;
                view.findView(app.core.R.id.divider).setVisibility(divide ? View.VISIBLE : View.GONE);
            }
        }
    }
}

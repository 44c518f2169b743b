/*
 * Shows a tariff-change summary screen: a recycler of plan, terms and static-content rows, a
 * submit button, an error text and a service toolbar. The presenter fills the recycler through
 * showOptions and showOption. Everything the presenter reads comes from Intent extras, which each
 * getter reads afresh, so a missing extra yields null. setView must run before the body of
 * onCreate because it creates the adapter that onCreate attaches to the list. The terms row is a
 * single view created lazily by clearSelection, and the toolbar options view installed by
 * setButtonEnabled(true) holds the badge that setStep updates.
 */
package com.meldalio.oneapp.service.components.tariffchangesummary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppRecycler;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar;
import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.BaseListAdapter;
import app.core.ListAdapter;
import app.core.ErrorDialog;
import javax.inject.Inject;
import app.core.ListItem;
import app.core.OfferPlanRequest;
import app.core.PriceFormatter;
import app.core.ServiceScreenResourceIds;
import app.core.ScreenVisitor;
import app.core.ServiceBuilder;
import app.core.ServiceLocator;
import app.core.IServiceBuilder;
import app.core.TariffChangeSummaryClickListener;
import app.core.TariffChangeSummaryContract.TariffChangeSummaryScreenView;
import app.core.TariffChangeSummaryContract.TariffChangeSummaryView;
import app.core.TariffChangeSummaryRunnable;
import app.core.TariffPlanUpgradeClickListener;

/**
 * The Tariff Plan Change screen.
 */

public class TariffChangeSummaryActivity extends BaseActivity<TariffChangeSummaryView>
    implements TariffChangeSummaryScreenView {
    @BindView(ServiceScreenResourceIds.ViewId.LIST)
    AppRecycler mList;

    @BindView(ServiceScreenResourceIds.ViewId.SUBMIT_BUTTON)
    SubmitButton mSubmitButton;

    @BindView(ServiceScreenResourceIds.ViewId.ERROR_MESSAGE_VIEW)
    TextView mErrorMessage;

    @Inject
    public IServiceBuilder mBuilder;

    /**
     * Null until clearSelection first runs, so getTermsAndConditionView can return null before any
     * terms row exists.
     */
    private TariffChangeSummaryTermsAndConditionView termsView;

    protected ListAdapter adapter;

    @Override
    public void setView() {
        setContentView(ServiceScreenResourceIds.AnalyticsScreen.TARIFF_CHANGE_SUMMARY);
        // PlanListAdapter is an inner class, so it reads this activity's mPresenter, mList and
        // termsView at the moment each item view is created.
        adapter = new ListAdapter(new PlanListAdapter(TariffChangeSummaryActivity.this));
    }

    @Override
    public void logScreenName() {
    }

    @Override
    public void initPresenter() {
        ((ScreenVisitor) ServiceLocator.getComponent()).visitScreen(TariffChangeSummaryActivity.this);
        ((ServiceBuilder) mBuilder).bindSummaryScreenView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mErrorMessage.setText(mLanguageService.getString(ServiceScreenResourceIds.StringIds.ERROR_MESSAGE));
        mSubmitButton.setLabel(mLanguageService.getString(ServiceScreenResourceIds.StringIds.SUBMIT_LABEL));
        mList.setAdapter(adapter);
        mList.setLayoutManager(new LinearLayoutManager(this));
        DetailedProduct mProduct = (DetailedProduct) getIntent().getSerializableExtra("TariffChangeSummaryActivity.EXTRA_PRODUCT");
        ServiceDetailsToolbar mToolbar = (ServiceDetailsToolbar) getToolbar();

        // Without a product extra, setup stops here: the list and labels are ready but the toolbar
        // keeps its defaults.
        if (mProduct == null || mToolbar == null) {
            return;
        }

        // Contact details and the title go on the layout's own toolbar, and the action bar gets
        // the same title when one exists.
        mToolbar.setupContactDetails(mProduct);
        mToolbar.setTitle(getToolbarTitle());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getToolbarTitle());
        }
    }

    @Override
    public final void showOptions(List<ListItem> options) {
        // Replaces the whole list, while showOption appends a single item to the current ones.
        adapter.setItems(options);
    }

    @Override
    public final void showOption(ListItem option) {
        List<ListItem> items = new ArrayList<>();
        items.add(option);
        adapter.addItems(items);
    }

    @Override
    public final OfferPlan getNewOfferPlan() {
        // Each getter re-reads its extra, so the key strings must match exactly what the launching
        // code put into the intent.
        return (OfferPlan) getIntent().getSerializableExtra("TariffChangeSummaryActivity.EXTRA_NEXT_PLAN");
    }

    @Override
    public final ErrorDialog getAdapter() {
        return mSubmitButton;
    }

    @Override
    public final OfferPlan getCurrentOfferPlan() {
        return (OfferPlan) getIntent().getSerializableExtra("TariffChangeSummaryActivity.EXTRA_CURRENT_PLAN");
    }

    @Override
    public final DetailedProduct getProduct() {
        return (DetailedProduct) getIntent().getSerializableExtra("TariffChangeSummaryActivity.EXTRA_PRODUCT");
    }

    @Override
    public final String getNewTariffName() {
        return getIntent().getStringExtra("TariffChangeSummaryActivity.EXTRA_CONTACT_NUMBER");
    }

    @Override
    public final String getEffectiveDate() {
        return getIntent().getStringExtra("TariffChangeSummaryActivity.EXTRA_TNC_URL");
    }

    @Override
    public final String getCurrentTariffName() {
        return getIntent().getStringExtra("TariffChangeSummaryActivity.EXTRA_SERVICE_ID");
    }

    @Override
    public final CharSequence formatPrice(boolean isSimple) {
        OfferPlan offerPlan = (OfferPlan) getIntent().getSerializableExtra("TariffChangeSummaryActivity.EXTRA_NEXT_PLAN");

        // Example: a plan with a recurring period gets its period text from getChargePeriodString,
        // using the language service, isSimple and the duration, and the text is lower-cased in
        // the default locale; a plan without a period gives an empty string.
        if (offerPlan.hasRecurringChargePeriod()) {
            String chargePeriod = offerPlan.getRecurringChargePeriod()
                .getChargePeriodString(mLanguageService, isSimple, offerPlan
                    .getRecurringChargeDuration()).toString();
            return chargePeriod.toLowerCase();
        }
        return "";
    }

    @Override
    public final CharSequence getPriceText() {
        OfferPlan.Price price = ((OfferPlan) getIntent().getSerializableExtra("TariffChangeSummaryActivity.EXTRA_NEXT_PLAN")).getPrice();
        if (price == null) {
            return "";
        } else {
            // The amount goes through its string form into BigDecimal and then double. For
            // example, an amount that prints as "19.99" reaches PriceFormatter as 19.99 together
            // with the plan's currency code.
            double value = new BigDecimal(price.getTaxIncludedAmount().toString()).doubleValue();
            return PriceFormatter.format(value, price.getCurrencyCode());
        }
    }

    @Override
    public final TariffChangeSummaryTermsAndConditionView getTermsAndConditionView() {
        return termsView;
    }

    @Override
    public final void clearSelection() {
        // Besides showing the error text, this creates the terms view only on the first call;
        // later calls keep that instance, which createItemView returns for each terms row.
        mErrorMessage.setVisibility(View.VISIBLE);
        if (termsView == null) {
            termsView = new TariffChangeSummaryTermsAndConditionView(getViewContext(), mPresenter);
        }

    }

    @Override
    public final void setLoading(boolean give) {
        // INVISIBLE rather than GONE keeps the error text's space in the layout while it is
        // hidden.
        mErrorMessage.setVisibility(give ? View.VISIBLE : View.INVISIBLE);
    }

    /** The layout brings its own service toolbar (id toolbar); the base layout's is hidden. */
    @Override
    public androidx.appcompat.widget.Toolbar getToolbar() {
        // The search runs only inside content_container, so a base-layout toolbar with the same id
        // is not picked up.
        androidx.appcompat.widget.Toolbar own = findViewById(app.core.R.id.content_container).findViewById(app.core.R.id.toolbar);
        androidx.appcompat.widget.Toolbar base = super.getToolbar();
        if (base != null && base != own) {
            base.setVisibility(View.GONE);
        }
        return own;
    }

    @Override
    public int toolbarContentHeight() {
        return getResources().getDimensionPixelSize(ServiceScreenResourceIds.DimenIds.TOOLBAR_CONTENT_HEIGHT);
    }

    private CharSequence getToolbarTitle() {
        if (getIntent().getSerializableExtra("TariffChangeSummaryActivity.EXTRA_PRODUCT") != null && ((DetailedProduct) getIntent().getSerializableExtra("TariffChangeSummaryActivity.EXTRA_PRODUCT")).getCategory() != null) {
            // Example: a product with category MOBILE_PREPAID gets the prepaid summary title; a
            // missing product, a null category or any other category falls back to the default
            // title.
            switch (((DetailedProduct) getIntent().getSerializableExtra("TariffChangeSummaryActivity.EXTRA_PRODUCT")).getCategory()) {
                case MOBILE_PREPAID:
                    return mLanguageService.getString(ServiceScreenResourceIds.StringIds.SUMMARY_MOBILE_PREPAID_TITLE);
                case MOBILE_POSTPAID:
                    return mLanguageService.getString(ServiceScreenResourceIds.StringIds.SUMMARY_MOBILE_POSTPAID_TITLE);
                default:
                    return mLanguageService.getString(ServiceScreenResourceIds.StringIds.SUMMARY_DEFAULT_TITLE);
            }
        }
        return mLanguageService.getString(ServiceScreenResourceIds.StringIds.SUMMARY_DEFAULT_TITLE);
    }

    @Override
    public final void setButtonEnabled(boolean give) {
        if (give) {
            // Only true installs an options view, and its click listener is bound to this
            // activity; false leaves any earlier options view in place.
            View view = View.inflate(getViewContext(), ServiceScreenResourceIds.AnalyticsScreen.OPTIONS_VIEW, null);
            view.setOnClickListener(new TariffChangeSummaryClickListener(TariffChangeSummaryActivity.this));
            ((ServiceDetailsToolbar) getToolbar()).setOptionsView(view);
        }
    }

    @Override
    public final void setStep(int give) {
        // The badge is looked up inside the options view that setButtonEnabled(true) placed on the
        // toolbar.
        TextView txtUnreadMessagesCountBadge = (TextView) ((ServiceDetailsToolbar) getToolbar()).getOptionsView().findViewById(ServiceScreenResourceIds.ViewId.UNREAD_BADGE);
        // Example: 3 shows the badge with the text "3"; 0 or a negative count hides it but keeps
        // its space; a missing badge view is skipped in both cases.
        if (give > 0) {
            if (txtUnreadMessagesCountBadge != null) {
                txtUnreadMessagesCountBadge.setVisibility(View.VISIBLE);
                txtUnreadMessagesCountBadge.setText(String.format(Locale.getDefault(), "%d", give));
            }
        } else if (txtUnreadMessagesCountBadge != null) {
            txtUnreadMessagesCountBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void setUnreadCount(int give) {
        // The count goes into the args map under "count" for the localized alert template; the
        // alert also receives the fixed value 4000L, a localized action label and a runnable bound
        // to this activity.
        Map<String, Object> args = new HashMap<>();
        args.put("count", give);
        CharSequence message = mLanguageService.getFormattedString(ServiceScreenResourceIds
            .StringIds.ALERT_MESSAGE, args);
        String msg = message.toString();
        mAlertManager.show(msg,
            4000L,
            mLanguageService.getString(ServiceScreenResourceIds.StringIds.ALERT_ACTION),
            new TariffChangeSummaryRunnable(TariffChangeSummaryActivity.this));
    }

    /**
     * Takes the activity as an argument instead of using this; it hides the presenter's progress
     * and dismisses the alert display, the same steps as onDismissClicked.
     */
    public static void onCancelConfirmed(TariffChangeSummaryActivity tariffChangeSummaryActivity) {
        tariffChangeSummaryActivity.mPresenter.hideProgress();
        tariffChangeSummaryActivity.getMAlertDisplay().dismiss();

    }

    public static void onDismissClicked(TariffChangeSummaryActivity tariffChangeSummaryActivity) {
        tariffChangeSummaryActivity.mPresenter.hideProgress();
        tariffChangeSummaryActivity.getMAlertDisplay().dismiss();
    }

    protected final class PlanListAdapter extends BaseListAdapter {

        public PlanListAdapter(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle style, int viewType) {
            if (viewType == ServiceScreenResourceIds.AnalyticsScreen.PLAN_ITEM_VIEW_TYPE) {
                // Plan rows take the presenter's loading and upgrade-in-progress flags as they are
                // at creation time, and their choose-plan control is hidden.
                TariffPlanUpgradeListItemView listItem = new TariffPlanUpgradeListItemView(context, mPresenter.isLoading(), false, mPresenter.isUpgradeInProgress(), "", "", "", true, null, true);
                listItem.setParentForAnimation(mList);
                listItem.mChoosePlan.setVisibility(View.GONE);
                listItem.setPlanDetailClickListener(new TariffPlanUpgradeClickListener(listItem));
                return listItem;
            } else if (viewType == ServiceScreenResourceIds.AnalyticsScreen.TERMS_VIEW_TYPE) {
                // Makes sure termsView exists before it is returned as the row view.
                TariffChangeSummaryActivity.this.clearSelection();
                return termsView;
            } else if (viewType == ServiceScreenResourceIds.AnalyticsScreen.STATIC_CONTENT_VIEW_TYPE) {
                return new StaticContentCardListItemView(context);
            }
            // Any other view type is built by BaseListAdapter.
            return super.createItemView(context, style, viewType);
        }

        @Override
        public final void bindItemView(View view, ListItem listItem) {
            super.bindItemView(view, listItem);
            // Only plan rows get extra work: rows with no data or already marked selected stay as
            // bound, and the rest call updateSelection. The cast requires plan-type items to be
            // OfferPlanRequest instances.
            if (listItem != null && listItem.getViewType() == ServiceScreenResourceIds.AnalyticsScreen.PLAN_ITEM_VIEW_TYPE) {
                OfferPlanRequest offerPlanRequest = (OfferPlanRequest) listItem;
                TariffPlanUpgradeListItemView listItemView = (TariffPlanUpgradeListItemView) view;
                if (offerPlanRequest.getData() == null)
                    return;
                if (offerPlanRequest.selected)
                    return;
                listItemView.updateSelection();
            }

        }

    }
}

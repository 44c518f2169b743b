package com.meldalio.oneapp.service.components.tariffchangeDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.core.ErrorContract;
import javax.inject.Inject;
import app.core.ProductCategory;
import app.core.ServiceScreenResourceIds;
import app.core.ScreenVisitor;
import app.core.ServiceBuilder;
import app.core.ServiceLocator;
import app.core.TariffChangeDetailContract.TariffChangeDetailView;
import app.core.TariffChangeDetailContract.TariffChangeDetailPresenterContract;
import app.core.TariffChangeDetailClickListener;
import app.core.TariffChangeDetailDismissRunnable;
import app.core.TariffChangeDetailRefreshRunnable;
import app.core.TariffChangeDetailSubmitListener;
import app.core.TariffPlanSelectionContract;

/**
 * Flow state is kept in intent extras. The setters write back into the intent, so the getters
 * always read the latest value.
 */
public class TariffChangeDetailActivity extends
    BaseActivity<TariffChangeDetailPresenterContract> implements IPlansUpgradeHostView,
    TariffChangeDetailView {

    @BindView(ServiceScreenResourceIds.ViewId.SHIMMER_CONTENT)
    ShimmerFrameLayout mShimmerContent;

    @BindView(ServiceScreenResourceIds.ViewId.CONTENT)
    LinearLayout mContent;

    @Inject
    public ServiceBuilder mServiceBuilder;

    @Override
    public void setView() {
        setContentView(ServiceScreenResourceIds.AnalyticsScreen.TARIFF_CHANGE_DETAIL);
    }

    @Override
    public void initPresenter() {
        ((ScreenVisitor) ServiceLocator.getComponent()).visitPage(TariffChangeDetailActivity.this);
        mServiceBuilder.bindInteractor(TariffChangeDetailActivity.this);
    }

    @Override
    public void logScreenName() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar needs the product extra. When the activity only has a product id, the
        // toolbar keeps its default setup.
        setupToolbar();
    }

    public final void setupToolbar() {
        // getProduct, getTariffId, getCategory and setProduct use this same key.
        DetailedProduct mProduct = (DetailedProduct) getIntent().getSerializableExtra("TariffChangeDetailActivity.product");
        ServiceDetailsToolbar mToolbar = (ServiceDetailsToolbar) getToolbar();

        if (mProduct == null || mToolbar == null) {
            return;
        }

        mToolbar.setupContactDetails(mProduct);
        mToolbar.setTitle(getToolbarTitle());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getToolbarTitle());
        }
    }

    /** The layout brings its own service toolbar (id toolbar); the base layout's is hidden. */
    @Override
    public androidx.appcompat.widget.Toolbar getToolbar() {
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

    @Override
    public final void setFlow(TariffPlanSelectionContract view) {
        // Only views that also implement ErrorContract are tied to the activity lifecycle. Other
        // views are added without that.
        if (view instanceof ErrorContract) {
            ((ErrorContract) view).bindToLifecycle(getLifecycleObservable());
        }
        // This cast means any TariffPlanSelectionContract passed in must also be a View.
        mContent.addView((View) view);
    }

    @Override
    public void showLoading(boolean apply) {
        // Shimmer and content are never visible together, and the shimmer animation runs only
        // while loading.
        if (apply) {
            mShimmerContent.setVisibility(View.VISIBLE);
            mContent.setVisibility(View.GONE);
            mShimmerContent.startShimmer();
        } else {
            mShimmerContent.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);
            mShimmerContent.stopShimmer();
        }
    }

    @Override
    public void setProduct(IService productModel) {
        // The product is stored in the intent so the getters see it. The refresh goes through
        // runOnUiThread so it also works when this is called off the main thread.
        getIntent().putExtra("TariffChangeDetailActivity.product", (java.io.Serializable) productModel);
        runOnUiThread(new TariffChangeDetailRefreshRunnable(TariffChangeDetailActivity.this));
    }

    @Override
    public final DetailedProduct getProduct() {
        return (DetailedProduct) getIntent().getSerializableExtra("TariffChangeDetailActivity.product");
    }

    @Override
    public final boolean isOffline() {
        // Reads is_deep_link_tariff_confirm_flag and returns false when the extra is absent.
        return getIntent().getBooleanExtra("is_deep_link_tariff_confirm_flag", false);
    }

    @Override
    public final boolean isVoice() {
        return getIntent().getBooleanExtra("is_deep_link_flag", false);
    }

    @Override
    public final String getTariffId() {
        // A stored product's id takes precedence. The productId written by setTariffId is read
        // only when there is no product.
        if (getIntent().getSerializableExtra("TariffChangeDetailActivity.product") != null) {
            return ((DetailedProduct) getIntent().getSerializableExtra("TariffChangeDetailActivity.product")).getId();
        } else {
            return getIntent().getStringExtra("TariffChangeDetailActivity.productId");
        }
    }

    @Override
    public final void setTariffId(String productOfferingId) {
        getIntent().putExtra("TariffChangeDetailActivity.productId", productOfferingId);
    }

    @Override
    public final Boolean isPremium() {
        // This is tri-state: "true" and "false" in any letter case give TRUE and FALSE. Null,
        // empty or any other text gives null; for example "TRUE" gives TRUE and "yes" gives null.
        String stringPremium = getIntent().getStringExtra("TariffChangeDetailActivity.disableWebView");
        boolean isEmpty = true;
        if (stringPremium != null && !stringPremium.isEmpty()) {
            isEmpty = false;
        }
        if (!isEmpty) {
            if (stringPremium.equalsIgnoreCase("true")) {
                return Boolean.TRUE;
            } else if (stringPremium.equalsIgnoreCase("false")) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    @Override
    public final String getSummaryTitle() {
        // This reads the same extra that isPremium parses.
        return getIntent().getStringExtra("TariffChangeDetailActivity.disableWebView");
    }

    @Override
    public final ProductCategory getCategory() {
        // The category comes from the product when there is one. Otherwise it comes from the
        // SERVICE_CATEGORY extra and may be null.
        if (getIntent().getSerializableExtra("TariffChangeDetailActivity.product") != null) {
            return ((DetailedProduct) getIntent().getSerializableExtra("TariffChangeDetailActivity.product")).getCategory();
        } else {
            return (ProductCategory) getIntent().getSerializableExtra("SERVICE_CATEGORY");
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter is notified before super handles the back press.
        mPresenter.showError();
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful result for request code 2 triggers showContent. All other results
            // are ignored.
            if (requestCode == 2) {
                mPresenter.showContent();
            }
        }
    }

    private CharSequence getToolbarTitle() {
        // Prepaid and postpaid have their own titles. A missing product, a null category or any
        // other category falls back to the default title.
        if (getIntent().getSerializableExtra("TariffChangeDetailActivity.product") != null && ((DetailedProduct) getIntent().getSerializableExtra("TariffChangeDetailActivity.product")).getCategory() != null) {
            switch (((DetailedProduct) getIntent().getSerializableExtra("TariffChangeDetailActivity.product")).getCategory()) {
                case MOBILE_PREPAID:
                    return mLanguageService.getString(ServiceScreenResourceIds.StringIds.MOBILE_PREPAID_TITLE);
                case MOBILE_POSTPAID:
                    return mLanguageService.getString(ServiceScreenResourceIds.StringIds.MOBILE_POSTPAID_TITLE);
                default:
                    return mLanguageService.getString(ServiceScreenResourceIds.StringIds.DEFAULT_TITLE);
            }
        }
        return mLanguageService.getString(ServiceScreenResourceIds.StringIds.DEFAULT_TITLE);

    }

    @Override
    public final void refreshHelp() {
        ((ServiceDetailsToolbar) getToolbar()).setIcon(ServiceScreenResourceIds.ButtonId.OPTIONS);
        ((ServiceDetailsToolbar) getToolbar()).setOptionsClickListener(new TariffChangeDetailClickListener(this));
    }

    @Override
    public final void setLoading(boolean give) {
        // Only true installs a fresh options view. false leaves the current one in place.
        if (give) {
            View view = View.inflate(getViewContext(), ServiceScreenResourceIds.AnalyticsScreen.OPTIONS_VIEW, null);
            view.setOnClickListener(new TariffChangeDetailSubmitListener(this));
            ((ServiceDetailsToolbar) getToolbar()).setOptionsView(view);
        }
    }

    @Override
    public final void showUnreadCount(int give) {
        // The badge is looked up inside whatever options view is currently on the toolbar.
        TextView txtUnreadMessagesCountBadge = (TextView) ((ServiceDetailsToolbar) getToolbar()).getOptionsView().findViewById(ServiceScreenResourceIds.ViewId.UNREAD_BADGE);

        // A positive count is shown as a decimal in the default locale. Zero or a negative count
        // hides the badge with INVISIBLE, which keeps its space.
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
    public final void setUnreadCount(int count) {
        Map<String, Object> args = new HashMap<>();
        // The alert string is formatted with the placeholder key "count".
        args.put("count", count);
        CharSequence message = mLanguageService.getFormattedString(ServiceScreenResourceIds
            .StringIds.ALERT_MESSAGE, args);
        String msg = message.toString();
        // The alert stays up for 4000 ms (4 s).
        mAlertManager.show(msg,
            4000L,
            mLanguageService.getString(ServiceScreenResourceIds.StringIds.ALERT_ACTION),
            new TariffChangeDetailDismissRunnable(TariffChangeDetailActivity.this));
    }

    /**
     * Static entry point that the listener and runnable classes call back into.
     */
    public static void onLeaveConfirmed(TariffChangeDetailActivity tariffChangeDetailActivity) {
        tariffChangeDetailActivity.mPresenter.hideLoading();
    }

    /**
     * Retry and dismiss do the same thing: report help unavailable, then close the alert.
     */
    public static void onRetryClicked(TariffChangeDetailActivity tariffChangeDetailActivity) {
        tariffChangeDetailActivity.mPresenter.showHelpUnavailable();
        tariffChangeDetailActivity.getMAlertDisplay().dismiss();
    }

    public static void onDismissClicked(TariffChangeDetailActivity tariffChangeDetailActivity) {
        tariffChangeDetailActivity.mPresenter.showHelpUnavailable();
        tariffChangeDetailActivity.getMAlertDisplay().dismiss();
    }
}

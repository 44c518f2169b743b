/*
 * Screen for confirming a bill amount. It reads the identification method, amount due and bill
 * identifier from its launching intent and hosts amount entry views that are passed to
 * showAmountView. It also exposes setters that drive the action bar title, the submit button and
 * the loading state. initPresenter injects the builder before binding the view to it, and onResume
 * asks the presenter to refresh each time the screen returns to the foreground.
 */
package com.meldalio.oneapp.billing.components.enterbillamount;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.meldalio.oneapp.billing.components.enterbillamountwidget.EnterAmountView;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.BillLookupContract.BillAmountView;
import app.core.BillLookupContract.BillLookupView;
import app.core.BillingBuilder;
import app.core.BillingIdentificationMethod;
import app.core.BillingViewInjector;
import javax.inject.Inject;
import app.core.ResourceIds;
import app.core.ServiceLocator;

public class EnterBillingAmountActivity extends BaseActivity<BillLookupView> implements BillAmountView {

    /**
     * Filled by inject in initPresenter and null until then.
     */
    @Inject
    public BillingBuilder mBillingBuilder;

    /**
     * The bound view fields are not private so that the matching _ViewBinding class in this
     * package can assign them once the layout is set.
     */
    @BindView(value = ResourceIds.Ids.contentContainer)
    ScrollView mContentContainer;

    @BindView(value = ResourceIds.Ids.container)
    LinearLayout mContainer;

    @BindView(value = ResourceIds.Ids.actionContainer)
    RelativeLayout mActionContainer;

    @BindView(value = ResourceIds.Ids.progressBar)
    AppProgressBar mProgressBar;

    @BindView(value = ResourceIds.Ids.submitButton)
    SubmitButton mSubmitButton;

    @Override
    public void setView() {
        setContentView(ResourceIds.Layouts.ENTER_BILLING_AMOUNT);
    }

    /**
     * mBillingBuilder is dereferenced right after inject, so these two calls cannot be swapped.
     */
    @Override
    public void initPresenter() {
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        mBillingBuilder.bindEnterBillingAmountView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The refresh runs on every resume, not only on creation, so data is reloaded when the user
     * comes back from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.refresh();
    }

    /**
     * Each intent getter returns null when its extra is absent. A cast throws ClassCastException
     * if the extra holds a value of another type.
     */
    @Override
    public final BillingIdentificationMethod getInputType() {
        return (BillingIdentificationMethod) getIntent().getSerializableExtra(
                "Param.BillIdentificationMethod");
    }

    @Override
    public final Money getAmount() {
        return (Money) getIntent().getSerializableExtra("Param.BillAmountDue");
    }

    @Override
    public final String getBillIdentifier() {
        return getIntent().getStringExtra("Param.MobileOrBillingNumberOrScannedResult");
    }

    @Override
    public final void setAmountEnabled(boolean value) {
        mSubmitButton.setEnabled(value);
    }

    /**
     * Appends to the container. Each call adds one more child, and existing children are not
     * removed first.
     */
    @Override
    public final void showAmountView(EnterAmountView view) {
        mContainer.addView(view);
    }

    /**
     * getSupportActionBar returns null when the theme provides no action bar, so the title is set
     * only when one exists.
     */
    @Override
    public final void setHint(CharSequence hint) {
        if (null != getSupportActionBar()) {
            getSupportActionBar().setTitle(hint);
        }
    }

    @Override
    public final void setBillIdentifier(CharSequence value) {
        mSubmitButton.setText(value);
    }

    @Override
    public final void setNextClickListener(View.OnClickListener clickListener) {
        mSubmitButton.setOnClickListener(clickListener);
    }

    /**
     * true shows only the progress bar and hides both the content and action containers; false
     * does the reverse. GONE also releases the space those views take in the layout.
     */
    @Override
    public final void setLoading(boolean isShowing) {
        mProgressBar.setVisibility(isShowing ? View.VISIBLE : View.GONE);
        mContentContainer.setVisibility(isShowing ? View.GONE : View.VISIBLE);
        mActionContainer.setVisibility(isShowing ? View.GONE : View.VISIBLE);
    }

}

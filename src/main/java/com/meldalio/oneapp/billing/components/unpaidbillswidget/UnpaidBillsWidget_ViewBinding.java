/*
 * Connects an UnpaidBillsWidget to its inflated layout through ButterKnife. The constructor looks
 * up each child view by its id in BillingScreenResourceIds.Ids, casts it to the type of the
 * matching widget field and stores it there. It also attaches debounced click listeners that call
 * the widget's select-all, see-all, error see-all and pay-all handlers. unbind reverses this by
 * nulling every bound field and detaching the four listeners. A binding can be unbound only once;
 * a second unbind throws IllegalStateException.
 */
package com.meldalio.oneapp.billing.components.unpaidbillswidget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.CommonErrorView;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.BillingScreenResourceIds;

public class UnpaidBillsWidget_ViewBinding implements Unbinder {
    /**
     * The widget whose fields are filled in; unbind nulls it and later checks it to detect a
     * repeated call.
     */
    private UnpaidBillsWidget target;
    /**
     * The four clickable views are kept only so unbind can remove their listeners; the pay-all
     * view has no widget field, so payAllView is the binding's only reference to it.
     */
    private View selectAllView;
    private View seeAllView;
    private View errorSeeAllView;
    private View payAllView;

    /**
     * Every lookup is required: if an id is missing under the given root, or a view has a
     * different class than the field expects, ButterKnife throws IllegalStateException quoting the
     * description string. The layout and the widget's fields must therefore change together, and
     * those fields must be assignable from this package.
     */
    public UnpaidBillsWidget_ViewBinding(final UnpaidBillsWidget unpaidBillsWidget, View view) {
        this.target = unpaidBillsWidget;
        unpaidBillsWidget.mShimmerLayout = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.shimmerLayout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
        unpaidBillsWidget.mContent = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.content, "field 'mContent'");
        // Looked up as a plain View first because the same instance is needed both for the typed
        // field and for the click listener.
        View selectAllActionView = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.selectAllAction, "field 'mSelectAllAction' and method 'onSelectAllClicked'");
        unpaidBillsWidget.mSelectAllAction = Utils.castView(selectAllActionView, BillingScreenResourceIds.Ids.selectAllAction, "field 'mSelectAllAction'", TextView.class);
        this.selectAllView = selectAllActionView;
        // The debouncing listener suppresses a rapid repeat click, so a quick double tap reaches
        // onSelectAllClicked only once.
        selectAllActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                unpaidBillsWidget.onSelectAllClicked();
            }
        });
        unpaidBillsWidget.mUnpaidBillListView = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.unpaidBillListView, "field 'mUnpaidBillListView'", UnpaidBillListView.class);
        unpaidBillsWidget.mBillingAccountListView = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.billingAccountListView, "field 'mBillingAccountListView'", BillingAccountListView.class);
        unpaidBillsWidget.mTitleBilling = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.titleBilling, "field 'mTitleBilling'", TextView.class);
        unpaidBillsWidget.mSubmitBtn = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.submitBtn, "field 'mSubmitBtn'", SubmitButton.class);
        unpaidBillsWidget.mSelectAllAndPayContainer = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.selectAllAndPayContainer, "field 'mSelectAllAndPayContainer'");
        unpaidBillsWidget.mTotalAmountLine = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.totalAmountLine, "field 'mTotalAmountLine'");
        unpaidBillsWidget.mTotalAmountLabel = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.totalAmountLabel, "field 'mTotalAmountLabel'", TextView.class);
        unpaidBillsWidget.mTotalAmount = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.totalAmount, "field 'mTotalAmount'", TextView.class);
        unpaidBillsWidget.mNoUnpaidBillMessage = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.noUnpaidBillMessage, "field 'mNoUnpaidBillMessage'");
        unpaidBillsWidget.mMoreThanTenBillsDivider1 = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.moreThanTenBillsDivider1, "field 'mMoreThanTenBillsDivider1'");
        unpaidBillsWidget.mMoreThanTenBillsDivider2 = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.moreThanTenBillsDivider2, "field 'mMoreThanTenBillsDivider2'");
        // Same pattern as select-all: one lookup serves both the AppButton field and the click
        // handler.
        View seeAllButtonView = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.seeAllButton, "field 'mSeeAllButton' and method 'onSeeAllButtonClicked'");
        unpaidBillsWidget.mSeeAllButton = Utils.castView(seeAllButtonView, BillingScreenResourceIds.Ids.seeAllButton, "field 'mSeeAllButton'", AppButton.class);
        this.seeAllView = seeAllButtonView;
        seeAllButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                unpaidBillsWidget.onSeeAllButtonClicked();
            }
        });
        // The timeout-error see-all button has its own handler, separate from the normal see-all
        // button, although both are AppButton views.
        View errorSeeAllButtonView = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.errorTimeoutSeeAllButton, "field 'mErrorTimeoutSeeAllButton' and method 'onErrorSeeAllButtonClicked'");
        unpaidBillsWidget.mErrorTimeoutSeeAllButton = Utils.castView(errorSeeAllButtonView, BillingScreenResourceIds.Ids.errorTimeoutSeeAllButton, "field 'mErrorTimeoutSeeAllButton'", AppButton.class);
        this.errorSeeAllView = errorSeeAllButtonView;
        errorSeeAllButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                unpaidBillsWidget.onErrorSeeAllButtonClicked();
            }
        });
        unpaidBillsWidget.moreThanTenBillsInfo = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.moreThanTenBillsInfo, "field 'moreThanTenBillsInfo'", TextView.class);
        unpaidBillsWidget.mPayAllContainer = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.payAllContainer, "field 'mPayAllContainer'");
        unpaidBillsWidget.mErrorTimeoutContainer = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.errorTimeoutContainer, "field 'mErrorTimeoutContainer'");
        unpaidBillsWidget.mDuskCardStart = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.duskCardStart, "field 'mDuskCardStart'");
        unpaidBillsWidget.mErrorView = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.errorView, "field 'mErrorView'", CommonErrorView.class);
        unpaidBillsWidget.mNotPaybleInfoContainer = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.notPayableInfoContainer, "field 'mNotPaybleInfoContainer'", LinearLayout.class);
        unpaidBillsWidget.mNotPaybleInfoDescriptionContainer = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.notPayableInfoDescriptionContainer, "field 'mNotPaybleInfoDescriptionContainer'", FrameLayout.class);
        unpaidBillsWidget.mNotPaybleInfoIcon = Utils.findRequiredViewAsType(view, BillingScreenResourceIds.Ids.notPayableInfoIcon, "field 'mNotPaybleInfoIcon'", ImageView.class);
        // The pay-all button is bound only for its click; it is kept in payAllView but not
        // assigned to any widget field.
        View payAllButtonView = Utils.findRequiredView(view, BillingScreenResourceIds.Ids.payAllButton, "method 'onPayAllButtonClicked'");
        this.payAllView = payAllButtonView;
        payAllButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                unpaidBillsWidget.onPayAllButtonClicked();
            }
        });
    }

    /**
     * After this returns, the widget's bound fields are null, so any widget code that touches them
     * must run only while bound.
     */
    @Override
    public void unbind() {
        UnpaidBillsWidget unpaidBillsWidget = this.target;
        // A null target means unbind already ran, so control falls through to the exception.
        if (unpaidBillsWidget != null) {
            // Cleared before the other steps so that any later call is reported as already
            // cleared, even if a step below fails.
            this.target = null;
            unpaidBillsWidget.mShimmerLayout = null;
            unpaidBillsWidget.mContent = null;
            unpaidBillsWidget.mSelectAllAction = null;
            unpaidBillsWidget.mUnpaidBillListView = null;
            unpaidBillsWidget.mBillingAccountListView = null;
            unpaidBillsWidget.mTitleBilling = null;
            unpaidBillsWidget.mSubmitBtn = null;
            unpaidBillsWidget.mSelectAllAndPayContainer = null;
            unpaidBillsWidget.mTotalAmountLine = null;
            unpaidBillsWidget.mTotalAmountLabel = null;
            unpaidBillsWidget.mTotalAmount = null;
            unpaidBillsWidget.mNoUnpaidBillMessage = null;
            unpaidBillsWidget.mMoreThanTenBillsDivider1 = null;
            unpaidBillsWidget.mMoreThanTenBillsDivider2 = null;
            unpaidBillsWidget.mSeeAllButton = null;
            unpaidBillsWidget.mErrorTimeoutSeeAllButton = null;
            unpaidBillsWidget.moreThanTenBillsInfo = null;
            unpaidBillsWidget.mPayAllContainer = null;
            unpaidBillsWidget.mErrorTimeoutContainer = null;
            unpaidBillsWidget.mDuskCardStart = null;
            unpaidBillsWidget.mErrorView = null;
            unpaidBillsWidget.mNotPaybleInfoContainer = null;
            unpaidBillsWidget.mNotPaybleInfoDescriptionContainer = null;
            unpaidBillsWidget.mNotPaybleInfoIcon = null;
            // Each anonymous listener captures the widget, so leaving the listeners in place would
            // keep the widget reachable from these views after unbinding.
            this.selectAllView.setOnClickListener((View.OnClickListener) null);
            this.selectAllView = null;
            this.seeAllView.setOnClickListener((View.OnClickListener) null);
            this.seeAllView = null;
            this.errorSeeAllView.setOnClickListener((View.OnClickListener) null);
            this.errorSeeAllView = null;
            this.payAllView.setOnClickListener((View.OnClickListener) null);
            this.payAllView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

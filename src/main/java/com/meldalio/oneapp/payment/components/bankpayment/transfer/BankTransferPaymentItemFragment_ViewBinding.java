/*
 * Connects the fragment's view fields to the views in its inflated layout and clears them again
 * later. The constructor looks up each of the twelve views by id and fails when a required view is
 * missing or has the wrong type. unbind sets every field back to null and may run only once per
 * binding. The fragment's field names must match the ones assigned here.
 */
package com.meldalio.oneapp.payment.components.bankpayment.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppSpinner;

import app.core.R;
import butterknife.internal.Utils;

public class BankTransferPaymentItemFragment_ViewBinding implements Unbinder {
    private BankTransferPaymentItemFragment target;

    public BankTransferPaymentItemFragment_ViewBinding(final BankTransferPaymentItemFragment target, final View source) {
        this.target = target;
        target.mDetailsContainer = Utils.findRequiredViewAsType(source, R.id.detailsContainer, "field 'mDetailsContainer'", LinearLayout.class);
        // The two arrow containers are looked up as plain views, because the fragment only sets
        // click listeners and visibility on them.
        target.mPageLeftIconContainer = Utils.findRequiredView(source, R.id.pageLeftIconContainer, "field 'mPageLeftIconContainer'");
        target.mPageRightIconContainer = Utils.findRequiredView(source, R.id.pageRightIconContainer, "field 'mPageRightIconContainer'");
        target.mBankSelectorSpinner = Utils.findRequiredViewAsType(source, R.id.bankSelectorSpinner, "field 'mBankSelectorSpinner'", AppSpinner.class);
        target.mSingleBankSelector = Utils.findRequiredViewAsType(source, R.id.singleBankSelector, "field 'mSingleBankSelector'", TextView.class);
        target.mAccountNumber = Utils.findRequiredViewAsType(source, R.id.accountNumber, "field 'mAccountNumber'", TextView.class);
        target.mAccountNumberContainer = Utils.findRequiredViewAsType(source, R.id.accountNumberContainer, "field 'mAccountNumberContainer'", LinearLayout.class);
        target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'mHeaderTitle'", TextView.class);
        target.mHeaderSubtitle = Utils.findRequiredViewAsType(source, R.id.headerSubtitle, "field 'mHeaderSubtitle'", TextView.class);
        target.mPageLeftIcon = Utils.findRequiredViewAsType(source, R.id.pageLeftIcon, "field 'mPageLeftIcon'", ImageView.class);
        target.mPageRightIcon = Utils.findRequiredViewAsType(source, R.id.pageRightIcon, "field 'mPageRightIcon'", ImageView.class);
        target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'mHeaderContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BankTransferPaymentItemFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes a second unbind call fail with the exception
        // above instead of running again.
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree, so any later
        // use of them needs a fresh binding.
        target.mDetailsContainer = null;
        target.mPageLeftIconContainer = null;
        target.mPageRightIconContainer = null;
        target.mBankSelectorSpinner = null;
        target.mSingleBankSelector = null;
        target.mAccountNumber = null;
        target.mAccountNumberContainer = null;
        target.mHeaderTitle = null;
        target.mHeaderSubtitle = null;
        target.mPageLeftIcon = null;
        target.mPageRightIcon = null;
        target.mHeaderContainer = null;
    }
}

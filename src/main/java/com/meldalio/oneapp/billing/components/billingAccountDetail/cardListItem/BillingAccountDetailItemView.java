/*
 * Shows one billing account as a list row: a title chosen by the sign of the amount due, the
 * formatted amount, and the account's display name. The constructor injects the language service,
 * then inflates the row layout into this view and binds the text fields, so bind can fill them
 * afterwards. The refresh and padding hooks do nothing, and every instance reports view type 0.
 */
package com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;

import javax.inject.Inject;

import app.core.AddonDataView;
import app.core.BillingViewInjector;
import app.core.LanguageService;
import app.core.ListItem;
import app.core.PriceFormatter;
import app.core.BillingScreenResourceIds;
import app.core.ServiceLocator;

public class BillingAccountDetailItemView extends LinearLayout implements AddonDataView {

    @BindView
    TextView mTitle;
    @BindView
    TextView mDueAmount;
    @BindView
    TextView mBillingAccountName;
    @Inject
    public LanguageService mLanguageService;

    public BillingAccountDetailItemView(Context context) {
        super(context);
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        // This view is passed as the parent, so inflate attaches the layout to it and returns this
        // view; binding rootView therefore fills this object's own fields.
        View rootView = inflate(context, BillingScreenResourceIds.Layouts.billingAccountDetailItemLayout, this);
        ButterKnife.bind(rootView);
    }

    @Override
    public final void bind(Object data) {
        BillingAccountInfo.BillingAccountData mBillingAccountData = (BillingAccountInfo.BillingAccountData) data;

        mDueAmount.setText(PriceFormatter.format(mBillingAccountData.getAmountDue().getValue(), mBillingAccountData.getAmountDue().getUnit()).toString());
        // The sign of the amount picks the title: 0 gives the zero title, -12.5 the negative one
        // and 12.5 the positive one, while the amount text is set the same way in every case.
        if(mBillingAccountData.getAmountDue().getValue().doubleValue() == 0d) {
            mTitle.setText(mLanguageService.getString(BillingScreenResourceIds.Strings.zeroAmountTitle));
        } else if (mBillingAccountData.getAmountDue().getValue().doubleValue() < 0d) {
            mTitle.setText(mLanguageService.getString(BillingScreenResourceIds.Strings.negativeAmountTitle));
        } else {
            mTitle.setText(mLanguageService.getString(BillingScreenResourceIds.Strings.positiveAmountTitle));
        }

        // A null label falls back to the account name; an empty, non-null label is still shown as
        // is.
        mBillingAccountName.setText(mBillingAccountData.getLabel() != null ? mBillingAccountData.getLabel():mBillingAccountData.getName());
    }

    @Override
    public final void onRefresh(ListItem.ItemListener itemListener) {
        // do nothing
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        // do nothing
    }
}

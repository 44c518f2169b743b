/*
 * Renders one paid bill as a list row: bind takes a PaidBill and fills the title, subtitle, status
 * icon and type label, choosing the title and subtitle content from two flags fixed at
 * construction. The constructor inflates the row layout into this view and binds the child views.
 * It then injects the date formatter that bind uses for the date title. setContentPadding pads the
 * inner container, while getViewType and onRefresh give the list fixed answers.
 */
package com.meldalio.oneapp.billing.components.billshistory.elements;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.billing.data.entity.bill.BillingAccount;
import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;

import app.core.AddonDataView;
import app.core.BillingViewInjector;
import app.core.DateFormatUtil;
import javax.inject.Inject;
import app.core.ListItem;
import app.core.Logger;
import app.core.BillingScreenResourceIds;
import app.core.ServiceLocator;
import app.core.StringUtils;

import org.joda.time.DateTime;

public class PaidBillListItemView extends ConstraintLayout implements AddonDataView {

    @BindView(BillingScreenResourceIds.Ids.billType)
    TextView mBillType;

    @BindView(BillingScreenResourceIds.Ids.container)
    ViewGroup mContainer;

    @BindView(BillingScreenResourceIds.Ids.titleText)
    TextView mTitleText;

    @BindView(BillingScreenResourceIds.Ids.subtitleText)
    TextView mSubtitleText;

    @BindView(BillingScreenResourceIds.Ids.leftIcon)
    ImageView mLeftIcon;

    @Inject
    public DateFormatUtil mDateFormatUtil;

    /**
     * When true, the subtitle shows the bill number; when false, it shows the account's business
     * id.
     */
    private final boolean showBillNumber;
    /**
     * When true, the title shows the formatted bill date; when false, it shows the account name.
     */
    private final boolean showBillDate;

    public PaidBillListItemView(Context context, boolean showBillNumber, boolean showBillDate) {
        super(context);
        // inflate with this as root attaches the layout to this view and returns it, so the binder
        // finds the child views inside this row.
        ButterKnife.bind(inflate(context, BillingScreenResourceIds.Layouts.paidBillListItem, this));
        this.showBillNumber = showBillNumber;
        this.showBillDate = showBillDate;
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
    }

    @Override
    public final void bind(Object data) {
        // The argument must be a PaidBill; any other object fails the cast with a
        // ClassCastException.
        Bill paidBill = (PaidBill) data;
        // A bill without an account gets an empty BillingAccount, so the name and business id
        // lookups below never dereference null.
        BillingAccount billingAccount = paidBill.getBillingAccount() != null ? paidBill.getBillingAccount() : new BillingAccount();
        if (!showBillDate) {
            mTitleText.setText(billingAccount.getName());
        } else {
            // Date parsing or formatting errors are logged and swallowed, leaving the title text
            // as it was; a null or empty date also leaves the title unchanged.
            try {
                String billDate = paidBill.getBillDate();
                if (billDate != null && !billDate.isEmpty()) {
                    // The format pattern comes from the localized billDate string, and the raw
                    // date string is parsed by Joda's DateTime, which expects an ISO-style value.
                    mTitleText.setText(mDateFormatUtil.format(mDateFormatUtil.languageService.getString(BillingScreenResourceIds.Strings.billDate, new Object[0]), new DateTime(paidBill.getBillDate())));
                }
            } catch (Exception ex) {
                Logger.error(ex);
            }

        }

        if (showBillNumber) {
            String billNo = paidBill.getBillNo();
            // A missing or empty bill number hides the subtitle entirely rather than showing blank
            // text.
            if (billNo == null || billNo.isEmpty())
                mSubtitleText.setVisibility(View.GONE);
            else {
                mSubtitleText.setVisibility(View.VISIBLE);
                mSubtitleText.setText(paidBill.getBillNo());
            }
        } else {
            // In business-id mode the subtitle's visibility is not changed here.
            mSubtitleText.setText(billingAccount.getBusinessId());
        }


        // The checks run in order, so a settled bill, or one with no state, gets the settled icon
        // even if a later status check would also match; each branch hides the icon with GONE when
        // its drawable can't be loaded.
        if (paidBill.isSettled() || paidBill.getState() == null) {
            Drawable drawable = mLeftIcon.getContext().getDrawable(BillingScreenResourceIds.Drawables.iconSettled);
            if (drawable == null) {
                mLeftIcon.setVisibility(View.GONE);
            } else {
                mLeftIcon.setImageDrawable(drawable);
                mLeftIcon.setVisibility(View.VISIBLE);
            }
        } else if (paidBill.isProcessing()) {
            Drawable drawable = mLeftIcon.getContext().getDrawable(BillingScreenResourceIds.Drawables.iconProcessing);
            if (drawable == null) {
                mLeftIcon.setVisibility(View.GONE);
            } else {
                mLeftIcon.setImageDrawable(drawable);
                mLeftIcon.setVisibility(View.VISIBLE);
            }
        } else if (paidBill.isUnpaid()) {
            Drawable drawable = mLeftIcon.getContext().getDrawable(BillingScreenResourceIds.Drawables.iconUnpaid);
            if (drawable == null) {
                mLeftIcon.setVisibility(View.GONE);
            } else {
                mLeftIcon.setImageDrawable(drawable);
                mLeftIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // With no recognised status, INVISIBLE keeps the icon's space in the layout, unlike
            // GONE, so the text stays aligned with rows that do show an icon.
            mLeftIcon.setVisibility(View.INVISIBLE);
        }

        String type = paidBill.getType();
        // A null or empty type hides the label instead of leaving it blank.
        if(StringUtils.isEmpty(type)){
            mBillType.setVisibility(View.GONE);
        } else {
            mBillType.setVisibility(View.VISIBLE);
            mBillType.setText(type);
        }
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        // The padding goes on the inner container, not on this layout itself.
        mContainer.setPadding(left, top, right, bottom);
    }

    @Override
    public final int getViewType() {
        // Every row reports the same view type, 0.
        return 0;
    }

    /**
     * There is nothing to refresh; the row changes only through bind.
     */
    @Override
    public final void onRefresh(ListItem.ItemListener itemListener) {
    }
}

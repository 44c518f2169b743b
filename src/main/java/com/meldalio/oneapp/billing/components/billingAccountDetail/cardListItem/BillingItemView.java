/*
 * Renders one bill as a list row with its type, id and invoice amount, plus a due-date line whose
 * wording depends on how many days lie between the due date and today. The constructor injects the
 * language service and date formatter, then inflates and binds the row, and bind relies on both.
 * bind never touches the settled tick or the divider; other code sets those fields directly.
 * Padding requests are applied to the inner container.
 */
package com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

import java.util.AbstractMap;
import java.util.HashMap;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;

import app.core.AddonDataView;
import app.core.BillingViewInjector;
import app.core.DateFormatUtil;
import app.core.LanguageService;
import app.core.ListItem;
import app.core.PriceFormatter;
import app.core.BillingScreenResourceIds;
import app.core.ServiceLocator;

public class BillingItemView extends LinearLayout implements AddonDataView {
    @BindView
    TextView mBillType;
    @BindView
    TextView mBillId;
    @BindView
    TextView mDueAmount;
    @BindView
    ImageView mSettledTick;
    @BindView
    TextView mDateField;
    @BindView
    LinearLayout mContainer;
    @BindView
    View mDivider;
    @Inject
    public LanguageService mLanguageService;
    @Inject
    public DateFormatUtil mDateFormatUtil;

    public BillingItemView(Context context) {
        super(context);
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        View rootView = inflate(context, BillingScreenResourceIds.Layouts.billingItemLayout, this);
        ButterKnife.bind(rootView);
    }

    @Override
    public final void bind(Object data) {
        DetailedBill detailedBill = (DetailedBill) data;

        mBillType.setText(detailedBill.getType());
        mBillId.setText(detailedBill.getId());
        // Only the calendar date of this value matters below, because both ends are reduced to
        // local dates before the days are counted.
        DateTime dueDate = new DateTime(detailedBill.getPaymentDueDate());
        // positive once the due date lies in the past
        int days = Days.daysBetween(dueDate.toLocalDate(), new DateTime().toLocalDate()).getDays();
        // Due today gives 0 and the today label; due tomorrow gives -1 and the formatted due date;
        // due three days ago gives 3, which fills the days text.
        if (days == 0) {
            mDateField.setText(mLanguageService.getString(BillingScreenResourceIds.Strings.dueDateLabel, mLanguageService.getString(BillingScreenResourceIds.Strings.todayLabel)).toString());
        } else if (days < 0) {
        	// The date pattern is a language-service string, so the due date is formatted by that
        	// pattern before it goes into the due-date label.
        	String stringDate = mLanguageService.getString(BillingScreenResourceIds.Strings.dateFormat).toString();
            stringDate = mDateFormatUtil.format(stringDate, dueDate);
            mDateField.setText(mLanguageService.getString(BillingScreenResourceIds.Strings.dueDateLabel, stringDate).toString());
        } else {
            AbstractMap<String, Object> calendarMap = new HashMap<>();
            calendarMap.put("nrOfDays", days);
            calendarMap.put("days", days);
            mDateField.setText(mLanguageService.getString(BillingScreenResourceIds.Strings.daysRemainingText, calendarMap).toString());
        }
        mDueAmount.setText(PriceFormatter.format(detailedBill.getInvoiceAmount().getValue(), detailedBill.getInvoiceAmount().getUnit()).toString());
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
        // The padding goes on the inner container, not on this view itself.
        mContainer.setPadding(left, top, right, bottom);
    }


}

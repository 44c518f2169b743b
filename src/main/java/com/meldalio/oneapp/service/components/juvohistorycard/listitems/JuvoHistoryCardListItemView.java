/*
 * Shows one history entry as a row with subject, description, date and type icon. The constructor
 * injects the formatting services, then inflates the row layout into this view and binds its child
 * views. bind fills each field from a HistoryItemData and hides any field that has no value.
 */
package com.meldalio.oneapp.service.components.juvohistorycard.listitems;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AddonDataView;
import app.core.DateFormatUtil;
import app.core.HistoryCardItem;
import app.core.LanguageService;
import app.core.ListItem;
import app.core.ResourceIds;
import app.core.ScreenVisitor;
import app.core.ServiceLocator;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JuvoHistoryCardListItemView extends LinearLayout implements AddonDataView {

    @Inject
    public DateFormatUtil mDateFormatUtil;

    @Inject
    public LanguageService mLanguageService;

    @BindView
    ViewGroup mContainer;

    @BindView
    TextView mSubject;

    @BindView
    TextView mDate;

    @BindView
    TextView mDescription;

    @BindView
    ImageView mIcon;

    public JuvoHistoryCardListItemView(Context context) {
        super(context);
        ((ScreenVisitor) ServiceLocator.getComponent()).visitWidget(this);
        // Injection must happen before bind runs, because bind formats the date with
        // mLanguageService and mDateFormatUtil.
        ButterKnife.bind(inflate(context, ResourceIds.AnalyticsScreen.HISTORY_CARD_ITEM, this));
    }

    public final void setCallback(ListItem.ItemListener listener) {
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        mContainer.setPadding(left, top, right, bottom);
    }

    /**
     * Null or empty text hides the view; otherwise the view is set back to VISIBLE, so a view
     * hidden by an earlier bind shows again once it gets text.
     */
    private static void setTextOrHide(TextView view, String text) {
        boolean empty = text == null || text.isEmpty();
        if (empty) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void bind(Object item) {
        HistoryCardItem.HistoryItemData historyItemData = (HistoryCardItem.HistoryItemData) item;
        // Clearing first leaves the subject and description blank when the item is null.
        mDescription.setText("");
        mSubject.setText("");
        if (historyItemData != null) {
            setTextOrHide(mSubject, historyItemData.getSubject());
            setTextOrHide(mDescription, historyItemData.getDescription());

            final DateTime date = historyItemData.getDate();
            // A null date hides the date view instead of showing stale or empty text.
            mDate.setVisibility(date != null ? VISIBLE : GONE);
            if (date != null) {
                final String pattern = mLanguageService.getString(ResourceIds.StringIds.DATE_FORMAT);
                mDate.setText(mDateFormatUtil.format(pattern, date));
            }

            // getType() must be non-null here, or this line throws NullPointerException.
            mIcon.setImageResource(historyItemData.getType().getImageResId());
        }
    }

    public final int getItemType() {
        return 0;
    }

    @Override
    public final int getViewType() {
        // Matches the HISTORY_CARD_ITEM type that the adapter's factory maps to this view.
        return ResourceIds.AnalyticsScreen.HISTORY_CARD_ITEM;
    }

    @Override
    public final void onRefresh(ListItem.ItemListener itemListener) {
    }
}

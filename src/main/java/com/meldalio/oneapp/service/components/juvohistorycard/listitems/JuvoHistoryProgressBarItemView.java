/*
 * Shows a progress indicator as a list row. The constructor inflates its layout and binds the
 * progress bar. The binding, padding and callback methods do nothing, because the row carries no
 * data.
 */
package com.meldalio.oneapp.service.components.juvohistorycard.listitems;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppProgressBar;

import app.core.AddonDataView;
import app.core.ListItem;
import app.core.ResourceIds;

public class JuvoHistoryProgressBarItemView extends LinearLayout implements AddonDataView {

    @BindView
    AppProgressBar mProgressBar;

    public JuvoHistoryProgressBarItemView(Context context) {
        super(context);
        ButterKnife.bind(inflate(context, ResourceIds.AnalyticsScreen.PROGRESS_BAR_ITEM, this));
    }

    public final void setCallback(ListItem.ItemListener listener) {
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
    }

    @Override
    public final void bindItem(Object item) {
    }

    public final int getItemType() {
        return 0;
    }

    @Override
    public final int getViewType() {
        // Matches the PROGRESS_BAR_ITEM type that the history adapter's factory maps to this view.
        return ResourceIds.AnalyticsScreen.PROGRESS_BAR_ITEM;
    }

    @Override
    public final void onRefresh(ListItem.ItemListener itemListener) {
    }
}

/*
 * Builds a two-row card list for a status container: a sticky section title followed by one status
 * item that wraps the container. The adapter installs its own view factory, which creates
 * JuvoStatusCardListItemView for the status card type and InfoRowView for info rows and leaves
 * every other type to the base factory. isViewTypeSupported reports exactly those two types, and
 * onRefresh forwards to mPresenter.reload.
 */
package com.meldalio.oneapp.service.components.juvostatuscard;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;
import com.meldalio.oneapp.service.components.juvostatuscard.listitems.JuvoStatusCardListItemView;
import com.meldalio.oneapp.service.data.entities.service.details.JuvoStatusContainer;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseListAdapter;
import app.core.InfoRowView;
import app.core.JuvoHistoryContracts;
import app.core.JuvoStatusContainerItem;
import app.core.ListItem;
import app.core.RatingCardAdapter;
import app.core.ResourceIds;
import app.core.ScreenVisitor;
import app.core.SectionTitleItem;
import app.core.ServiceLocator;
import app.core.IServiceBuilder;
import javax.inject.Inject;

public class JuvoStatusCardAdapter extends BaseCardListAdapter implements RatingCardAdapter {

    protected JuvoHistoryContracts.HistoryPresenter mPresenter;

    @Inject
    public IServiceBuilder mServiceBuilder;

    /**
     * The container is wrapped even when null. JuvoStatusCardListItemView.bind then hides the
     * card itself, so this constructor needs no null check.
     */
    public JuvoStatusCardAdapter(Context context, JuvoStatusContainer container) {
        // The component visit comes after super(context) and before mLanguageService is read for
        // the header text.
        super(context);
        ((ScreenVisitor) ServiceLocator.getComponent()).visitScreen(this);

        List<ListItem> items = new ArrayList<>();

        SectionTitleItem header = new SectionTitleItem(mLanguageService.getString(ResourceIds.StringIds.SECTION_TITLE));
        // The header is flagged sticky; it ends up as item 0 and the status item as item 1.
        header.setSticky(true);

        items.add(header);
        items.add(new JuvoStatusContainerItem(new JuvoStatusContainerItem.StatusItemData(container)));

        setItems(items);

        // setItems replaces the whole list, so the adapter reports a full data set change rather
        // than individual row changes.
        notifyDataSetChanged();
    }

    public final void setRefreshing(boolean enabled){

    }

    protected final class StatusCardViewFactory extends BaseListAdapter {

        public StatusCardViewFactory(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle style, int type) {
            // The layout id doubles as the view type, the same value
            // JuvoStatusCardListItemView.getViewType returns.
            if (ResourceIds.LayoutIds.JUVO_STATUS_CARD == type) {
                return new JuvoStatusCardListItemView(context);
            }

            if (ResourceIds.LayoutIds.INFO_ROW == type) {
                return new InfoRowView(context);
            }

            // Any other type, including the section title, falls back to the base factory.
            return super.createItemView(context, style, type);
        }

        @Override
        public final void bindItemView(View view, ListItem item) {
            super.bindItemView(view, item);
        }
    }

    @Override
    public final void initItemViewFactory(Context context) {
        // Installs the nested factory so item views for this adapter come from
        // StatusCardViewFactory.
        setViewFactory(new StatusCardViewFactory(context));
    }

    public final List<ListItem> getItems() {
        return new ArrayList<>();
    }

    public final void onRefresh() {
        mPresenter.reload();
    }

    @Override
    public final boolean isViewTypeSupported(int i) {
        // Must stay in step with createItemView: a type handled there but not listed here is
        // reported as unsupported.
        return i == ResourceIds.LayoutIds.JUVO_STATUS_CARD || i == ResourceIds.LayoutIds.INFO_ROW;
    }

    public final CharSequence getTitle() {
        return null;
    }

    public final CharSequence getSubtitle() {
        return null;
    }

    public final CharSequence getDescription() {
        return null;
    }
}

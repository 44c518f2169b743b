/*
 * Spinner adapter over a filter config's options, where the last option is never listed and only
 * supplies the closed spinner's label. Both the closed view and the drop-down rows come from
 * getItemView, which reuses or inflates the row layout and keeps a ViewHolder in the row's tag. In
 * the closed spinner, position 0 shows the label text. Other rows show a checkable filter item
 * with the option's translated text, its selected state, its position as a tag, and a click
 * listener built with this adapter. Option text is passed through LanguageService before display.
 */
package com.meldalio.oneapp.service.components.calllist.calllistscreen.filterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import common.CallListFilter;
import common.FilterItemClickListener;
import common.FilterItemView;
import common.FilterModel;
import app.core.LanguageService;

import app.core.R;

public final class CallListFilterSpinnerAdapter extends ArrayAdapter<CallListFilter.Option> {
    public List<CallListFilter.Option> items;
    public FilterModel filterModel;
    public Spinner spinner;
    private CallListFilter.Config filterConfig;
    private LanguageService languageService;

    public CallListFilterSpinnerAdapter(Context context, CallListFilter.Config filterConfig, Spinner spinner, LanguageService languageService) {
        // The parent adapter and the items field both receive the list returned by getItems, and
        // getCount reads only items.
        super(context, 0, filterConfig.getItems());
        items = filterConfig.getItems();
        this.spinner = spinner;
        this.languageService = languageService;
        this.filterConfig = filterConfig;
    }

    // The last item only holds the label text of the closed spinner, so it is not listed.
    @Override
    public final int getCount() {
        return this.items.size() - 1;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent, false);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent, true);
    }

    /**
     * isSelectorItem is true for the closed spinner's own view and false for drop-down rows.
     */
    private View getItemView(int position, View convertView, ViewGroup parent, boolean isSelectorItem) {
        ViewHolder holder;
        if (null != convertView) {
            // A recycled view always carries the holder that was set as its tag when the view was
            // first inflated.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_list__filter_item_layout, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        }

        if (position == 0 && isSelectorItem) {
            holder.mFilterLabel.setVisibility(View.VISIBLE);
            // With four options, getCount returns 3, and the closed spinner's label is the text of
            // option index 3.
            holder.mFilterLabel.setText(this.languageService.getString(this.items.get(items.size() - 1).getText(), new Object[]{}));
        } else {
            holder.mFilterItem.setVisibility(View.VISIBLE);
            holder.mFilterItem.setText(this.languageService.getString(this.items.get(position).getText(), new Object[]{}));
            holder.mFilterItem.setChecked(this.items.get(position).isSelected());
            // The row position goes on the item view as its tag, next to a click listener given
            // this adapter.
            holder.mFilterItem.setTag(position);
            holder.mFilterItem.setOnClickListener(new FilterItemClickListener(this));

        }
        return convertView;
    }

    class ViewHolder {

        private CallListFilterSpinnerAdapter outerAdapter;

        @BindView
        FilterItemView mFilterItem;
        @BindView
        TextView mFilterLabel;

        public ViewHolder(View convertView) {
            outerAdapter = CallListFilterSpinnerAdapter.this;
            ButterKnife.bind(this, convertView);
        }
    }
}

/*
 * Click listener bound to one row of the legal documents list. It keeps the row's view holder and
 * adapter, and on any click it hands both to the static ViewHolder.onItemClick, whatever view was
 * clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.components.legaldocumentslist.adapter.LegalDocumentsListAdapter;

public final class LegalDocumentClickListener implements View.OnClickListener {
    private final LegalDocumentsListAdapter adapter;
    private final LegalDocumentsListAdapter.ViewHolder viewHolder;

    public LegalDocumentClickListener(LegalDocumentsListAdapter.ViewHolder viewHolder, LegalDocumentsListAdapter legalDocumentsListAdapter) {
        this.viewHolder = viewHolder;
        this.adapter = legalDocumentsListAdapter;
    }

    @Override
    public final void onClick(View view) {
        LegalDocumentsListAdapter.ViewHolder.onItemClick(this.viewHolder, this.adapter);
    }
}

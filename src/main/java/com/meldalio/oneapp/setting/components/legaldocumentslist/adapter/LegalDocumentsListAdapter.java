/*
 * Shows legal documents as rows of their titles and reports the tapped row's document on a stream.
 * setDocuments replaces the whole list and redraws it. Each bind stores the row's document in its
 * holder and sets a LegalDocumentClickListener. ViewHolder.onItemClick then pushes that holder's
 * document into the subject that clicks() exposes.
 */
package com.meldalio.oneapp.setting.components.legaldocumentslist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.settinginterface.cms.ILegalDocument;

import java.util.ArrayList;
import java.util.List;

import app.core.LegalDocumentClickListener;
import app.core.R;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The legal documents as rows of their titles; a row click emits its document on clicks().
 */
public class LegalDocumentsListAdapter extends RecyclerView.Adapter<LegalDocumentsListAdapter.ViewHolder> {

    private final List<ILegalDocument> documents = new ArrayList<>();
    /**
     * A PublishSubject passes on only the clicks that happen after subscribing; earlier clicks are
     * not replayed.
     */
    private final PublishSubject<ILegalDocument> clicks = PublishSubject.create();

    public void setDocuments(List<ILegalDocument> list) {
        // The entries are copied, so later changes to the caller's list do not reach the rows, and
        // a null list just empties them.
        documents.clear();
        if (list != null) {
            documents.addAll(list);
        }
        notifyDataSetChanged();
    }

    public Observable<ILegalDocument> clicks() {
        return clicks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legal_document, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ILegalDocument document = documents.get(position);
        // Recycled holders are rebound to other positions, so the click reads whichever document
        // the holder was last bound to.
        holder.document = document;
        holder.title.setText(document.getTitle());
        holder.itemView.setOnClickListener(new LegalDocumentClickListener(holder, this));
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        ILegalDocument document;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.legalDocument_title);
        }

        public static void onItemClick(ViewHolder holder, LegalDocumentsListAdapter adapter) {
            // A holder that was never bound has no document, and its click emits nothing.
            if (holder.document != null) {
                adapter.clicks.onNext(holder.document);
            }
        }
    }
}

/*
 * Shows the legal information screen: info rows added one by one to a container, and a list of
 * legal documents whose clicks go to an action that opens them. initPresenter injects the screen
 * builder and registers this activity with it. setView builds the layout, attaches the adapter and
 * subscribes OpenDocumentAction to the adapter's clicks, and onDestroy disposes that subscription.
 * The presenter fills the screen through setLegalDocuments and addInfoItem.
 */
package com.meldalio.oneapp.setting.components.legaldocumentslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.setting.components.legaldocumentslist.adapter.LegalDocumentsListAdapter;
import com.meldalio.oneapp.settinginterface.cms.ILegalDocument;

import java.util.List;

import app.core.ConsentScreenBuilder;
import app.core.LegalDocumentsContract;
import app.core.OpenDocumentAction;
import app.core.R;
import app.core.ServiceLocator;
import app.core.SettingsInjector;
import io.reactivex.disposables.Disposable;

/**
 * The legal information screen: the app's name and version, the company and copyright
 * information, then the CMS's legal documents, each opening its page.
 */
public class LegalDocumentsListActivity extends BaseActivity<LegalDocumentsContract.LegalDocumentsPresenter>
        implements LegalDocumentsContract.LegalDocumentsView {

    /**
     * Set by the injection in initPresenter and null before it.
     */
    public ConsentScreenBuilder mSettingBuilder;

    private final LegalDocumentsListAdapter mAdapter = new LegalDocumentsListAdapter();
    private LinearLayout mInfoContainer;
    private Disposable mClicks;

    @Override
    protected void initPresenter() {
        ((SettingsInjector) ServiceLocator.getComponent()).inject(this);
        // Must follow the inject call, which is what sets mSettingBuilder.
        mSettingBuilder.addView(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_legal_documents_list);
        mInfoContainer = findViewById(R.id.legalDocuments_info);
        RecyclerView list = findViewById(R.id.legalDocuments_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // The subscription is kept so onDestroy can dispose it; every click goes to one
        // OpenDocumentAction bound to this activity.
        mClicks = mAdapter.clicks().subscribe(new OpenDocumentAction(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(mLanguageService.getString(R.string.settings__legal__header));
    }

    @Override
    public void onDestroy() {
        // mClicks is still null if setView never ran, hence the check.
        if (mClicks != null) {
            mClicks.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void setLegalDocuments(List<ILegalDocument> list) {
        mAdapter.setDocuments(list);
    }

    @Override
    public void addInfoItem(CharSequence title, String value, boolean hasNext) {
        // The row is inflated with the container as parent but not attached, so it gets the
        // container's layout params before addView adds it.
        View item = LayoutInflater.from(this).inflate(R.layout.item_legal_info, mInfoContainer, false);
        ((TextView) item.findViewById(R.id.legalInfo_title)).setText(title);
        ((TextView) item.findViewById(R.id.legalInfo_value)).setText(value);
        // hasNext controls the divider. Three rows added with true, true and false show dividers
        // under the first two only.
        item.findViewById(R.id.legalInfo_divider).setVisibility(hasNext ? View.VISIBLE : View.GONE);
        mInfoContainer.addView(item);
    }

    /**
     * Static entry point that forwards a chosen document to the presenter.
     */
    public static void onLegalDocumentClicked(LegalDocumentsListActivity activity, ILegalDocument document) {
        activity.mPresenter.onDocumentSelected(document);
    }
}

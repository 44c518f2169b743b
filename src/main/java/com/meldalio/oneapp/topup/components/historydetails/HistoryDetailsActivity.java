/*
 * Shows one top-up history entry: the number topped up, with an optional label, the amount paid
 * and the date. onCreate reads the entry id from the intent and subscribes show to the module's
 * details stream for that id; onDestroy clears the subscription. show switches the progress bar
 * and error text by status and fills the texts only on success. The module must be injected and
 * the views found before that subscription delivers.
 */
package com.meldalio.oneapp.topup.components.historydetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.topup.TopUpModuleImpl;

import app.core.BasePresenter;
import app.core.R;
import app.core.ServiceLocator;
import app.core.TopUpContact;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A top-up history entry's details, which the landing's history card opens with the entry's id
 * (TopUpScreens.createDetailIntent): the number topped up, the amount paid and the date, loaded
 * from the top-up backend.
 */
public class HistoryDetailsActivity extends BaseActivity<BasePresenter<HistoryDetailsActivity, Object, Object>> {

    /**
     * Set by the injection in initPresenter.
     */
    public TopUpModuleImpl mTopUpModule;

    /**
     * Cleared in onDestroy, so no later result reaches the views of a destroyed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected TextView mNumber;
    protected TextView mPaid;
    protected TextView mDate;
    protected TextView mError;
    protected ProgressBar mProgressBar;

    @Override
    public void initPresenter() {
        ((com.meldalio.oneapp.topup.di.TopUpComponent) ServiceLocator.getComponent()).inject(this);
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    public void setView() {
        setContentView(R.layout.topup_history_details);
        mNumber = findViewById(R.id.topup_history_details_number);
        mPaid = findViewById(R.id.topup_history_details_paid);
        mDate = findViewById(R.id.topup_history_details_date);
        mError = findViewById(R.id.topup_history_details_error);
        mProgressBar = findViewById(R.id.progress_bar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(mLanguageService.getString(R.string.topup__history_details__title));
        // The id both filters the shared details stream and names the entry that the repository
        // loads.
        String id = getIntent().getStringExtra(TopUpModuleImpl.EXTRA_ID);
        // show runs for every status the stream emits for this id.
        disposables.add(mTopUpModule.getTopUpDetails(id).subscribe(this::show));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void show(StreamData<TopUpContact> data) {
        // Loading shows only the progress bar and error shows only the error text; on success both
        // are hidden.
        mProgressBar.setVisibility(data.getStatus() == StreamData.Status.LOADING ? View.VISIBLE : View.GONE);
        mError.setVisibility(data.getStatus() == StreamData.Status.ERROR ? View.VISIBLE : View.GONE);
        // A loading or error state leaves any earlier texts in place.
        if (data.getStatus() != StreamData.Status.SUCCESS) {
            return;
        }
        TopUpContact details = data.getData();
        // Without a label the bare number shows. With one, label and number fill the format string
        // in that order.
        mNumber.setText(details.getTargetLabel() == null ? details.getTargetPhoneNumber()
                : mLanguageService.getString(R.string.topup__history_details__labelled_number, details.getTargetLabel(), details.getTargetPhoneNumber()));
        Money paid = details.getPaid();
        // A missing amount shows an empty text; otherwise value and unit fill the string in that
        // order.
        mPaid.setText(paid == null ? "" : mLanguageService.getString(R.string.topup__history_details__paid, paid.getValue(), paid.getUnit()));
        mDate.setText(details.getTopupDate());
    }
}

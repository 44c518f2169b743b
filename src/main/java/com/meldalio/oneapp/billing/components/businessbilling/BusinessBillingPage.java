/*
 * Scrollable business billing page: a spinner of companies, an unpaid-bills section, a paid-bills
 * section, and a progress bar that takes the content's place while loading. The constructor
 * injects dependencies, inflates and binds the layout, then registers the page with the navigator.
 * A presenter is supplied later through setPresenter and drives the page through the contract
 * methods. The lifecycle stream given to bindToLifecycle is kept and forwarded to the presenter
 * and to each bill section that is itself an ErrorContract.
 */
package com.meldalio.oneapp.billing.components.businessbilling;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.data.entity.ICompany;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppSpinner;

import java.util.ArrayList;
import java.util.List;

import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.BusinessBillingContract;
import app.core.ErrorContract;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import io.reactivex.Observable;
import app.core.BillingScreenResourceIds;
import app.core.ScrollListener;
import app.core.ServiceLocator;

public class BusinessBillingPage extends ScrollView implements BusinessBillingContract.View, ErrorContract {

    /**
     * Stored so that bill sections added later can be bound to the same lifecycle; it is null
     * until bindToLifecycle runs.
     */
    protected Observable<LifecycleEvent> lifecycleProvider;

    protected BusinessBillingContract.Presenter presenter;

    protected ScrollListener scrollListener;

    @Inject
    public BillingNavigator mBuilder;

    @BindView(BillingScreenResourceIds.Ids.contentContainer)
    ViewGroup mContentContainer;

    @BindView(BillingScreenResourceIds.Ids.unpaidBillsContainer)
    ViewGroup mUnpaidBillsContainer;

    @BindView(BillingScreenResourceIds.Ids.paidBillsContainer)
    ViewGroup mPaidBillsContainer;

    @BindView(BillingScreenResourceIds.Ids.companiesSpinner)
    AppSpinner mCompaniesSpinner;

    @BindView(BillingScreenResourceIds.Ids.progressBar)
    ProgressBar mProgressBar;

    @Inject
    public LanguageService mLanguageService;

    public BusinessBillingPage(Context context) {
        super(context);
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        // Injection has already run at this point, so mBuilder is set when the page attaches
        // itself below.
        View v = inflate(context, BillingScreenResourceIds.Layouts.businessBillingPage, this);
        ButterKnife.bind(v);
        ((BillingBuilder) mBuilder).attach(this);
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycleEventObservable) {
        lifecycleProvider = lifecycleEventObservable;
        // setPresenter must have been called first, since presenter is dereferenced here.
        presenter.bindToLifecycle(lifecycleProvider);
    }

    @Override
    public void setPresenter(BusinessBillingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return super.getContext();
    }

    @Override
    public final void attachScrollListener(Runnable startManualTracking) {
        // The listener is registered only when one has been set; the tracking callback runs in
        // either case.
        if (scrollListener != null)
            getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        startManualTracking.run();
    }

    @Override
    public final NestedScrollView getNestedScrollView() {
        // Returns null: this page scrolls as a plain ScrollView and has no nested scroll view.
        return null;
    }

    @Override
    public final void detachScrollListener() {
        if (scrollListener != null)
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public final void scrollToTop() {
        smoothScrollTo(0, 0);
    }

    @Override
    public void setUnpaidBills(ViewGroup bills) {
        // Any previous section is removed first, so repeated calls replace the unpaid bills view
        // rather than stacking copies.
        mUnpaidBillsContainer.removeAllViews();
        mUnpaidBillsContainer.addView(bills);
        mUnpaidBillsContainer.setVisibility(VISIBLE);
        // The section gets the stored lifecycle stream, which is null if bindToLifecycle has not
        // been called yet.
        if (bills instanceof ErrorContract) {
            ((ErrorContract) bills).bindToLifecycle(lifecycleProvider);
        }
    }

    @Override
    public void setPaidBills(ViewGroup bills) {
        // Same replace-and-show steps as setUnpaidBills, applied to the paid bills.
        mPaidBillsContainer.removeAllViews();
        mPaidBillsContainer.addView(bills);
        mPaidBillsContainer.setVisibility(VISIBLE);
        if (bills instanceof ErrorContract) {
            ((ErrorContract) bills).bindToLifecycle(lifecycleProvider);
        }
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // Returns null; the page holds no RecyclerView.
        return null;
    }

    @Override
    public void setCompaniesList(List<ICompany> companies) {
        // Each company is paired with its display name, and the listener captures this list so
        // spinner positions map back to companies; for companies [A, B], a selection at position 1
        // reports B's id.
        List<Pair<ICompany, String>> pairs = new ArrayList<>();
        for (ICompany company : companies)
            pairs.add(new Pair<>(company, company.getName()));
        mCompaniesSpinner.setItems(pairs);
        // Each call installs a new listener bound to the new list.
        mCompaniesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onCompanySelected(pairs.get(position).getFirst().getId());
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public final CharSequence getTitle() {
        // The title comes from the localized pageTitle string, with no format arguments.
        return mLanguageService.getString(BillingScreenResourceIds.Strings.pageTitle, new Object[0]);
    }

    @Override
    public final void showLoading() {
        // Loading hides the whole content container; hideLoading reverses both visibilities.
        mContentContainer.setVisibility(GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    @Override
    public final void hideLoading() {
        mContentContainer.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
    }
}

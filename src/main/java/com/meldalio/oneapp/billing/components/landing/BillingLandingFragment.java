/*
 * Shows the bills tab of the home screen. onCreateView creates an empty FrameLayout, and showPage
 * fills it with a residential billing page built from the serialized payload, binds that page to
 * the fragment lifecycle and exposes its scroll view as the inherited nestedScrollView. showPage
 * then asks mBillingBuilder, off the main thread, whether the customer is a business customer, and
 * on a true answer swaps in the business page on the main thread. That one subscription is
 * disposed before each new query and in onDestroyView. refreshContent repeats the whole sequence
 * once the view exists.
 */
package com.meldalio.oneapp.billing.components.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meldalio.oneapp.billing.components.businessbilling.BusinessBillingPage;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import java.io.Serializable;

import javax.inject.Inject;

import app.core.BaseHomeFragment;
import app.core.BillingBuilder;
import app.core.BillingViewInjector;
import app.core.LanguageService;
import app.core.MvpPresenter;
import app.core.R;
import app.core.ServiceLocator;

/**
 * The billing landing of the home screen (its bills tab): the residential billing page with its
 * cards, for the customer the payload names; for a business customer (one with companies) the
 * business page.
 */
public class BillingLandingFragment extends BaseHomeFragment<MvpPresenter> {

    /**
     * Argument key for the payload; newInstance stores it only when the payload is Serializable.
     */
    static final String PAYLOAD = "BillingLandingFragment.Payload";

    @Inject
    public BillingBuilder mBillingBuilder;
    @Inject
    public LanguageService mLanguageService;

    private FrameLayout container;
    private ResidentialBillingPage page;
    private io.reactivex.disposables.Disposable business;

    public static BillingLandingFragment newInstance(Object payload) {
        BillingLandingFragment fragment = new BillingLandingFragment();
        Bundle args = new Bundle();
        // A payload that is not Serializable is dropped, and the page is later built with a null
        // payload.
        if (payload instanceof Serializable) {
            args.putSerializable(PAYLOAD, (Serializable) payload);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        showPage();
        return container;
    }

    private void showPage() {
        // Arguments are null only if none were set; the page then gets a null payload.
        Object payload = getArguments() == null ? null : getArguments().getSerializable(PAYLOAD);
        page = new ResidentialBillingPage(container.getContext(), payload);
        // Removing the old page first makes a refresh replace the content instead of stacking a
        // second page.
        container.removeAllViews();
        container.addView(page);
        page.bindToLifecycle(getLifecycleObservable());
        // Updates the inherited nestedScrollView to the new page's scroll view.
        nestedScrollView = page.getScrollView();
        // Disposes the previous query so an answer from before a refresh cannot swap pages a
        // second time.
        if (business != null) {
            business.dispose();
        }
        business = mBillingBuilder.isBusinessCustomer()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(isBusiness -> {
                    // A false answer keeps the residential page; an error is only logged and also
                    // keeps it.
                    if (isBusiness && container != null) {
                        showBusinessPage();
                    }
                }, app.core.Logger::error);
    }

    /** A business customer's landing: the business page in place of the residential one. */
    private void showBusinessPage() {
        BusinessBillingPage businessPage = new BusinessBillingPage(container.getContext());
        container.removeAllViews();
        container.addView(businessPage);
        businessPage.bindToLifecycle(getLifecycleObservable());
        // The inherited scroll view now points at the business page instead of the discarded
        // residential one.
        nestedScrollView = businessPage.getNestedScrollView();
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a late answer from swapping pages after the view is gone.
        if (business != null) {
            business.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public AppMenuItem.MenuItem getMenuItem() {
        return AppMenuItem.MenuItem.BILLS;
    }

    @Override
    public HomeTab getSelectedTab() {
        return HomeTab.BILLING;
    }

    @Override
    public CharSequence getTitle(LanguageService languageService) {
        return languageService.getString(R.string.billing_page_title_bills);
    }

    /** Loads the page again, its cards with it. */
    @Override
    public void refreshContent() {
        // The container is null until onCreateView, so a refresh before the view exists does
        // nothing.
        if (container != null) {
            showPage();
        }
    }
}

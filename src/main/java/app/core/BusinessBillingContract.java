/*
 * Declares what the business billing presenter may ask of its page, and the one callback the page
 * sends back. The page lists the companies, and when one is picked it calls onCompanySelected with
 * that company's id.
 */
package app.core;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.data.entity.ICompany;

import java.util.List;

/**
 * The business page of the billing landing: the customer's companies to choose from, and the
 * chosen company's bills.
 */
public interface BusinessBillingContract {

    interface View extends MvpView<Presenter> {
        void bindToLifecycle(io.reactivex.Observable<LifecycleEvent> lifecycle);

        /**
         * The page runs the given Runnable to start manual tracking as it scrolls;
         * detachScrollListener removes it.
         */
        void attachScrollListener(Runnable startManualTracking);

        NestedScrollView getNestedScrollView();

        void detachScrollListener();

        void scrollToTop();

        void setUnpaidBills(ViewGroup bills);

        void setPaidBills(ViewGroup bills);

        RecyclerView getRecyclerView();

        void setCompaniesList(List<ICompany> companies);

        CharSequence getTitle();

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends MvpPresenter {
        void onCompanySelected(String companyId);
    }
}

/*
 * Defines the view and presenter of the residential billing page. The view exposes its payload,
 * lifecycle binding, scrolling and one setter per card, and the presenter reacts only to the
 * statistics card.
 */
package app.core;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The residential billing page of the billing landing: its cards (e-bill, unpaid bills,
 * subscriptions, processing bills, devices, statistics, paid bills, pay for others).
 */
public interface ResidentialBillingContract {

    interface View extends MvpView<Presenter> {
        Object getPayload();

        void bindToLifecycle(io.reactivex.Observable<LifecycleEvent> lifecycle);

        void runAction(Runnable runnable);

        void scrollToView(android.view.View view);

        void clear();

        NestedScrollView getScrollView();

        void resetScroll();

        RecyclerView getRecyclerView();

        CharSequence getTitle();

        void setUnpaidBills(ViewGroup card);

        void setPaidBills(ViewGroup card);

        /**
         * Unlike the other card setters this one takes no card, so the view builds the statistics
         * card itself.
         */
        void setStatisticsBillCard();

        void setDevicesCard(ViewGroup card);

        void setSubscriptions(ViewGroup card);

        void setProcessingBills(ViewGroup card);

        void setEbillCard(ViewGroup card);

        void setPayForOtherBills(ViewGroup card);

        /**
         * Handed as the parent to the card factories that need one, such as the e-bill and devices
         * cards.
         */
        ViewGroup getCardContainer();
    }

    interface Presenter extends MvpPresenter {
        void onStatisticsClicked();
    }
}

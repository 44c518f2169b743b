/*
 * Declares both sides of a top-up's amount step. The view lists offers as items, marks one as
 * checked, and shows a description, an empty message and progress. The presenter takes the offers,
 * keeps the chosen one and reacts to back, refresh and the payment flow's events. The class holds
 * only these two interfaces and its private constructor keeps it from being created.
 */
package com.meldalio.oneapp.topup.components.selectamount;

import com.meldalio.oneapp.core.base.ViewEvent;
import com.meldalio.oneapp.topupinterface.data.entity.offer.TopUpOffer;

import java.util.List;

import app.core.MvpView;
import io.reactivex.Observable;

/**
 * Picking the amount of a top-up: the offers of the product, one of which is chosen.
 */
public final class SelectAmountContract {

    private SelectAmountContract() {
    }

    public interface View extends MvpView<Presenter> {

        String getProductId();

        /**
         * Adds one offer row; its fields are passed as separate strings.
         */
        void addAmountItem(String tag, String value, String amountInfo, String validFor, String validDate);

        void setCheckedById(String id);

        void setDescription(String description);

        void setEmptyMessageVisibility(boolean visible);

        void setProgressBarVisibility(boolean visible);

        void expandSelected();

        void refreshHost();

        com.meldalio.oneapp.paymentinterface.PaymentComponentView.OnContinueBtnEnabledStateChangeListener getOnContinueBtnEnabledStateChangeListener();

        com.meldalio.oneapp.paymentinterface.PaymentComponentView.OnAutoSelectCompleteListener getOnAutoSelectCompleteListener();

        com.meldalio.oneapp.core.utils.Pair<String, String> getAutoSelect();
    }

    public interface Presenter {

        void setOffers(List<TopUpOffer> offers);

        void selectOffer(String id);

        TopUpOffer getSelectedOffer();

        void clearSelection();

        void onBackButtonClicked();

        void refresh();

        /**
         * The presenter reads the payment flow's view events from the stream passed here.
         */
        void bindPaymentStream(Observable<ViewEvent> stream);

        void onDetach();
    }
}

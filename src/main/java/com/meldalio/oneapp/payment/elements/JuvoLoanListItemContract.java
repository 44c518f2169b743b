/*
 * The loan row's view takes a stream of view events, and its presenter answers a press of the info
 * button.
 */
package com.meldalio.oneapp.payment.elements;

import com.meldalio.oneapp.core.base.ViewEvent;

import app.core.MvpView;
import io.reactivex.Observable;

public interface JuvoLoanListItemContract {

    interface View extends MvpView<Presenter> {

        void bindDataStream(Observable<ViewEvent> events);
    }

    interface Presenter {

        void onInfoCtaClicked();
    }
}

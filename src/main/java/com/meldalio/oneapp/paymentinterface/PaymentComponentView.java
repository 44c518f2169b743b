package com.meldalio.oneapp.paymentinterface;

import com.meldalio.oneapp.core.base.ViewEvent;
import com.meldalio.oneapp.core.utils.Pair;

import app.core.PaymentHostView;
import io.reactivex.Observable;

/**
 * A step of a payment host (the amount, the method, the card): it gives its value, tells the host
 * when continue may be pressed, and may select its value by itself from an auto-select pair.
 */
public interface PaymentComponentView {

    interface OnAutoSelectCompleteListener {
        void onAutoSelectComplete(boolean isValueValid);
    }

    interface OnContinueBtnEnabledStateChangeListener {
        void onEnabledChanged(boolean enabled);
    }

    Object getValue();

    void setAutoSelect(String key, String value);

    Pair<String, String> getAutoSelect();

    void setAutoSelectCompleteListener(OnAutoSelectCompleteListener listener);

    OnAutoSelectCompleteListener getOnAutoSelectCompleteListener();

    void setOnContinueBtnEnabledStateChangeListener(OnContinueBtnEnabledStateChangeListener listener);

    OnContinueBtnEnabledStateChangeListener getOnContinueBtnEnabledStateChangeListener();

    void setPaymentHostView(PaymentHostView paymentHostView);

    void measureUnselected();

    /** The height the step gives up when it collapses to its selected value. */
    int getDiffHeight();

    int getPosition();

    void setPosition(int position);

    void refreshPresenter();

    void clearSelection();

    void bindPaymentStream(Observable<ViewEvent> stream);
}

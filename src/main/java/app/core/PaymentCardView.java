/*
 * A selectable card field that reports change-card taps to a listener and is tied to a host view.
 * It follows a BehaviorSubject of StreamData, so on subscribing it receives the latest state at
 * once.
 */
package app.core;

import io.reactivex.subjects.BehaviorSubject;

import com.meldalio.oneapp.coreinterface.data.StreamData;

public interface PaymentCardView extends SelectableField {

    interface OnPaymentCardChangeClickListener {
        void onPaymentCardChangeClick(PaymentCardView view);
    }

    void setPaymentHostView(PaymentHostView hostView);

    void setOnPaymentCardChangeClickListener(PaymentCardView.OnPaymentCardChangeClickListener listener);

    void observeState(BehaviorSubject<StreamData<Object>> stream);

    boolean isCardSelectionEnabled();
}

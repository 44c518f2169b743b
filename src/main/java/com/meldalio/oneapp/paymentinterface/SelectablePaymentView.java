package com.meldalio.oneapp.paymentinterface;

/**
 * A payment step whose value is picked from a list: selecting collapses the list to the pick,
 * resetting opens it again.
 */
public interface SelectablePaymentView {

    interface SelectionListener {
        void isSuccessful(boolean successful);
    }

    void setSelectionListener(SelectionListener listener);

    void selectOffer(Object offer);

    void expandSelected();

    void resetSelection();
}

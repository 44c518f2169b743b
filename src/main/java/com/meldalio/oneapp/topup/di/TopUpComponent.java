/*
 * Declares the injection entry points for the top-up classes; the shown views and adapters cast
 * ServiceLocator's component to this type and pass themselves in.
 */
package com.meldalio.oneapp.topup.di;

import com.meldalio.oneapp.topup.components.selectamount.SelectAmountView;
import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.HistoryCardAdapter;

/**
 * Injects the top-up views; the program's component implements it.
 */
public interface TopUpComponent {

    void inject(SelectAmountView selectAmountView);

    /**
     * The history card adapter uses this differently named method rather than an inject overload.
     */
    void injectHistoryCardAdapter(HistoryCardAdapter historyCardAdapter);

    void inject(com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.RecurringCardAdapter recurringCardAdapter);

    /**
     * The row view calls this from its constructor, before its first bind.
     */
    void inject(com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.listitems.RecurringCardListItemView recurringCardListItemView);

    void inject(com.meldalio.oneapp.topup.components.historydetails.HistoryDetailsActivity activity);

    void inject(com.meldalio.oneapp.topup.components.topuplanding.cards.enterphonenumbercard.listitems.enterphonenumber.EnterPhoneNumberView view);
}

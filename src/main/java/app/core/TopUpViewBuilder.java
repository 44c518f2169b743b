/*
 * Two attachView overloads, one for each card adapter type; the compiler picks one by the
 * argument's static type.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.HistoryCardAdapter;

/** Gives the top-up cards their presenters. */
public interface TopUpViewBuilder {
    void attachView(HistoryCardAdapter historyCardAdapter);

    void attachView(com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.RecurringCardAdapter recurringCardAdapter);
}

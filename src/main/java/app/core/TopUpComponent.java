/*
 * Interface that hands out dependencies for the top-up screens. Each inject method takes one
 * activity, fragment, view or adapter to be filled with its dependencies. Two accessors return the
 * parent HomeBuilder and the TopUpScreens subcomponent.
 */
package app.core;

import com.meldalio.oneapp.topup.components.historydetails.HistoryDetailsActivity;
import com.meldalio.oneapp.topup.components.recurringdetails.RecurringDetailsActivity;
import com.meldalio.oneapp.topup.components.topuplanding.TopUpLandingFragment;
import com.meldalio.oneapp.topup.components.topuplanding.cards.enterphonenumbercard.EnterPhoneNumberCardAdapter;
import com.meldalio.oneapp.topup.components.topuplanding.cards.enterphonenumbercard.listitems.enterphonenumber.EnterPhoneNumberView;
import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.FrequentRecipientsAdapter;
import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.FrequentRecipientsListItemView;
import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.contact.ContactListItemView;
import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.HistoryCardAdapter;
import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.listitems.HistoryCardListItemView;
import com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.RecurringCardAdapter;
import com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.listitems.RecurringCardListItemView;

public interface TopUpComponent {
    /**
     * Detail screens for a single history entry and for a single recurring top-up.
     */
    void inject(HistoryDetailsActivity historyDetailsActivity);

    void inject(RecurringDetailsActivity recurringDetailsActivity);

    /**
     * The landing fragment, which hosts the phone-number, frequent-recipients, history and
     * recurring cards.
     */
    void inject(TopUpLandingFragment topUpLandingFragment);

    /**
     * Item views used inside the landing cards, with one overload per view type.
     */
    void inject(EnterPhoneNumberView enterPhoneNumberView);

    void inject(FrequentRecipientsListItemView frequentRecipientsListItemView);

    void inject(HistoryCardListItemView historyCardListItemView);

    void inject(RecurringCardListItemView recurringCardListItemView);

    /**
     * Adapters for the four landing cards, injected separately from their item views.
     */
    void inject(EnterPhoneNumberCardAdapter enterPhoneNumberCardAdapter);

    void inject(FrequentRecipientsAdapter frequentRecipientsAdapter);

    void inject(HistoryCardAdapter historyCardAdapter);

    void inject(RecurringCardAdapter recurringCardAdapter);

    void inject(ContactListItemView contactListItemView);

    /**
     * Gives access to the enclosing HomeBuilder.
     */
    HomeBuilder getParentComponent();

    TopUpScreens getSubcomponent();
}

/*
 * Injects FrequentRecipientsAdapter's one dependency by storing the given TopUpScreens in the
 * adapter's mTopUpBuilder field.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.FrequentRecipientsAdapter;

public final class FrequentRecipientsAdapter_MembersInjector implements MembersInjector<FrequentRecipientsAdapter> {
    public static void injectMTopUpBuilder(FrequentRecipientsAdapter frequentRecipientsAdapter, TopUpScreens topUpScreens) {
        frequentRecipientsAdapter.mTopUpBuilder = topUpScreens;
    }
}

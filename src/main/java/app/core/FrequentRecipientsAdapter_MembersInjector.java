package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.FrequentRecipientsAdapter;

import app.core.mtl;

/**
 * Writes the injected TopUpScreens into the adapter's mTopUpBuilder field and replaces any earlier
 * value.
 */
public final class FrequentRecipientsAdapter_MembersInjector implements mtl<FrequentRecipientsAdapter> {
    public static void injectMTopUpBuilder(FrequentRecipientsAdapter frequentRecipientsAdapter, TopUpScreens topUpScreens) {
        frequentRecipientsAdapter.mTopUpBuilder = topUpScreens;
    }
}

/*
 * Builds the four top-up landing card adapters and returns each one as a RatingCardAdapter. Every
 * adapter gets the inherited mContext plus the caller's arguments. TopUpOptionsPresenter calls
 * these methods to assemble its card list. No state is kept beyond the context handed to
 * BaseRouter.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.topup.components.topuplanding.cards.enterphonenumbercard.EnterPhoneNumberCardAdapter;
import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.FrequentRecipientsAdapter;
import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.HistoryCardAdapter;
import com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.RecurringCardAdapter;

public final class TopUpLandingAdapterFactory extends BaseRouter implements TopUpLandingContract.AdapterFactory {

    public TopUpLandingAdapterFactory(Context context) {
        super(context);
    }

    @Override
    public RatingCardAdapter createFrequentRecipientsCard(RecipientsSource recipientsSource) {
        return new FrequentRecipientsAdapter(mContext, recipientsSource);
    }

    @Override
    public RatingCardAdapter createEnterPhoneNumberCard(boolean addFrequentRecipient) {
        // TopUpOptionsPresenter passes true only when it also added the frequent-recipients card.
        return new EnterPhoneNumberCardAdapter(mContext, addFrequentRecipient);
    }

    @Override
    public RatingCardAdapter createRecurringCard() {
        return new RecurringCardAdapter(mContext);
    }

    @Override
    public RatingCardAdapter createHistoryCard(RecipientsSource recipientsSource, LoadingIndicator historyFilter, boolean removeMode) {
        // removeMode comes from the history-deletion setting, and historyFilter comes from the
        // view's loading indicator.
        return new HistoryCardAdapter(mContext, recipientsSource, historyFilter, removeMode);
    }
}

/*
 * Builds the card pager of the status screen when it is created. It adds a status card when the
 * view's service details have points, then always adds a history card for the view's service id,
 * in that order. The history card adapter is kept so that isLoading, isEmpty and refreshHistory
 * can read from it or call it.
 */
package app.core;

import io.reactivex.disposables.CompositeDisposable;

import com.meldalio.oneapp.service.components.juvohistorycard.JuvoHistoryCardAdapter;

import java.util.ArrayList;
import java.util.List;

public final class JuvoStatusPresenter
        extends BasePresenter<JuvoStatusContracts.StatusView, JuvoStatusContracts.StatusRouter, Object>
        implements JuvoStatusContracts.StatusPresenter {

    protected JuvoHistoryCardAdapter historyCardAdapter;
    protected LanguageService languageService;
    protected CompositeDisposable subscriptions;

    public JuvoStatusPresenter(final JuvoStatusContracts.StatusView view,
                               final JuvoStatusContracts.StatusRouter router,
                               final LanguageService languageService) {
        super(view, router, null);
        this.languageService = languageService;
    }

    @Override public final void onCreate() {
        super.onCreate();

        final List<RatingCardAdapter> cards = new ArrayList<>();

        // Both the details and their points must be non-null, so the pager holds either one card
        // or two.
        if (mView.getServiceDetails() != null && mView.getServiceDetails().getPoints() != null) {
            cards.add(mRouter.createStatusCard(mView.getServiceDetails()));
        }

        historyCardAdapter = mRouter.createHistoryCard(mView.getServiceId());

        cards.add(historyCardAdapter);

        // The pager adapter gets the cards together with this presenter's lifecycle observable.
        mView.showCards(new CardPagerAdapter(cards, this.mLifecycleObservable));
    }

    @Override public final void onStop() {
        super.onStop();

        // After disposal the field is set to null, so a second stop skips this block.
        if (subscriptions != null) {
            subscriptions.dispose();
            subscriptions = null;
        }
    }

    @Override public final boolean isLoading() {
        // Only valid after onCreate, because historyCardAdapter is assigned there.
        return historyCardAdapter.firstLoad;
    }

    @Override public final boolean isEmpty() {
        return historyCardAdapter.hasMore;
    }

    @Override public final void refreshHistory() {
        historyCardAdapter.showRetryItem();
    }
}

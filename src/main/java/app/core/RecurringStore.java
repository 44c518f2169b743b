/*
 * Holds shared BehaviorSubjects, one per kind of top-up data, each replaying its latest item to
 * every new subscriber. It also holds a lazily resolved repository that the subscription triggers
 * call to start loads. Offers are served by merging the offers subject with a load trigger and
 * filtering the result by key.
 */
package app.core;

import com.meldalio.oneapp.topup.data.entity.recurring.RecurringTopUp;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;

import dagger.Lazy;

import java.util.List;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class RecurringStore implements OfferStreamService {
    /**
     * Resolved only when a trigger subscribes, not when the store is constructed.
     */
    Lazy<TopUpRepository> repositoryLazy;
    BehaviorSubject<StreamData<List<TopUpOffer>>> recurringsSubject = BehaviorSubject.create();
    public BehaviorSubject<StreamDataWithMeta<HistoryPage, PageRequest>> recurringMetaSubject = BehaviorSubject.create();
    public BehaviorSubject<StreamData<List<RecurringTopUp>>> topUpsSubject = BehaviorSubject.create();
    public BehaviorSubject<StreamData<TopUpContact>> summarySubject = BehaviorSubject.create();
    public BehaviorSubject<StreamData<TopUpHistoryContact>> detailSubject = BehaviorSubject.create();
    public BehaviorSubject<StreamData<List<ExpiringProduct>>> historySubject = BehaviorSubject.create();

    public RecurringStore(Lazy<TopUpRepository> lazy) {
        this.repositoryLazy = lazy;
    }

    @Override
    public final Observable<StreamData<List<TopUpOffer>>> streamOffers(String key, boolean forceRefresh) {
        // Each subscription replays the subject's latest item and also starts a fetch for the key.
        // The trigger completes without emitting, so the merged stream stays open as long as the
        // subject does not complete.
        Observable merged = Observable.merge(this.recurringsSubject, Observable.create(new RecurringFetchOnSubscribe(this, key, forceRefresh)));
        RecurringKeyPredicate predicate = new RecurringKeyPredicate(key);
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        // Drops items for other keys, including a replayed item left over from an earlier request.
        Observable filtered = new ObservableFilter<>(merged, predicate);
        return RxJavaPlugins.onAssembly(filtered);
    }
}

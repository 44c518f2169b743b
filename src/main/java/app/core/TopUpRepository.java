/*
 * Connects TopUpRequest to TopUpStreams. Each void load method first publishes a loading event to
 * its stream. It then runs the request on the RxJava io scheduler and publishes the result or the
 * error on the Android main thread. Events carry an id or a page number so observers can tell
 * which request they belong to. Methods that return a Single or a Completable skip the streams and
 * leave subscribing to the caller.
 */
package app.core;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Silences the lint check about the Disposable that each subscribe call returns. Those Disposables
 * are not kept, so none of these subscriptions can be cancelled from here.
 */
@SuppressLint("CheckResult")
public final class TopUpRepository implements TopUpManager {

    protected TopUpRequest request;

    protected TopUpStreams streams;

    public TopUpRepository(TopUpRequest topUpRequest, TopUpStreams topUpStreams) {
        this.request = topUpRequest;
        this.streams = topUpStreams;
    }

    @Override
    public final void cancelTopUp(String id) {
        // Loading is published before the fetch starts, so observers see it first. On success the
        // contact is published under the same id; on failure the throwable is published under that
        // id.
        this.streams.historyContactStream.publish(StreamData.loading(id));
        this.request.getHistoryContact(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        contact -> this.streams.historyContactStream.publish(StreamData.just(id, contact)),
                        throwable -> this.streams.historyContactStream.publish(StreamData.error(id, throwable)));
    }

    public final void loadRecurringTopUps(boolean refresh) {
        this.streams.recurringTopUpsStream.publish(StreamData.loading());
        this.request.getRecurringTopUps(refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        topUps -> this.streams.recurringTopUpsStream.publish(StreamData.just(topUps)),
                        throwable -> this.streams.recurringTopUpsStream.publish(StreamData.error(throwable)));
    }

    @Override
    public final void setTopUpRepeatable(String id, boolean refresh) {
        // Keyed by id like the other per-item loads; the refresh flag is passed unchanged to
        // getProducts.
        this.streams.productsStream.publish(StreamData.loading(id));
        this.request.apiInterface.getProducts(id, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        products -> this.streams.productsStream.publish(StreamData.just(id, products)),
                        throwable -> this.streams.productsStream.publish(StreamData.error(id, throwable)));
    }

    @Override
    public final Single<WalletTopUp> loadPaymentDetails(String id) {
        // Returns the request's Single unchanged, with no scheduler applied, so the caller chooses
        // the threads it subscribes and observes on.
        return this.request.getWalletTopUp(id);
    }

    public final void loadExpiringProducts(boolean refresh) {
        this.streams.expiringProductsStream.publish(StreamData.loading());
        this.request.getExpiringProducts(refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        products -> this.streams.expiringProductsStream.publish(StreamData.just(products)),
                        throwable -> this.streams.expiringProductsStream.publish(StreamData.error(throwable)));
    }

    public final Single<TopUpDeleteRequest> submitDeleteRequest(TopUpDeleteRequest deleteRequest) {
        // Unlike the load methods, this publishes nothing to the streams. The caller must
        // subscribe and then gets the result on the main thread.
        return this.request.apiInterface.submitDeleteRequest(deleteRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Single<List<Contact>> searchContacts(String query) {
        return this.request.apiInterface.getContacts(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Completable removeTopUp(String id) {
        return this.request.apiInterface.removeTopUp(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final void loadTopUpHistory(int page, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        // A new PageRequest with the same page number goes into the loading, data and error
        // events, so each event says which page it concerns. For example, a failed load of page 2
        // yields a loading event and an error event, both tagged with page 2.
        this.streams.historyStream.publish(StreamDataWithMeta.loading(new PageRequest(page)));
        // The three flags are passed to getTopUpHistory exactly as given.
        this.request.getTopUpHistory(page, firstFlag, secondFlag, thirdFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        historyPage -> this.streams.historyStream.publish(StreamDataWithMeta.just(historyPage, new PageRequest(page))),
                        throwable -> this.streams.historyStream.publish(StreamDataWithMeta.error(throwable, new PageRequest(page))));
    }

    public final void loadTopUpDetails(String id) {
        this.streams.topUpDetailsStream.publish(StreamData.loading(id));
        this.request.getTopUpDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        details -> this.streams.topUpDetailsStream.publish(StreamData.just(id, details)),
                        throwable -> this.streams.topUpDetailsStream.publish(StreamData.error(id, throwable)));
    }
}

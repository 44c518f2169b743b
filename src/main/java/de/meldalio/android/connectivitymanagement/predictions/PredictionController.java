/*
 * Turns awareness payloads, each a pair of client and point of interest, into Wi-Fi prediction
 * downloads that are stored locally. start() subscribes to a chain on the io scheduler and keeps
 * its Disposable, and stop() disposes it. In that chain, a payload is dropped while roaming, when
 * the point is null, or when the repository says the geohash already has current predictions.
 * Otherwise a POST with a new UUID and the point's location is sent, and the response entries are
 * saved. A request that fails with an IO, HTTP or timeout error is retried up to twice, after 1
 * and then 2 seconds; if it still fails, it is dropped without ending the flow.
 */
package de.meldalio.android.connectivitymanagement.predictions;

import android.content.Context;
import android.util.Pair;

import de.meldalio.android.connectivitymanagement.SpeedTestConsumer;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.collect.models.location.AwarenessPoi;
import de.meldalio.collect.oneclient.OneClient;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.CompletableTransformer;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;
import retrofit2.Response;
import timber.log.Timber;

import retrofit2.HttpException;

public final class PredictionController {

    /**
     * Attempt numbers start at 1, and any number above this gives up, so a request is sent at most
     * three times.
     */
    private static final int MAX_REQUEST_RETRIES = 2;
    private static final int RETRY_DELAY_SECONDS = 5;

    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly built instance.
     */
    private static volatile PredictionController instance;

    private final CentralRepository centralRepository;

    private final PredictionRepository predictionRepository;

    /**
     * Set only by start() and read only by stop().
     */
    private Disposable predictionsDisposable;

    private PredictionController(Context context) {
        centralRepository = CentralRepository.getInstance(context);
        predictionRepository = PredictionRepository.getInstance(context);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static PredictionController getInstance(Context context) {
        PredictionController localInstance = instance;
        if (localInstance == null) {
            synchronized (PredictionController.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new PredictionController(context);
                }
            }
        }
        return localInstance;
    }

    public final void start() {
        Timber.tag("Predictions").d("start prediction flow");
        // Building the chain has no effect; nothing runs until subscribe() below.
        Completable predictionRequests = requestPredictions();
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        predictionsDisposable = predictionRequests.subscribeOn(scheduler).subscribe();
    }

    public final void stop() {
        Timber.tag("Predictions").d("stop prediction flow");
        // Null before the first start(); the isDisposed check avoids disposing twice.
        if (predictionsDisposable != null && !predictionsDisposable.isDisposed()) {
            predictionsDisposable.dispose();
        }
    }

    private Completable requestPredictions() {
        Observable<Pair<OneClient, AwarenessPoi>> awarenessPayloads = SpeedTestConsumer.observeAwarenessPayload();
        // The filter blocks on a repository lookup for each payload.
        Observable<Pair<OneClient, AwarenessPoi>> requestablePayloads = awarenessPayloads.filter(this::shouldRequestFromPair);
        // flatMapCompletable runs requests for different payloads concurrently, and each request
        // swallows its own final error.
        Completable predictionRequests = requestablePayloads.flatMapCompletable(this::createPredictionsRequest);
        CompletableTransformer retryTransformer = this::retryWhenNecessary;
        ObjectHelper.requireNonNull(retryTransformer, "transformer is null");
        // The outer retry covers errors that are not caught per request, such as those from the
        // payload stream or the filter, and resubscribes to the whole stream.
        Completable retryingRequests = Completable.wrap(retryTransformer.apply(predictionRequests));
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return retryingRequests.subscribeOn(scheduler);
    }

    private boolean shouldRequestFromPair(Pair pair) throws Exception {
        return shouldRequestPredictions((AwarenessPoi) pair.second);
    }

    private CompletableSource createPredictionsRequest(Pair pair) throws Exception {
        // Each request is retried on its own; one that still fails is dropped, so the flow goes
        // on with the next payload.
        return retryWhenNecessary(performPredictionsRequest((OneClient) pair.first, (AwarenessPoi) pair.second))
                .onErrorComplete();
    }

    private boolean shouldRequestPredictions(AwarenessPoi awarenessPoi) {
        // No request is made while roaming or without a point.
        if (centralRepository.isRoaming() || awarenessPoi == null) {
            return false;
        }

        Single<Boolean> hasCurrentPredictions = predictionRepository.hasCurrentPredictions(awarenessPoi.getGeohash());
        // blockingGet holds the emitting thread until the cache check finishes.
        return hasCurrentPredictions.map((Boolean cacheUpToDate) -> evaluateCacheUpToDate(awarenessPoi, cacheUpToDate)).blockingGet();
    }

    /**
     * Inverts the cache flag: true (up to date) gives false, so the payload is skipped and logged;
     * false gives true, so a request is made.
     */
    private static Boolean evaluateCacheUpToDate(AwarenessPoi awarenessPoi, Boolean cacheUpToDate) throws Exception {
        if (cacheUpToDate) {
            Timber.tag("Predictions").d("Cache already up-to-date for: %s", awarenessPoi.getGeohash());
        }
        return !cacheUpToDate;
    }

    private Completable performPredictionsRequest(OneClient oneClient, AwarenessPoi awarenessPoi) {
        // A missing client or point completes at once, with no request and no error.
        if (oneClient == null || awarenessPoi == null) {
            return Completable.complete();
        }

        // fromAction defers the call until subscription, so each retry repeats the whole request,
        // including a new UUID.
        Completable request = Completable.fromAction(() -> sendPredictionsRequest(oneClient, awarenessPoi));
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return request.subscribeOn(scheduler);
    }

    private void sendPredictionsRequest(OneClient oneClient, AwarenessPoi awarenessPoi) throws Exception {
        PredictionsApi predictionsApi = oneClient.buildAuthenticatedApi(PredictionsApi.class);
        String uuid = UUID.randomUUID().toString();
        // Accuracy is truncated to an int, so 12.9 becomes 12.
        PredictionRequest body = new PredictionRequest(uuid, awarenessPoi.getLatitude(),
                awarenessPoi.getLongitude(), (int) awarenessPoi.getAccuracy());

        try {
            // execute() is synchronous and blocks this io thread until the response arrives.
            Response<List<GeohashPrediction>> apiResponse = predictionsApi.requestPredictions(body).execute();
            handlePredictionResponse(apiResponse);
        } catch (IOException | RuntimeException e) {
            Timber.tag("Predictions").i(e);
            throw e;
        }
    }

    private void handlePredictionResponse(Response<List<GeohashPrediction>> response) {
        Timber.tag("Predictions").i(response.toString());
        // A non-2xx response becomes an HttpException, which needsHandling treats as retryable, so
        // a 500 is sent again.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        List<PredictionEntry> predictionEntries = predictionRepository.getPredictionEntryList(response.body());
        predictionRepository.savePredictionEntriesInDatabase(predictionEntries);
    }

    // Pairs each retryable error with its attempt number and delays or gives up accordingly.
    private Publisher applyRetryDelay(Flowable<Throwable> errors) throws Exception {
        // Non-retryable errors become Flowable.error, which ends retrying and fails the
        // Completable at once.
        Flowable<Throwable> retryableErrors = errors.flatMap(this::handleRetryError);
        Flowable<Integer> attempts = Flowable.range(1, Integer.MAX_VALUE);
        ObjectHelper.requireNonNull(attempts, "other is null");
        // zip pairs the nth retryable error with n. The first error gives (e,1) and a 1 s wait
        // before resubscribing, the second gives (e,2) and a 2 s wait, and the third gives (e,3),
        // which fails.
        Flowable<AbstractMap.SimpleEntry> retryEntries = Flowable.zip(retryableErrors, attempts, AbstractMap.SimpleEntry::new);
        return retryEntries.flatMap(PredictionController::computeRetryDelay);
    }

    private Completable retryWhenNecessary(Completable completable) {
        // retryWhen resubscribes each time the handler emits an item and fails when the handler
        // emits an error.
        return completable.retryWhen(this::applyRetryDelay);
    }

    private Publisher<Throwable> handleRetryError(Throwable throwable) throws Exception {
        // Only IOException, HttpException and TimeoutException are retried; any other error, such
        // as a NullPointerException, fails without a delay.
        return needsHandling(throwable) ? Flowable.just(throwable) : Flowable.error(throwable);
    }

    private static Publisher computeRetryDelay(AbstractMap.SimpleEntry entry) throws Exception {
        Throwable error = (Throwable) entry.getKey();
        int retryCount = (int) entry.getValue();
        if (retryCount > MAX_REQUEST_RETRIES) {
            Timber.tag("Predictions").d(error, "too many retries");
            return Flowable.error(error);
        }

        Timber.tag("Predictions").d(error, "retrying request (%s)", retryCount);
        // The wait in seconds equals the attempt number, giving 1 s and then 2 s.
        return Flowable.timer(retryCount, TimeUnit.SECONDS);
    }

    private boolean needsHandling(Throwable throwable) {
        return throwable instanceof IOException || throwable instanceof HttpException ||
                throwable instanceof TimeoutException;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        // Refusing clone keeps getInstance the only way to get an instance.
        throw new CloneNotSupportedException();
    }
}

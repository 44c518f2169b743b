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

import o.imz;
import o.ind;
import o.ine;
import o.ing;
import o.inn;
import o.ins;
import o.inx;
import o.iok;
import o.ipa;
import o.ipc;
import o.iqq;
import o.iqr;
import o.iru;
import o.itz;
import o.iue;
import o.iwq;
import o.iyq;
import o.jiz;
import o.jks;
import timber.log.Timber;

import retrofit2.HttpException;

public final class PredictionController {

    /**
     * Attempt numbers above this stop retrying: a count of 2 or less retries, and 3 or more gives
     * up.
     */
    private static final int MAX_REQUEST_RETRIES = 2;
    private static final int RETRY_DELAY_SECONDS = 5;

    /**
     * volatile lets the unlocked first read in getInstance see a fully built controller published
     * by another thread.
     */
    private static volatile PredictionController instance;

    private final CentralRepository centralRepository;

    private final PredictionRepository predictionRepository;

    private iok predictionsDisposable;

    private PredictionController(Context context) {
        centralRepository = CentralRepository.getInstance(context);
        predictionRepository = PredictionRepository.getInstance(context);
    }

    /**
     * Only the first call uses context; later calls return the existing instance and ignore the
     * argument. The local copy limits the fast path to one volatile read.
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
        imz predictionRequests = requestPredictions();
        ins scheduler = iyq.ॱ();
        ipc.ˏ(scheduler, "scheduler is null");
        predictionsDisposable = new iqr(predictionRequests, scheduler).ˊ();
    }

    public final void stop() {
        Timber.tag("Predictions").d("stop prediction flow");
        // Can be called before start() and repeatedly, because a missing or already disposed
        // subscription is left alone.
        if (predictionsDisposable != null && !predictionsDisposable.isDisposed()) {
            predictionsDisposable.dispose();
        }
    }

    private imz requestPredictions() {
        inn awarenessPayloads = SpeedTestConsumer.observeAwarenessPayload();
        itz requestablePayloads = new itz<>(awarenessPayloads, this::shouldRequestFromPair);
        iue predictionRequests = new iue<>(requestablePayloads, this::createPredictionsRequest);
        ine retryTransformer = this::retryWhenNecessary;
        ipc.ˏ(retryTransformer, "transformer is null");
        imz retryingRequests = imz.ˏ(retryTransformer.ˊ(predictionRequests));
        ins scheduler = iyq.ॱ();
        ipc.ˏ(scheduler, "scheduler is null");
        return new iqr(retryingRequests, scheduler);
    }

    /**
     * The pair must carry the OneClient first and the AwarenessPoi second, or the casts throw
     * ClassCastException.
     */
    private boolean shouldRequestFromPair(Pair pair) throws Exception {
        return shouldRequestPredictions((AwarenessPoi) pair.second);
    }

    private ing createPredictionsRequest(Pair pair) throws Exception {
        return performPredictionsRequest((OneClient) pair.first, (AwarenessPoi) pair.second);
    }

    /**
     * Never requests while roaming or without a POI. Otherwise it requests only when the
     * repository reports no current predictions for the POI's geohash.
     */
    private boolean shouldRequestPredictions(AwarenessPoi awarenessPoi) {
        if (centralRepository.isRoaming() || awarenessPoi == null) {
            return false;
        }

        inx hasCurrentPredictions = predictionRepository.hasCurrentPredictions(awarenessPoi.getGeohash());
        return (Boolean) new iwq<>(hasCurrentPredictions,
                (Boolean cacheUpToDate) -> evaluateCacheUpToDate(awarenessPoi, cacheUpToDate)).ˎ();
    }

    private static Boolean evaluateCacheUpToDate(AwarenessPoi awarenessPoi, Boolean cacheUpToDate) throws Exception {
        // A null result reaching here throws NullPointerException on unboxing.
        if (cacheUpToDate) {
            Timber.tag("Predictions").d("Cache already up-to-date for: %s", awarenessPoi.getGeohash());
        }
        return !cacheUpToDate;
    }

    private imz performPredictionsRequest(OneClient oneClient, AwarenessPoi awarenessPoi) {
        // A missing client or POI skips the network call entirely.
        if (oneClient == null || awarenessPoi == null) {
            return imz.ˋ();
        }

        imz request = imz.ˏ(() -> sendPredictionsRequest(oneClient, awarenessPoi));
        ins scheduler = iyq.ˏ();
        ipc.ˏ(scheduler, "scheduler is null");
        return new iqr(request, scheduler);
    }

    private void sendPredictionsRequest(OneClient oneClient, AwarenessPoi awarenessPoi) throws Exception {
        PredictionsApi predictionsApi = oneClient.buildAuthenticatedApi(PredictionsApi.class);
        // A new random UUID goes into the installation-id field on every call, so each request
        // carries a different id.
        String uuid = UUID.randomUUID().toString();
        // The (int) cast drops any fraction of the accuracy, e.g. 12.9 becomes 12.
        PredictionRequest body = new PredictionRequest(uuid, awarenessPoi.getLatitude(),
                awarenessPoi.getLongitude(), (int) awarenessPoi.getAccuracy());

        try {
            jks<List<GeohashPrediction>> apiResponse = predictionsApi.requestPredictions(body).ˎ();
            handlePredictionResponse(apiResponse);
        } catch (IOException | RuntimeException e) {
            Timber.tag("Predictions").i(e);
        }
    }

    private void handlePredictionResponse(jks<List<GeohashPrediction>> response) {
        Timber.tag("Predictions").i(response.toString());
        List<PredictionEntry> predictionEntries = predictionRepository.getPredictionEntryList(response.ˏ);
        predictionRepository.savePredictionEntriesInDatabase(predictionEntries);
    }

    // Pairs each retryable error with its attempt number and delays or gives up accordingly.
    private jiz applyRetryDelay(ind<Throwable> errors) throws Exception {
        ind retryableErrors = errors.ॱ(this::handleRetryError, ind.ॱ(), ind.ॱ());
        ind attempts = ind.ˏ();
        ipc.ˏ(attempts, "other is null");
        ind<AbstractMap.SimpleEntry> retryEntries = ind.ˏ(retryableErrors, attempts, AbstractMap.SimpleEntry::new);
        return retryEntries.ॱ(PredictionController::computeRetryDelay, ind.ॱ(), ind.ॱ());
    }

    private imz retryWhenNecessary(imz completable) {
        ind source = completable instanceof ipa ? ((ipa) completable).ˏ() : new iqq<>(completable);
        return imz.ˋ(new iru<>(source, this::applyRetryDelay));
    }

    private jiz handleRetryError(Throwable throwable) throws Exception {
        return needsHandling(throwable) ? ind.ˏ(throwable) : ind.ॱ(throwable);
    }

    private static jiz computeRetryDelay(AbstractMap.SimpleEntry entry) throws Exception {
        Throwable error = (Throwable) entry.getKey();
        int retryCount = (int) entry.getValue();
        if (retryCount > MAX_REQUEST_RETRIES) {
            Timber.tag("Predictions").d(error, "too many retries");
            return ind.ॱ(error);
        }

        Timber.tag("Predictions").d(error, "retrying request (%s)", retryCount);
        return ind.ॱ(TimeUnit.SECONDS);
    }

    /**
     * Only I/O, HTTP and timeout errors count as retryable.
     */
    private boolean needsHandling(Throwable throwable) {
        return throwable instanceof IOException || throwable instanceof HttpException ||
                throwable instanceof TimeoutException;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}

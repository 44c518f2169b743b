/*
 * Turns location-bearing context records from the pipeline into country-code callbacks by reverse
 * geocoding their coordinates off the calling thread. consume keeps only NamedResult messages
 * whose result is a ContextRecord with a location. It cancels any lookup still running and
 * subscribes to a new one, whose outcome reaches one of the three Callback methods. Only the
 * latest lookup is held in mDisposable, so a newer record supersedes an older one that has not
 * finished.
 */
package de.meldalio.collect.android.consumer.geocoding;

import android.content.Context;
import android.location.Address;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.location.GeoPoint;
import de.meldalio.collect.models.location.GeoPointRecord;
import de.meldalio.collect.models.records.ContextRecord;

import java.io.IOException;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GeocodingConsumer implements Pipeline.Consumer<Object, Object> {

    private final Callback mCallback;
    private final Context mContext;

    /**
     * Handle of the lookup in flight. It is replaced on every record with a location, and
     * disposing the old one keeps its result from reaching the callback.
     */
    private Disposable mDisposable;

    public GeocodingConsumer(Callback callback, Context context) {
        mCallback = callback;
        mContext = context;
    }

    @Override
    public void start(Pipeline.Config config) {
        // No configuration required
    }

    @Override
    public void consume(Pipeline.TriggerPayload<Object> triggerPayload, Object message) {
        if (!(message instanceof NamedResult)) {
            return;
        }

        NamedResult namedResult = (NamedResult) message;
        Object result = namedResult.getResult();

        if (namedResult.getResult() instanceof ContextRecord) {
            GeoPointRecord geoPointRecord = ((ContextRecord) result).getLocation();

            if (geoPointRecord == null) {
                // Nothing to do
                return;
            }

            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }

            GeoPoint geoPoint = geoPointRecord.getGeoPoint();
            // Order matters here. doOnComplete sits before onErrorResumeNext, so an empty result
            // (no address) reports unavailable. An IOException or GeocoderException turned into
            // Maybe.empty() completes downstream of doOnComplete and reports only the error. Any
            // other error reaches the subscribe error consumer, so it also ends in
            // onCountryCodeError.
            mDisposable = observeAddress(mContext, geoPoint.getLatitude(), geoPoint.getLongitude())
                    .subscribeOn(Schedulers.computation())
                    .doOnComplete(() -> notifyCountryCodeUnavailable(geoPointRecord))
                    .onErrorResumeNext((io.reactivex.functions.Function<Throwable, MaybeSource<Address>>) throwable -> handleCountryCodeError(geoPointRecord, throwable))
                    .subscribe(address -> notifyCountryCode(geoPointRecord, address),
                            throwable -> mCallback.onCountryCodeError(geoPointRecord, throwable));
        }
    }

    /**
     * Package-private so a subclass in the same package can override it to supply another address
     * source.
     */
    Maybe<Address> observeAddress(Context context, double latitude, double longitude) {
        return RxReverseGeocoder.observeAddress(context, latitude, longitude);
    }

    private void notifyCountryCodeUnavailable(GeoPointRecord geoPointRecord) throws Exception {
        mCallback.onCountryCodeUnavailable(geoPointRecord);
    }

    /**
     * Recoverable geocoder failures are reported here and swallowed as an empty Maybe. Anything
     * else is re-emitted as an error for the subscriber.
     */
    private MaybeSource<Address> handleCountryCodeError(GeoPointRecord geoPointRecord, Throwable t) throws Exception {
        if (t instanceof IOException || t instanceof GeocoderException) {
            mCallback.onCountryCodeError(geoPointRecord, t);
            return Maybe.empty();
        }

        return Maybe.error(t);
    }

    private void notifyCountryCode(GeoPointRecord geoPointRecord, Address address) throws Exception {
        // An address without a country code counts as unavailable, not as an error.
        String countryCode = address.getCountryCode();
        if (countryCode != null) {
            mCallback.onCountryCode(geoPointRecord, countryCode);
        } else {
            mCallback.onCountryCodeUnavailable(geoPointRecord);
        }
    }

    public interface Callback {
        void onCountryCode(GeoPointRecord geoPointRecord, String countryCode);

        void onCountryCodeError(GeoPointRecord geoPointRecord, Throwable throwable);

        void onCountryCodeUnavailable(GeoPointRecord geoPointRecord);
    }
}

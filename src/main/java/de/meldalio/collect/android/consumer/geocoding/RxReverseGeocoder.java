/*
 * Wraps the platform Geocoder's blocking reverse lookup in an RxJava Maybe that yields at most the
 * first address for a coordinate. observeAddress checks that a geocoder is present and builds the
 * source. The lookup itself runs only when subscribe is called, on whatever scheduler the
 * subscriber chose.
 */
package de.meldalio.collect.android.consumer.geocoding;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import io.reactivex.Emitter;
import io.reactivex.Maybe;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.MaybeEmitter;

public final class RxReverseGeocoder implements MaybeOnSubscribe<Address> {

    private final Geocoder mGeocoder;
    private final double mLatitude;
    private final double mLongitude;

    RxReverseGeocoder(Geocoder geocoder, double latitude, double longitude) {
        mGeocoder = geocoder;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    static Maybe<Address> observeAddress(Context context, double latitude, double longitude) {

        // Without a platform geocoder the Maybe fails with GeocoderException, which
        // GeocodingConsumer reports through onCountryCodeError.
        if (!Geocoder.isPresent()) {
            return Maybe.error(new GeocoderException("Geocoder not present"));
        }

        return Maybe.create(new RxReverseGeocoder(
                new Geocoder(context, Locale.getDefault()),
                latitude,
                longitude
        ));
    }

    @Override
    public final void subscribe(MaybeEmitter<Address> emitter) throws Exception {
        // Blocking call asking for at most one result. An IOException propagates through the
        // throws clause, and Maybe.create delivers it as an error.
        List<Address> addresses = mGeocoder.getFromLocation(mLatitude, mLongitude, 1);

        if (addresses == null || addresses.isEmpty()) {
            // No match completes empty rather than failing.
            emitter.onComplete();
        } else {
            emitter.onSuccess(addresses.get(0));
        }
    }
}

package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Predicate;

/**
 * Keeps the profile's states (loading, loaded, failed), drops the empty pending ones.
 */
final class ValidStreamPredicate implements Predicate<StreamData<?>> {

    public static final ValidStreamPredicate INSTANCE = new ValidStreamPredicate();

    @Override
    public boolean test(StreamData<?> data) {
        return data != null && data.getStatus() != StreamData.Status.PENDING;
    }
}

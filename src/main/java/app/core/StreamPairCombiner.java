/*
 * Combines the latest values of two StreamData streams into one, used through the shared INSTANCE.
 * Once neither side is loading, an error on either side is returned alone; otherwise both values
 * are wrapped together as a Pair.
 */
package app.core;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.BiFunction;

final class StreamPairCombiner implements BiFunction {
    public static final StreamPairCombiner INSTANCE = new StreamPairCombiner();

    public StreamPairCombiner() {}

    @Override
    public final Object apply(Object first, Object second) {
        StreamData s1 = (StreamData) first;
        StreamData s2 = (StreamData) second;
        StreamData data;
        // The first stream's error wins and is logged as an error, while the second's is logged as
        // a warning; SUCCESS with ERROR yields the second throwable, but LOADING with ERROR yields
        // a pair.
        if ((s1.getStatus() != StreamData.Status.LOADING) && (s2.getStatus() != StreamData.Status.LOADING) &&
              (s1.getStatus() == StreamData.Status.ERROR)) {
            Logger.error(s1.getThrowable());
            data = StreamData.error(s1.getThrowable());
        } else if ((s1.getStatus() != StreamData.Status.LOADING) && (s2.getStatus() != StreamData.Status.LOADING) &&
              (s2.getStatus() == StreamData.Status.ERROR)) {
            Logger.warn(s2.getThrowable());
            data = StreamData.error(s2.getThrowable());
        } else {
            Pair pair = new Pair(s1, s2);
            data = StreamData.just(pair);
        }
        return data;
    }
}

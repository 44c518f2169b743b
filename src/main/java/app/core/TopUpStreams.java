package app.core;

/**
 * The top-up data that the repository publishes: each stream keeps its latest state (loading,
 * data or error, as StreamData or StreamDataWithMeta) for the screens that subscribe later.
 */
public class TopUpStreams {

    /** A stream the repository publishes to. */
    public static class Stream<T> extends ValueStream<T> {
        public void publish(T value) {
            onNext(value);
        }
    }

    public final Stream<Object> historyContactStream = new Stream<>();
    public final Stream<Object> recurringTopUpsStream = new Stream<>();
    public final Stream<Object> productsStream = new Stream<>();
    public final Stream<Object> expiringProductsStream = new Stream<>();
    public final Stream<Object> historyStream = new Stream<>();
    public final Stream<Object> topUpDetailsStream = new Stream<>();

    /** The recipients read the expiring products under this name. */
    public final Stream<Object> historySubject = expiringProductsStream;
}

package de.meldalio.collect.core;

import com.google.common.io.BaseEncoding;

import de.meldalio.collect.core.logging.Logger;
import de.meldalio.collect.core.utils.IllegalTriggerException;
import de.meldalio.collect.core.utils.MissingConfigException;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;

/**
 * Links a trigger to a collector and a consumer. Each firing is collected, and the collected
 * result is passed to the consumer.
 */
public final class Pipeline<T, C> {

    public static final String PIPELINE_TAG = "Pipeline";
    final Logger mLogger = Logger.getLogger(PIPELINE_TAG);

    private final Trigger<T> mTrigger;

    final Collector<? super T, C> mCollector;

    final Consumer<? super T, ? super C> mConsumer;

    public Pipeline(Trigger<T> trigger, Collector<? super T, C> collector, Consumer<? super T, ? super C> consumer) {
        // The trigger is always wrapped, so a restart or stop cuts off the callback it was given
        // earlier. Later calls through that callback throw.
        mTrigger = new StrictTrigger<>(trigger);

        mCollector = collector;
        mConsumer = consumer;
    }

    /**
     * The consumer and collector start before the trigger, so a trigger that fires during its own
     * start finds both ready.
     */
    public final void start(Config config) {
        mConsumer.start(config);
        mCollector.start(config);

        mTrigger.start(config, new PipelineTriggerCallback(this));
    }

    /**
     * Only the trigger is stopped; the collector and consumer get no stop call. The wrapped
     * trigger allows start to be called again.
     */
    public final void stop() {
        mTrigger.stop();
    }

    public interface Config {

        /**
         * A config with no entries. Every getter without a default throws MissingConfigException,
         * every getter with a default returns that default, and getAll is empty.
         */
        Config EMPTY = new Config() {

            @Override
            public final <T> T get(String key) {
                throw new MissingConfigException(key);
            }

            @Override
            public final <T> T get(String key, T defaultValue) {
                return defaultValue;
            }

            @Override
            public final Map<String, ?> getAll() {
                return Collections.emptyMap();
            }

            @Override
            public final boolean getBoolean(String key) {
                throw new MissingConfigException(key);
            }

            @Override
            public final boolean getBoolean(String key, boolean defaultValue) {
                return defaultValue;
            }

            @Override
            public final double getDouble(String key) {
                throw new MissingConfigException(key);
            }

            @Override
            public final double getDouble(String key, double defaultValue) {
                return defaultValue;
            }

            @Override
            public final float getFloat(String key) {
                throw new MissingConfigException(key);
            }

            @Override
            public final float getFloat(String key, float defaultValue) {
                return defaultValue;
            }

            @Override
            public final int getInt(String key) {
                throw new MissingConfigException(key);
            }

            @Override
            public final int getInt(String key, int defaultValue) {
                return defaultValue;
            }

            @Override
            public final long getLong(String key) {
                throw new MissingConfigException(key);
            }

            @Override
            public final long getLong(String key, long defaultValue) {
                return defaultValue;
            }

            @Override
            public final String getString(String key) {
                throw new MissingConfigException(key);
            }

            @Override
            public final String getString(String key, String defaultValue) {
                return defaultValue;
            }
        };

        /**
         * @param key The name of the value to retrieve.
         */
        String getString(String key);

        /**
         * @param key          The name of the value to retrieve.
         * @param defaultValue The default value to return.
         */
        String getString(String key, String defaultValue);

        /**
         * @param key The name of the value to retrieve.
         */
        boolean getBoolean(String key);

        /**
         * @param key          The name of the value to retrieve.
         * @param defaultValue The default value to return.
         */
        boolean getBoolean(String key, boolean defaultValue);

        /**
         * @param key The name of the value to retrieve.
         */
        int getInt(String key);

        /**
         * @param key          The name of the value to retrieve.
         * @param defaultValue The default value to return.
         */
        int getInt(String key, int defaultValue);

        /**
         * @param key The name of the value to retrieve.
         */
        long getLong(String key);

        /**
         * @param key          The name of the value to retrieve.
         * @param defaultValue The default value to return.
         */
        long getLong(String key, long defaultValue);

        /**
         * @param key The name of the value to retrieve.
         */
        float getFloat(String key);

        /**
         * @param key          The name of the value to retrieve.
         * @param defaultValue The default value to return.
         */
        float getFloat(String key, float defaultValue);

        /**
         * @param key The name of the value to retrieve.
         */
        double getDouble(String key);

        /**
         * @param key          The name of the value to retrieve.
         * @param defaultValue The default value to return.
         */
        double getDouble(String key, double defaultValue);

        /**
         * @param key The name of the value to retrieve.
         */
        <T> T get(String key);

        /**
         * @param key          The name of the value to retrieve.
         * @param defaultValue The default value to return.
         */
        <T> T get(String key, T defaultValue);

        /**
         * @return A map of all values contained in this config.
         */
        Map<String, ?> getAll();

    }

    public interface Trigger<T> {

        /**
         * @param config   Config containing trigger-specific parameters.
         * @param callback Callback to use by this trigger.
         */
        void start(Config config, TriggerCallback<T> callback);

        void stop();
    }

    public interface Collector<T, C> {

        /**
         * @param config Config containing collector-specific parameters.
         */
        void start(Config config);

        void collect(TriggerPayload<T> triggerPayload, Callback<C> callback);
    }

    public interface Consumer<T, C> {

        /**
         * @param config Config containing consumer-specific parameters.
         */
        void start(Config config);

        void consume(TriggerPayload<T> triggerPayload, C collected);
    }

    public interface Callback<T> {

        void call(T t);
    }

    /**
     * Returns the payload built for this firing, so the trigger can read its event id.
     */
    public interface TriggerCallback<T> {

        TriggerPayload<T> call(T t);
    }

    public interface IdCallback<T> extends TriggerCallback<T> {

        TriggerPayload<T> call(int triggerId, T t);
    }

    public static final class TriggerPayload<T> {

        private final int mTriggerId;

        private final T mPayload;

        private final String mEventId;

        private TriggerPayload(int triggerId, String eventId, T payload) {
            mTriggerId = triggerId;
            mPayload = payload;
            mEventId = eventId;
        }

        /**
         * Each call makes a new event id, even when the trigger id repeats.
         */
        static <T> TriggerPayload<T> generate(int triggerId, T payload) {
            return new TriggerPayload<>(triggerId, generateEventId(triggerId), payload);
        }

        /**
         * Copies all three fields, so the copy keeps the original event id; only the payload's
         * static type is widened.
         */
        public static <T> TriggerPayload<T> from(TriggerPayload<? extends T> triggerPayload) {
            return new TriggerPayload<>(
                    triggerPayload.getTriggerId(),
                    triggerPayload.getEventId(),
                    triggerPayload.getPayload()
            );
        }

        public final int getTriggerId() {
            return mTriggerId;
        }

        public final String getEventId() {
            return mEventId;
        }

        public final T getPayload() {
            return mPayload;
        }

        /**
         * A random UUID string with the trigger id appended is hashed and then encoded. For
         * trigger id 7, the hashed text is the UUID followed by "7".
         */
        private static String generateEventId(int triggerId) {
            final String source = UUID.randomUUID().toString() + triggerId;
            final byte[] hash = Hashing.sha256().hashString(source, Charsets.UTF_8).asBytes();
            return BaseEncoding.base16().encode(hash, 0, hash.length);
        }
    }

    static final class StrictTrigger<T> implements Trigger<T> {

        private final Trigger<T> mWrapped;

        private StoppableCallback<T> mCallback;

        StrictTrigger(Trigger<T> trigger) {
            mWrapped = trigger;
        }

        @Override
        public synchronized void start(Config config, TriggerCallback<T> callback) {
            // On restart the old callback is kept only until the wrapped trigger has taken the new
            // one.
            final StoppableCallback<T> oldCallback = mCallback;

            // Throws ClassCastException unless the callback also implements IdCallback. Pipeline
            // passes one that does.
            mCallback = new StoppableCallback<>((IdCallback<T>) callback, mWrapped.getClass());

            mWrapped.start(config, mCallback);

            // Stop the previous callback once the wrapped trigger has been restarted
            if (oldCallback != null) {
                oldCallback.stop();
            }
        }

        @Override
        public synchronized void stop() {
            // The wrapped trigger is stopped before the callback is marked stopped, and any call
            // it still makes then throws. mCallback is kept, so a later start stops it again,
            // which changes nothing.
            mWrapped.stop();
            if (mCallback != null) {
                mCallback.stop();
            }
        }
    }

    /**
     * Forwards to the wrapped callback until stopped. After that, every call throws
     * IllegalTriggerException naming the trigger class, and nothing clears the stopped state.
     */
    static final class StoppableCallback<T> implements IdCallback<T> {

        private final IdCallback<T> mWrapped;

        private final Class<? extends Trigger> mTriggerClass;

        private boolean mStopped;

        StoppableCallback(IdCallback<T> callback, Class<? extends Trigger> triggerClass) {
            mWrapped = callback;
            mTriggerClass = triggerClass;
        }

        /**
         * The wrapped call runs under this object's lock. So stop() waits for a call in progress
         * to return, and calls from several threads run one at a time.
         */
        @Override
        public synchronized TriggerPayload<T> call(T t) {
            if (mStopped) {
                throw new IllegalTriggerException(mTriggerClass);
            } else {
                return mWrapped.call(t);
            }
        }

        @Override
        public synchronized TriggerPayload<T> call(int triggerId, T t) {
            if (mStopped) {
                throw new IllegalTriggerException(mTriggerClass);
            } else {
                return mWrapped.call(triggerId, t);
            }
        }

        final synchronized void stop() {
            mStopped = true;
        }
    }
}

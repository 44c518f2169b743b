package com.meldalio.oneapp.serviceinterface.data.streamdata;

/**
 * How a profile was requested: without the cache, with the services' extra data, and how long
 * the dashboard waits before binding it.
 */
public class ProfileMeta {

    private final boolean withoutCache;
    private final boolean withExtraData;
    private final long bindingDelay;

    public ProfileMeta(boolean withoutCache) {
        this(withoutCache, false, 0L);
    }

    public ProfileMeta(boolean withoutCache, boolean withExtraData, long bindingDelay) {
        this.withoutCache = withoutCache;
        this.withExtraData = withExtraData;
        this.bindingDelay = bindingDelay;
    }

    public boolean isWithoutCache() {
        return withoutCache;
    }

    public boolean isWithExtraData() {
        return withExtraData;
    }

    public long getBindingDelay() {
        return bindingDelay;
    }
}

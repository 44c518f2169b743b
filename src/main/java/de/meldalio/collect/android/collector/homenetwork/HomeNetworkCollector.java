/*
 * Concrete collector that inherits all its behaviour; its private constructor means instances come
 * only from Builder.build, which passes whatever context setContext stored.
 */
package de.meldalio.collect.android.collector.homenetwork;

import android.content.Context;

public final class HomeNetworkCollector extends BaseHomeNetworkCollector {

    private HomeNetworkCollector(Context context) {
        super(context);
    }

    public static final class Builder extends BaseHomeNetworkCollector.BaseBuilder<HomeNetworkCollector.Builder>  {
        public final HomeNetworkCollector build() {
            return new HomeNetworkCollector(mContext);
        }
    }
}

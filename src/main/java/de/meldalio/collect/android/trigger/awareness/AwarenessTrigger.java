/*
 * Concrete awareness trigger that can only be built through its Builder, which passes the
 * builder's context to the base, or null if setContext was never called.
 */
package de.meldalio.collect.android.trigger.awareness;

import android.content.Context;

public final class AwarenessTrigger extends BaseAwarenessTrigger {

    private AwarenessTrigger(Context context) {
        super(context);
    }

    public final static class Builder extends BaseAwarenessTrigger.BaseBuilder<Builder> {
        public final AwarenessTrigger build() {
            return new AwarenessTrigger(this.mContext);
        }
    }
}

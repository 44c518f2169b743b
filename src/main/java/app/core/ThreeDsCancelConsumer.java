/*
 * Ignores the received value and calls ThreeDsHelper.onThreeDsCancelled with the helper given at
 * construction.
 */
package app.core;

final class ThreeDsCancelConsumer implements ValueConsumer {
    private final ThreeDsHelper helper;

    public ThreeDsCancelConsumer(ThreeDsHelper threeDsHelper) {
        this.helper = threeDsHelper;
    }

    @Override
    public final void accept(Object obj) {
        ThreeDsHelper.onThreeDsCancelled(this.helper);
    }
}

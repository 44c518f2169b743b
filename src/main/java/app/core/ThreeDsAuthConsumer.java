/*
 * Passes any received value, uncast, to ThreeDsHelper.onValidationResult along with the helper
 * given at construction.
 */
package app.core;

final class ThreeDsAuthConsumer implements ValueConsumer {
    private final ThreeDsHelper helper;

    public ThreeDsAuthConsumer(ThreeDsHelper threeDsHelper) {
        this.helper = threeDsHelper;
    }

    @Override
    public final void accept(Object obj) {
        ThreeDsHelper.onValidationResult(this.helper, obj);
    }
}

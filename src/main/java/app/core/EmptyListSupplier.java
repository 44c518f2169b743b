/*
 * RxJava mapping step that discards its input and yields CampaignBannerManager.emptyList() for
 * every item it receives.
 */
package app.core;

import io.reactivex.functions.Function;

final class EmptyListSupplier implements Function {
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    public EmptyListSupplier() {
    }

    @Override
    public final Object apply(Object backupThrowable) {
        return CampaignBannerManager.emptyList();
    }
}

/*
 * Passes fetched app update info to the view. loadStartupData attaches it with doOnSuccess before
 * onErrorReturnItem, so it never receives the empty fallback item.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;

import io.reactivex.functions.Consumer;

final class AppUpdateInfoConsumer
        implements Consumer<AppUpdateInfo> {
    private final StartupPresenterImpl owner;

    public AppUpdateInfoConsumer(final StartupPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final AppUpdateInfo updateInfo) {
        owner.mPresenter.showAppUpdate(updateInfo);
    }
}

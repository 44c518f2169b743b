/*
 * Used by loadStartupData when cached translations exist. It ignores the incoming config data and
 * returns the config manager's streamed config, which uses the view's stream transformer and
 * authentication flag and is delivered on the main thread.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

final class TranslationsFunction
        implements Function<AppConfigManager.ConfigData, Observable<AppConfigManager.ConfigData>> {
    private final StartupPresenterImpl owner;

    public TranslationsFunction(final StartupPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public Observable<AppConfigManager.ConfigData> apply(final AppConfigManager.ConfigData configData) {
        return owner.configManager.get().getStreamConfig(owner.mPresenter.observeStreamData(), owner.mPresenter.isAuthenticated()).
                observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Final success callback of handleAppConfig. It unpacks the pair, config data first and config
 * response second, whether zipped by PairCombiner or built directly on the forced path, and hands
 * both to the view.
 */
package app.core;

import com.meldalio.oneapp.core.utils.Pair;

import io.reactivex.functions.Consumer;

final class LoadedDataConsumer
        implements Consumer<Pair<AppConfigManager.ConfigData, AppConfigResponse>> {
    private final StartupPresenterImpl owner;

    public LoadedDataConsumer(final StartupPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final Pair<AppConfigManager.ConfigData, AppConfigResponse> resultPair) {
        owner.mPresenter.showStartupData(resultPair.getFirst(), resultPair.getSecond());
    }
}

/*
 * Zip function for handleAppConfig. It swaps the argument order so that the pair holds config data
 * first and the config response second, which is the order LoadedDataConsumer reads.
 */
package app.core;

import com.meldalio.oneapp.core.utils.Pair;

import io.reactivex.functions.BiFunction;

final class PairCombiner
        implements BiFunction<AppConfigResponse, AppConfigManager.ConfigData, Pair<AppConfigManager.ConfigData, AppConfigResponse>> {

    public static final PairCombiner INSTANCE = new PairCombiner();

    public PairCombiner() {
    }

    @Override
    public Pair<AppConfigManager.ConfigData, AppConfigResponse> apply(final AppConfigResponse appConfigResponse,
            final AppConfigManager.ConfigData configData) {
        return new Pair<>(configData, appConfigResponse);
    }
}

package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Streams the stored configuration data (the translations) to the start.
 */
public class AppConfigManager {

    private final BundleService bundleService;

    public AppConfigManager(BundleService bundleService) {
        this.bundleService = bundleService;
    }

    /**
     * Streams the stored translations through the given transformer: loading first, then the data.
     * The user's state does not change what is stored, so both streams are the same.
     */
    public Observable<ConfigData> getStreamConfig(BindingTransformer<StreamData<ConfigData>> transformer, boolean isAuthenticated) {
        return bundleService.getTranslationsSource()
                .map(StreamData::just)
                .toObservable()
                .startWith(StreamData.loading())
                .compose(transformer)
                .filter(data -> data.getStatus() == StreamData.Status.SUCCESS)
                .map(StreamData::getData);
    }

    /**
     * The languages and their text tables, in the same order.
     */
    public static final class ConfigData {

        private final List<String> languages;
        private final List<HashMap<String, String>> translations;

        public ConfigData(List<String> languages, List<HashMap<String, String>> translations) {
            this.languages = languages;
            this.translations = translations;
        }

        public List<String> getLanguages() {
            return languages;
        }

        public List<HashMap<String, String>> getTranslations() {
            return translations;
        }
    }
}

package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored CMS bundle: the last CMS configuration and the translations, each with the version
 * it was stored under, kept across starts in SharedPreferences.
 */
public class BundleService {

    private static final String CONFIG = "config";
    private static final String CONFIG_VERSION = "configVersion";
    private static final String TRANSLATIONS = "translations";
    private static final String TRANSLATIONS_VERSION = "translationsVersion";

    private final SharedPreferences store;
    private final Gson gson;

    public BundleService(Context context, Gson gson) {
        this.store = context.getSharedPreferences("cms_bundle", Context.MODE_PRIVATE);
        this.gson = gson;
    }

    /**
     * The host-app token of the EvdeDex chat's authenticated flow (which the CMS turns on), for the
     * customer and personal info given. No token service is in the tree: none is issued (null),
     * and that flow stops at the chat SDK's sign-in.
     */
    public String generateToken(org.json.JSONArray sdeInfo, String userName, String phoneNumber) {
        return null;
    }

    /**
     * The single sign-on token of the web chat's sign-on for the request. No token service is in
     * the tree: the answer is an error, and the web chat goes on without signing on.
     */
    public io.reactivex.Single<com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse> requestToken(
            com.meldalio.oneapp.authinterface.api.request.SSOTokenRequest request) {
        return io.reactivex.Single.error(new UnsupportedOperationException("no SSO token service"));
    }

    /** The web chat's stored sign-on session: none is stored (empty). */
    public io.reactivex.Maybe<String> loadSession() {
        return io.reactivex.Maybe.empty();
    }

    /** The customer type sent in the chat's customer info: none is known here (empty). */
    public String getCType() {
        return "";
    }

    public boolean hasConfig() {
        return store.contains(CONFIG);
    }

    /**
     * Whether a CMS configuration is stored: what hangs on the configuration stays off before.
     */
    public boolean isEnabled() {
        return hasConfig();
    }

    /**
     * @return the stored configuration, or the default one before the first was stored
     */
    public ConfigResponse getConfig() {
        return hasConfig() ? gson.fromJson(store.getString(CONFIG, null), ConfigResponse.class) : new ConfigResponse();
    }

    public int getConfigVersion() {
        return store.getInt(CONFIG_VERSION, 0);
    }

    public void saveConfig(ConfigResponse config, int version) {
        store.edit().putString(CONFIG, gson.toJson(config)).putInt(CONFIG_VERSION, version).apply();
    }

    public boolean hasTranslations() {
        return store.contains(TRANSLATIONS);
    }

    public int getTranslationsVersion() {
        return store.getInt(TRANSLATIONS_VERSION, 0);
    }

    /**
     * @return the texts by language, then by key
     */
    public HashMap<String, HashMap<String, String>> getTranslations() {
        if (!hasTranslations()) {
            return new HashMap<>();
        }
        return gson.fromJson(store.getString(TRANSLATIONS, null),
                new TypeToken<HashMap<String, HashMap<String, String>>>() { }.getType());
    }

    /**
     * Merges the changed texts into the stored ones, then stores the version they bring.
     */
    public void saveTranslations(Map<String, HashMap<String, String>> diff, int version) {
        final HashMap<String, HashMap<String, String>> translations = getTranslations();
        for (Map.Entry<String, HashMap<String, String>> language : diff.entrySet()) {
            if (!translations.containsKey(language.getKey())) {
                translations.put(language.getKey(), new HashMap<>());
            }
            translations.get(language.getKey()).putAll(language.getValue());
        }
        store.edit().putString(TRANSLATIONS, gson.toJson(translations)).putInt(TRANSLATIONS_VERSION, version).apply();
    }

    /**
     * @return the stored translations as the languages and their text tables, in the same order
     */
    public Single<AppConfigManager.ConfigData> getTranslationsSource() {
        return Single.fromCallable(() -> {
            final List<String> languages = new ArrayList<>();
            final List<HashMap<String, String>> texts = new ArrayList<>();
            for (Map.Entry<String, HashMap<String, String>> language : getTranslations().entrySet()) {
                languages.add(language.getKey());
                texts.add(language.getValue());
            }
            return new AppConfigManager.ConfigData(languages, texts);
        });
    }

    /**
     * @param required whether a missing dictionary is an error
     * @return the stored texts by language, then by key; empty before the first were stored,
     * unless required
     */
    public Single<HashMap<String, HashMap<String, String>>> getDictionary(boolean required) {
        return Single.fromCallable(() -> {
            if (required && !hasTranslations()) {
                throw new IllegalStateException("No translations stored");
            }
            return getTranslations();
        });
    }
}

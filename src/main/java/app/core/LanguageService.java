package app.core;

import android.util.Log;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's texts: a string resource id names a text, the translations the CMS delivers for the
 * chosen language replace it by the resource's entry name, and the resource itself is the
 * fallback. The chosen language is kept in SharedPreferences.
 * Arguments fill the text: positional ones through String.format, a single Map through named
 * placeholders written {name}. A count in the map picks the text of the entry name plus "_one"
 * (count 1) or "_other", where such a text exists.
 */
public class LanguageService implements com.meldalio.oneapp.core.utils.StringProvider {

    private static final String TAG = "LanguageService";

    /**
     * Told of each change of the chosen language.
     */
    public interface LanguageListener {
        void onLanguageChanged(String language);
    }

    static final String PREFERENCES = "language_service";
    static final String KEY_LANGUAGE = "language";
    static final String KEY_COUNTRY = "country";

    private final SharedPreferences preferences;
    private final Map<String, Map<String, String>> translations = new HashMap<>();
    private final List<LanguageListener> listeners = new ArrayList<>();
    private Context context;

    public LanguageService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    // ---- language ----

    /**
     * The chosen language's ISO code; the device's language until one is chosen.
     */
    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public String getLanguageCode() {
        return getLanguage();
    }

    public String getCountry() {
        return preferences.getString(KEY_COUNTRY, Locale.getDefault().getCountry());
    }

    public Locale getLocale() {
        return new Locale(getLanguage(), getCountry());
    }

    /**
     * Chooses the language (and optionally the country); listeners hear of a change.
     */
    public void setLanguage(String language, String country) {
        String old = getLanguage();
        SharedPreferences.Editor editor = preferences.edit().putString(KEY_LANGUAGE, language);
        if (country != null) {
            editor.putString(KEY_COUNTRY, country);
        }
        editor.apply();
        updateLanguage(context);
        if (!language.equals(old)) {
            for (LanguageListener listener : new ArrayList<>(listeners)) {
                listener.onLanguageChanged(language);
            }
        }
    }

    public void setLanguage(String language) {
        setLanguage(language, null);
    }

    public void addLanguageListener(LanguageListener listener) {
        listeners.add(listener);
    }

    public void removeLanguageListener(LanguageListener listener) {
        listeners.remove(listener);
    }

    // ---- translations ----

    /**
     * Merges translations as the CMS delivers them: language code to (entry name to text).
     * Later texts replace earlier ones of the same name.
     */
    public void updateTranslations(Map<String, ? extends Map<String, String>> update) {
        if (update == null) {
            return;
        }
        synchronized (translations) {
            for (Map.Entry<String, ? extends Map<String, String>> language : update.entrySet()) {
                if (language.getValue() == null) {
                    continue;
                }
                Map<String, String> texts = translations.get(language.getKey());
                if (texts == null) {
                    texts = new HashMap<>();
                    translations.put(language.getKey(), texts);
                }
                texts.putAll(language.getValue());
            }
        }
    }

    public boolean hasTranslations() {
        synchronized (translations) {
            Map<String, String> texts = translations.get(getLanguage());
            return texts != null && !texts.isEmpty();
        }
    }

    // ---- context ----

    /**
     * Texts are read from this context's resources from now on, in the chosen language.
     */
    public void attachContext(Context context) {
        if (context != null) {
            this.context = context;
            applyLocale(context.getResources());
        }
    }

    public void updateContext(Context context) {
        attachContext(context);
    }

    /**
     * Applies the chosen language to the context's resources.
     */
    public void updateLanguage(Context context) {
        if (context != null) {
            applyLocale(context.getResources());
        }
    }

    /**
     * Puts the chosen language back after something (a WebView) reset the resources to the
     * device's locale.
     */
    public void resetLocale(Context context) {
        Locale.setDefault(getLocale());
        updateLanguage(context);
    }

    @SuppressWarnings("deprecation")
    private void applyLocale(Resources resources) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(getLocale());
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Resources of the context in the given locale, whatever language is chosen.
     */
    public static Resources getLocalizedResources(Context context, Locale locale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config).getResources();
    }

    // ---- texts ----

    public String getString(int id, Object... args) {
        return format(lookup(id, args), args);
    }

    public CharSequence getText(int id, Object... args) {
        return getString(id, args);
    }

    public String getFormattedString(int id, Map<String, ?> params) {
        return getString(id, params);
    }

    @Override
    public String getStringWithParams(int id, Map<String, ?> params) {
        return getFormattedString(id, params);
    }

    /**
     * The text for the id: the chosen language's translation of the entry name (its "_one" or
     * "_other" form when a map holds a count), else the resource.
     */
    private String lookup(int id, Object[] args) {
        Resources resources = context.getResources();
        String name = resources.getResourceEntryName(id);
        Integer count = countOf(args);
        if (count != null) {
            String form = name + (count == 1 ? "_one" : "_other");
            String text = translation(form);
            if (text == null) {
                int formId = resources.getIdentifier(form, "string", resources.getResourcePackageName(id));
                text = formId != 0 ? resources.getString(formId) : null;
            }
            if (text != null) {
                return text;
            }
        }
        String text = translation(name);
        return text != null ? text : resources.getString(id);
    }

    private String translation(String name) {
        synchronized (translations) {
            Map<String, String> texts = translations.get(getLanguage());
            return texts != null ? texts.get(name) : null;
        }
    }

    private static Integer countOf(Object[] args) {
        if (args != null && args.length == 1 && args[0] instanceof Map) {
            Object count = ((Map<?, ?>) args[0]).get("count");
            if (count instanceof Number) {
                return ((Number) count).intValue();
            }
            for (Object value : ((Map<?, ?>) args[0]).values()) {
                if (value instanceof Number) {
                    return ((Number) value).intValue();
                }
            }
        }
        return null;
    }

    private String format(String text, Object[] args) {
        if (args == null || args.length == 0) {
            return text;
        }
        if (args.length == 1 && args[0] instanceof Map) {
            String result = text;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) args[0]).entrySet()) {
                result = result.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
            }
            return result;
        }
        try {
            return String.format(getLocale(), text, args);
        } catch (IllegalFormatException e) {
            Log.w(TAG, e);
            return text;
        }
    }
}

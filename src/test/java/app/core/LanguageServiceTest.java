/*
 * Checks LanguageService's lookup order. A CMS translation in the current language, keyed by the
 * resource's entry name (ok for android.R.string.ok), wins over the string resource, and the
 * resource is the fallback when no such translation exists. Braced placeholders are filled from a
 * params map. When a translation has _one and _other variants, the count parameter picks between
 * them.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LanguageServiceTest {

    @Test
    public void cmsTranslationOfTheChosenLanguageWinsElseTheResourceIsTheFallback() {
        Context context = RuntimeEnvironment.getApplication();
        LanguageService service = new LanguageService(context);
        service.setLanguage("pl");
        String resourceText = context.getString(android.R.string.ok);

        // No translations yet: the resource's own text.
        assertEquals(resourceText, service.getString(android.R.string.ok));

        Map<String, Map<String, String>> cms = new HashMap<>();
        cms.put("pl", Collections.singletonMap("ok", "Dobrze, {name}"));
        cms.put("de", Collections.singletonMap("ok", "Gut, {name}"));
        // Translations arrive for both pl and de, so switching the language must pick the matching
        // map rather than whichever was loaded last.
        service.updateTranslations(cms);

        Map<String, Object> params = Collections.<String, Object>singletonMap("name", "Ala");
        assertEquals("Dobrze, Ala", service.getFormattedString(android.R.string.ok, params));

        // Switching the language switches the texts, and the choice is kept.
        service.setLanguage("de");
        assertEquals("Gut, Ala", service.getString(android.R.string.ok, params));
        // A fresh instance reads de back, so the chosen language outlives the instance that set
        // it.
        assertEquals("de", new LanguageService(context).getLanguage());

        // A language the CMS sent nothing for falls back to the resource.
        service.setLanguage("fr");
        // fr has no entry in the CMS map, so the lookup falls through to the resource text.
        assertEquals(context.getString(android.R.string.ok), service.getString(android.R.string.ok));
    }

    @Test
    public void theCountKeyOfAMapWithSeveralNumbersPicksThePluralForm() {
        LanguageService service = new LanguageService(RuntimeEnvironment.getApplication());
        service.setLanguage("pl");
        Map<String, String> texts = new HashMap<>();
        // Only the suffixed keys exist and there is no plain ok entry, so the text must come from
        // choosing a form.
        texts.put("ok_one", "{count} bill, {amount} zl");
        texts.put("ok_other", "{count} bills, {amount} zl");
        service.updateTranslations(Collections.singletonMap("pl", texts));

        // amount goes in first, so using the first number found (30) would pick the plural form;
        // the expected singular shows that count decides.
        Map<String, Object> params = new java.util.LinkedHashMap<>();
        params.put("amount", 30);
        params.put("count", 1);
        assertEquals("1 bill, 30 zl", service.getFormattedString(android.R.string.ok, params));
    }
}

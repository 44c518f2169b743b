/*
 * Builds a language-country tag such as "en-US", filling any empty part from the app's current
 * configuration locale. A language read from the locale goes through getLanguageCode first. A
 * language passed in by the caller is used as given.
 */
package com.evdedex.infra.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.evdedex.infra.Infra;
import com.evdedex.infra.log.LPMobileLog;

import java.util.Locale;

public class LanguageUtils {

    public static final String TAG = LanguageUtils.class.getSimpleName();

    public static String getLocale(String language, String country) {

        Context appContext = Infra.instance.getApplicationContext();
        Resources resources = appContext.getResources();
        Locale locale = appContext.getResources().getConfiguration().locale;

        // A null or empty country falls back to the configuration locale's country.
        if (TextUtils.isEmpty(country)) {
            country = appContext.getResources().getConfiguration().locale.getCountry();
        }
        
        if (TextUtils.isEmpty(language)) {
            // On API 24 and newer the first entry of the locale list is used. Older versions read
            // the single locale field. Example: a device set to Hebrew in Israel reporting "iw"
            // yields "he", so the result is "he-IL".
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                language = getLanguageCode(resources.getConfiguration().getLocales().get(0).getLanguage());
            }else{
                language = getLanguageCode(resources.getConfiguration().locale.getLanguage());
            }
        }

        LPMobileLog.d(TAG, "the language is: " + language + " country: " + country + " \n" +
                "current: [ country= " + locale.getCountry() + " Language=" + locale.getDisplayCountry() + " ] ");
        return language + "-" + country;
    }

    public static String getLanguageCode(String language){
        // Maps the legacy ISO codes iw, in and ji to he, id and yi, ignoring case. Other codes are
        // returned unchanged. The argument must be non-null.
        if(language.equalsIgnoreCase("iw"))
            language="he";
        else if(language.equalsIgnoreCase("in"))
            language="id";
        else if(language.equalsIgnoreCase("ji"))
            language="yi";
        return language;
    }
}

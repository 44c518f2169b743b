/*
 * Keeps a set of blacklisted SSID/BSSID pairs in memory and mirrors it as JSON in the default
 * SharedPreferences. The constructor loads the stored set once. Every mark or clear call then
 * rewrites the whole stored set. SSIDs are normalised with SsidUtil.toPlainSsid before storing or
 * lookup, so quoted and plain forms match.
 */
package de.meldalio.android.connectivitymanagement.connection.wifiblacklister;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.meldalio.android.connectivitymanagement.utils.JsonUtils;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.core.Logger;
import com.google.gson.reflect.TypeToken;

public class BlackListRepository {

    /**
     * Preference key under which the serialized set is stored; renaming it would lose existing
     * blacklists.
     */
    private static final String KEY_BLACKLIST = "wifiBlackList";

    private SharedPreferences sharedPreferences;
    private JsonUtils jsonUtils;

    /**
     * Loaded once in the constructor; later calls read and change only this in-memory set.
     */
    private Set<SsidBssid> blackList;

    BlackListRepository(Context context) {
        jsonUtils = new JsonUtils();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        initBlacklist();
    }

    /**
     * Persist whether this wifi is blacklisted or not
     *  @param ssid SSID of the Wifi
     * @param bssid BSSID of the Wifi
     * @param black Whether this wifi should be blacklisted or not
     */
    void markWifiBlacklisted(String ssid, String bssid, boolean black) {
        // Passing false adds nothing and removes no existing entry; the call then only rewrites
        // the stored set.
        if(black) {
            Logger.tag("DevDebug").debug(
                    "markWifiBlacklisted - %s[%s]",
                    ssid, bssid);

            // Adding a pair already present leaves the set unchanged, because SsidBssid equality
            // uses the normalised SSID and the BSSID.
            blackList.add(new SsidBssid(ssid, bssid));
        }

        persistBlacklist();
    }

    /**
     * Get whether this wifi has been blacklisted before
     */
    boolean isAnyWifiBlacklisted(String ssid, String bssid) {
        // A match needs both the normalised SSID and the BSSID to be equal. The same SSID with a
        // different BSSID is not blacklisted.
        return blackList.contains(new SsidBssid(ssid, bssid));
    }

    /**
     * Remove every entry from the blacklist whose BSSID is not in the given list
     *
     * @param exclude List of BSSIDs whose blacklist entries are kept
     */
    void clearBlacklist(List<String> exclude) {
        final Iterator<SsidBssid> iterator = blackList.iterator();

        while (iterator.hasNext()) {
            SsidBssid ssidBssid = iterator.next();

            // Only the BSSID is checked, so an entry survives whenever its BSSID appears in the
            // list, whatever SSID it was stored with. An empty list removes every entry.
            if (!exclude.contains(ssidBssid.bssid)) {
                Logger.tag("ConnectionFlow").debug(
                        "Removing from blacklist: %s (%s)", ssidBssid.bssid, ssidBssid.ssid);

                iterator.remove();
            }
        }

        persistBlacklist();
    }

    private void persistBlacklist() {
        // apply() writes asynchronously, so the in-memory set is already current before the
        // preference reaches disk.
        sharedPreferences.edit()
                .putString(KEY_BLACKLIST, jsonUtils.toJson(blackList))
                .apply();
    }

    private void initBlacklist() {
        // With no stored value the blacklist starts empty. A stored value is parsed back with Gson
        // into a HashSet.
        final String blacklistJson = sharedPreferences.getString(KEY_BLACKLIST, null);

        if (blacklistJson == null) {
            blackList = new HashSet<>();
        } else {
            // The anonymous TypeToken subclass keeps the generic element type, which a plain class
            // literal would lose to erasure, so the JSON is read back as SsidBssid objects.
            final Type type = new TypeToken<HashSet<SsidBssid>>(){}.getType();

            blackList = (Set<SsidBssid>) jsonUtils.fromJson(blacklistJson, type);
        }
    }

    /**
     * One blacklist entry. Equality and hashing use the normalised SSID together with the BSSID.
     */
    public static class SsidBssid {
        private String ssid;
        private String bssid;

        SsidBssid(String ssid, String bssid) {
            this.bssid = bssid;
            // Normalising here means equal networks compare equal whether or not the caller passed
            // an already plain SSID.
            this.ssid = SsidUtil.toPlainSsid(ssid);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SsidBssid ssidBssid = (SsidBssid) o;

            return (ssid != null ? ssid.equals(ssidBssid.ssid) : ssidBssid.ssid == null)
                    && (bssid != null ? bssid.equals(ssidBssid.bssid) : ssidBssid.bssid == null);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields equals compares, keeping HashSet lookups consistent with
            // equals.
            return Arrays.hashCode(new Object[]{ssid, bssid});
        }
    }
}

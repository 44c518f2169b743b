/*
 * Supplies the default managed networks: every SSID from ConfiguredNetworks.ABROAD_FON_SSIDS,
 * followed by every SSID from ConfiguredNetworks.HOTSPOT_SSIDS. Each SSID is wrapped as a
 * ManagedNetwork with auto-login on and the ALWAYS_BEST_CONNECTED preference.
 */
package de.meldalio.android.connectivitymanagement.networks;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import com.google.common.base.Preconditions;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;

import java.util.ArrayList;
import java.util.List;

final class ManagedNetworksRepository extends BaseManagedNetworksRepository {

    ManagedNetworksRepository(final Context context) {
        super(context);
    }

    @Override
    protected final List<ManagedNetwork> getDefaultList() {
        final List<ManagedNetwork> defaultList = new ArrayList<>();

        toManagedNetworks(defaultList, ConfiguredNetworks.ABROAD_FON_SSIDS);
        toManagedNetworks(defaultList, ConfiguredNetworks.HOTSPOT_SSIDS);

        return defaultList;
    }

    /**
     * Appends to the given list rather than replacing it, so the order of calls sets the order of
     * entries, and an SSID found in both lists appears twice. A null ssids list adds nothing; a
     * null target list throws.
     */
    private static void toManagedNetworks(final List<ManagedNetwork> managedNetworks, final List<String> ssids) {
        Preconditions.checkNotNull(managedNetworks, "List of managed networks cannot be null");

        if (ssids == null) {
            return;
        }

        for (final String ssid : ssids) {
            managedNetworks.add(new ManagedNetwork(ssid, ConnectionPreference.ALWAYS_BEST_CONNECTED));
        }
    }
}

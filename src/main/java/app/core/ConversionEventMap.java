package app.core;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The campaigns by the conversion event that completes them (stored as JSON in the preferences),
 * with the action button's experiment.
 */
public class ConversionEventMap {

    public final Map<String, List<Entry>> events = new LinkedHashMap<>();
    public JsonObject fabExpData;

    /** Adds the campaign to its conversion event's list; a campaign without an event is left out. */
    public void put(String conversionEvent, String campaignId, String campaignName, Map<String, String> eventMeta) {
        if (conversionEvent == null || conversionEvent.isEmpty()) {
            return;
        }
        List<Entry> entries = events.get(conversionEvent);
        if (entries == null) {
            entries = new ArrayList<>();
            events.put(conversionEvent, entries);
        }
        entries.add(new Entry(campaignId, campaignName, eventMeta));
    }

    public static final class Entry {
        public final String campaignId;
        public final String campaignName;
        public final Map<String, String> eventMeta;

        Entry(String campaignId, String campaignName, Map<String, String> eventMeta) {
            this.campaignId = campaignId;
            this.campaignName = campaignName;
            this.eventMeta = eventMeta;
        }
    }
}

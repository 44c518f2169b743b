package app.core;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The A/B tests that the campaigns run: each campaign shown is registered with its name and event
 * parameters, so that a later event can be told which campaign's variant the user saw.
 */
public class AbTestTracker {

    /** The experiment of the home screen's action button, from the last campaign data. */
    public JsonObject fabExpData;
    private final Map<String, Campaign> campaigns = new LinkedHashMap<>();

    public void registerCampaign(String campaignId, String campaignName, Map<String, String> eventMeta) {
        campaigns.put(campaignId, new Campaign(campaignName, eventMeta));
    }

    /** The campaign registered under the id, or null. */
    public Campaign getCampaign(String campaignId) {
        return campaigns.get(campaignId);
    }

    public static final class Campaign {
        public final String name;
        public final Map<String, String> eventMeta;

        Campaign(String name, Map<String, String> eventMeta) {
            this.name = name;
            this.eventMeta = eventMeta;
        }
    }
}

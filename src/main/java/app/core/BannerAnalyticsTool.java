package app.core;

import com.meldalio.oneapp.bannerinterface.Banner;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks what the campaign views show and what is tapped: the campaign's id and name, its target
 * URL and, where given, its priority (its place on the overview), with the campaign's own event
 * parameters.
 */
public class BannerAnalyticsTool {

    private final AnalyticsTracker tracker;

    public BannerAnalyticsTool(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void trackEvent(String action, Banner banner, String targetUrl) {
        tracker.trackEvent("Campaigns", action, params(banner, null, targetUrl));
    }

    public void trackEvent(String action, Banner banner, int priority, String targetUrl) {
        tracker.trackEvent("Campaigns", action, params(banner, priority, targetUrl));
    }

    private static Map<String, String> params(Banner banner, Integer priority, String targetUrl) {
        Map<String, String> params = new HashMap<>();
        if (banner.getEventMeta() != null) {
            params.putAll(banner.getEventMeta());
        }
        params.put("campaign_id", banner.getCampaignId());
        params.put("campaign_name", banner.getCampaignName());
        params.put("target_url", targetUrl);
        if (priority != null) {
            params.put("priority", String.valueOf(priority));
        }
        return params;
    }
}

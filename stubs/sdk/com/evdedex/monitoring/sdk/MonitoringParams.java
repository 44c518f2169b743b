// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.monitoring.sdk;

import org.json.JSONArray;

/** A monitoring request's page id, entry points and engagement attributes (SDEs). */
public class MonitoringParams {
    private final String pageId;
    private final JSONArray entryPoints;
    private final JSONArray engagementAttributes;

    public MonitoringParams(String pageId, JSONArray entryPoints, JSONArray engagementAttributes) {
        this.pageId = pageId;
        this.entryPoints = entryPoints;
        this.engagementAttributes = engagementAttributes;
    }

    public String getPageId() {
        return pageId;
    }

    public JSONArray getEntryPoints() {
        return entryPoints;
    }

    public JSONArray getEngagementAttributes() {
        return engagementAttributes;
    }
}

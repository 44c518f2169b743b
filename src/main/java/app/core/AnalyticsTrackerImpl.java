package app.core;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Turns every tracking call into a TrackingHelper.Hit and posts it on the app's event bus, where
 * the CompositeTrackingHelper hands it to the back ends.
 */
public class AnalyticsTrackerImpl implements AnalyticsUtil {

    static final String CATEGORY_ACTION = "action";
    static final String CATEGORY_SELECTION = "selection";
    static final String CATEGORY_DEBUG = "debug";
    static final String PARAM_TEST = "test";

    private final Context context;
    private final CoreDataStore dataStore;
    private final AppSettings appSettings;
    private final Map<Object, String> screenNames = Collections.synchronizedMap(new WeakHashMap<Object, String>());

    public AnalyticsTrackerImpl(Context context, CoreDataStore dataStore, AppSettings appSettings) {
        this.context = context;
        this.dataStore = dataStore;
        this.appSettings = appSettings;
    }

    private void post(TrackingHelper.Hit.Type type, String category, String action, AnalyticsEvent event, int targets) {
        Map<String, String> params = event == null ? null : event.toStringMap();
        dataStore.getEventBus().post(new TrackingHelper.Hit(type, category, action, params, targets));
    }

    private String screenName(Object screen) {
        if (screen == null) {
            return null;
        }
        if (screen instanceof CharSequence) {
            return screen.toString();
        }
        String name = screenNames.get(screen);
        return name != null ? name : screen.getClass().getSimpleName();
    }

    @Override
    public void track(String action) {
        trackEvent(CATEGORY_ACTION, action, (AnalyticsEvent) null);
    }

    @Override
    public void track(String action, AnalyticsEvent event) {
        trackEvent(CATEGORY_ACTION, action, event);
    }

    @Override
    public void track(String action, AnalyticsEvent event, int targets) {
        post(TrackingHelper.Hit.Type.EVENT, CATEGORY_ACTION, action, event, targets);
    }

    @Override
    public void trackEvent(Object category, String action, AnalyticsEvent event) {
        post(TrackingHelper.Hit.Type.EVENT, screenName(category), action, event, TrackingHelper.ALL_TARGETS);
    }

    @Override
    public void trackEvent(String category, String action, Map<String, ?> params) {
        trackEvent(category, action, AnalyticsEvent.create(params));
    }

    @Override
    public void trackEvent(String category, String action, AnalyticsEvent event, int targets) {
        post(TrackingHelper.Hit.Type.EVENT, category, action, event, targets);
    }

    @Override
    public void trackTestEvent(String category, String action, AnalyticsEvent event, boolean test, int targets) {
        if (!test) {
            return;
        }
        AnalyticsEvent marked = AnalyticsEvent.create(event).setParam(PARAM_TEST, Boolean.TRUE);
        post(TrackingHelper.Hit.Type.EVENT, category, action, marked, targets);
    }

    @Override
    public void trackButtonClick(String button) {
        trackEvent(CATEGORY_ACTION, "button_click", AnalyticsEvent.create().setParam("button", button));
    }

    @Override
    public void trackCustomEvent(Map<String, String> params, String action) {
        trackEvent(CATEGORY_ACTION, action, AnalyticsEvent.create(params));
    }

    @Override
    public void trackDebug(String action, AnalyticsEvent event, int targets) {
        post(TrackingHelper.Hit.Type.EVENT, CATEGORY_DEBUG, action, event, targets);
    }

    @Override
    public void trackSelection(AnalyticsEvent event, int targets) {
        post(TrackingHelper.Hit.Type.EVENT, CATEGORY_SELECTION, "select_item", event, targets);
    }

    @Override
    public void trackDeselection(AnalyticsEvent event, int targets) {
        post(TrackingHelper.Hit.Type.EVENT, CATEGORY_SELECTION, "deselect_item", event, targets);
    }

    @Override
    public void trackSelectAll(AnalyticsEvent event) {
        post(TrackingHelper.Hit.Type.EVENT, CATEGORY_SELECTION, "select_all", event, TrackingHelper.ALL_TARGETS);
    }

    @Override
    public void registerScreen(Object screen, String screenName) {
        screenNames.put(screen, screenName);
    }

    @Override
    public void trackScreen(Object screen) {
        trackScreen(screen, screenName(screen), null, TrackingHelper.ALL_TARGETS);
    }

    @Override
    public void trackScreen(Object screen, AnalyticsEvent event) {
        trackScreen(screen, screenName(screen), event, TrackingHelper.ALL_TARGETS);
    }

    @Override
    public void trackScreen(Object screen, String screenName, AnalyticsEvent event) {
        trackScreen(screen, screenName, event, TrackingHelper.ALL_TARGETS);
    }

    @Override
    public void trackScreen(Object screen, String screenName, AnalyticsEvent event, int targets) {
        post(TrackingHelper.Hit.Type.SCREEN, screenName(screen), screenName, event, targets);
    }
}

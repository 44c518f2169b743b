package app.core;

/**
 * Has no payload; its only effect is setting the SERVICE_PLANS analytics screen.
 */
public final class ServicePlansTrackingTask extends BaseItemViewModel<Void> {

    public ServicePlansTrackingTask() {
        super(null);
        setAnalyticsScreen(AnalyticsScreen.SERVICE_PLANS);
    }
}

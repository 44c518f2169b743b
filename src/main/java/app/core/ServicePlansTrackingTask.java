package app.core;

/**
 * Has no payload; its only effect is setting the service plans analytics screen (an empty row).
 */
public final class ServicePlansTrackingTask extends BaseItemViewModel<Void> {

    public ServicePlansTrackingTask() {
        super(null);
        setAnalyticsScreen(R.layout.service_plans_tracking);
    }
}

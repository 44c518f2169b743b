/*
 * Item model with null data whose analytics screen is set to SERVICE_REQUEST.
 */
package app.core;

public final class ServiceRequestVoid extends BaseItemViewModel<Void> {

  public ServiceRequestVoid() {
    super(null);
    setScreen(ServiceAnalytics.AnalyticsScreen.SERVICE_REQUEST);
  }
}

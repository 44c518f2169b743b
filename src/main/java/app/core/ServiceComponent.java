package app.core;

import com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity;

/**
 * The injection methods of the service screens that cast the component to this type. Each screen
 * adds its method here when it comes into the build.
 */
public interface ServiceComponent {

    void injectDisconnectBundleError(DisconnectBundleErrorActivity activity);

    void inject(com.meldalio.oneapp.service.components.tvchangepin.TvChangePinActivity activity);

    void inject(com.meldalio.oneapp.service.components.disconnectservices.DisconnectServicesActivity activity);

    void inject(com.meldalio.oneapp.service.components.disconnectservicescard.DisconnectServicesWidget widget);
}

package app.core;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

/**
 * A service row of the dashboard: its content is the profile's manageable asset.
 */
public class ServiceData {

    public final Object data;

    public ServiceData(Object data) {
        this.data = data;
    }

    public static final class Content {
        public final ManageableAsset service;

        public Content(ManageableAsset service) {
            this.service = service;
        }
    }
}

package app.core;

import com.meldalio.oneapp.launcher.data.entity.AppStatus;

/**
 * The app configuration the backend answers at start: the status flags, and the meta data that
 * tells which CMS configuration version is current.
 */
public class AppConfigResponse extends AppStatus {

    protected Meta meta;

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {

        protected int latestConfigVersion;

        public int getLatestConfigVersion() {
            return latestConfigVersion;
        }
    }
}

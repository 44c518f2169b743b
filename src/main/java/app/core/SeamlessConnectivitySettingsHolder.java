package app.core;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;
import com.meldalio.oneapp.seamlessconnectivityinterface.cms.ISeamlessConnectivitySettings;

/** The feature's CMS settings as the technical details widget reads them (null when there are none). */
public class SeamlessConnectivitySettingsHolder {
    final ISeamlessConnectivitySettings settings;

    public SeamlessConnectivitySettingsHolder(ISeamlessConnectivitySettings settings) {
        this.settings = settings;
    }

    /** The CMS's technical details link, or null. */
    public IExternalLink getTechnicalDetails() {
        return settings != null ? settings.getSCTechnicalDetails() : null;
    }
}

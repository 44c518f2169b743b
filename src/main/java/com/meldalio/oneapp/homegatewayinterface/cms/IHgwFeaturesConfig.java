/*
 * Reads and stores the gateway feature configuration as one HgwCmsFeatures object.
 */
package com.meldalio.oneapp.homegatewayinterface.cms;

import com.meldalio.oneapp.homegatewayinterface.data.entity.HgwCmsFeatures;

public interface IHgwFeaturesConfig {
    HgwCmsFeatures getHgwFeaturesConfig();

    void storeHgwFeaturesConfig(HgwCmsFeatures hgwCmsFeatures);
}

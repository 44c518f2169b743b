package com.meldalio.oneapp.cms.data.entity.modules.seamlessconnectivity;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;

/** A link of the seamless connectivity settings, as the CMS configuration holds it. */
public class ExternalLink implements IExternalLink {

    protected String url;

    @Override
    public String getUrl() {
        return url;
    }
}

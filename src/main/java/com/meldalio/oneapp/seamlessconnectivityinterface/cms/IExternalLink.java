package com.meldalio.oneapp.seamlessconnectivityinterface.cms;

/** A link of the CMS settings to a page outside the app. */
public interface IExternalLink {
    String getUrl();
}

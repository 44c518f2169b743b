package com.meldalio.oneapp.cms.data.api.response;

import java.io.Serializable;

/** The in-flight network's credential, as the CMS data manager keeps it. */
public class InFlightCredential implements Serializable {
}

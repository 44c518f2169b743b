package com.meldalio.oneapp.commons.oachat.core;

/** The settings of one chat's CometD connection. */
public interface IChatSettings {
    String cometDUrl();

    String channel();

    /** The chat type's name, e.g. "avaya" or "genesys". */
    String chatType();

    /** The HTTP client's timeout in milliseconds. */
    long getHttpClientTimeout();
}

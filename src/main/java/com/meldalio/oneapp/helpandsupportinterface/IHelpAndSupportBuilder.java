package com.meldalio.oneapp.helpandsupportinterface;

/**
 * The help and support area as the other areas receive it (home, the service list host); the
 * area's dependencies class implements it.
 */
public interface IHelpAndSupportBuilder {

    /** The help landing, the home screen's help tab. */
    app.core.BaseHomeFragment<?> createScreen();
}

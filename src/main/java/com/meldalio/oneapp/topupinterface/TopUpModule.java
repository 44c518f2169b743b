package com.meldalio.oneapp.topupinterface;

/**
 * The top-up area as the other areas and its own views see it: it builds the presenters of the
 * top-up views.
 */
public interface TopUpModule {
}

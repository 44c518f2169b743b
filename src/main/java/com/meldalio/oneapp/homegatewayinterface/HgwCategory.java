package com.meldalio.oneapp.homegatewayinterface;

/**
 * The kinds of icon the home router screens draw: the router, its line, and the overview card's
 * home with its internet on (resumed) or paused.
 */
public enum HgwCategory {
    GATEWAY,
    ADSL,
    OVERVIEW_RESUME,
    OVERVIEW_PAUSED
}

package com.meldalio.oneapp.homegatewayinterface;

/**
 * The home gateway's data manager: the backend's calls for the customer's home router (time
 * rules, consents).
 */
public interface IHgwDataManager {
}

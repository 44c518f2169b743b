package com.meldalio.oneapp.serviceinterface.data;

/**
 * The customer's primary service, the one the dashboard opens with.
 */
public interface IPrimaryService {
}

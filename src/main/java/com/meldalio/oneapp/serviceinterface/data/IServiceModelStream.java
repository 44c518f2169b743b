package com.meldalio.oneapp.serviceinterface.data;

/**
 * The stream of the customer's services (the service models), as the screens observe it.
 */
public interface IServiceModelStream {
}

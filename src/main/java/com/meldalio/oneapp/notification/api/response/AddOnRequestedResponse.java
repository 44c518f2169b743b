package com.meldalio.oneapp.notification.api.response;

/** The backend's answer to an add-on request. */
public class AddOnRequestedResponse {
}

package com.meldalio.oneapp.notification.api.request;

/** The add-on request that a notification's action sends. */
public class AddOnRequested {
}

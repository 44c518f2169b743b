package com.meldalio.oneapp.notificationinterface.data;

import java.io.Serializable;

/** The filter that a notification list tab is opened with (handed on in its arguments). */
public class NotificationFilter implements Serializable {
}

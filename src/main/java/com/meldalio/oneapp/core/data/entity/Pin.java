package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/**
 * A PIN the customer enters, as the backend verifies or changes it.
 */
public class Pin implements Serializable {
}

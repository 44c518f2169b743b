package com.meldalio.oneapp.serviceinterface.data;

import java.io.Serializable;

/**
 * A product of a loyalty offer.
 */
public interface LoyaltyProduct extends Serializable {
}

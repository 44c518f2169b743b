package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/**
 * The KPI data an order or payment request carries along. No caller reads or sets its fields yet.
 */
public class KpiItem implements Serializable {
}

/*
 * Serializable holder of a consumption item and three text fields, all public, mutable and null by
 * default.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionItem;

import java.io.Serializable;

public final class TariffPlanItemModel implements Serializable {
    public ConsumptionItem consumptionItem;
    public String description;
    public String subtitle;
    public String title;
}

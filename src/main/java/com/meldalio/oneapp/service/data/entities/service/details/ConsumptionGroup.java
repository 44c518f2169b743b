package com.meldalio.oneapp.service.data.entities.service.details;

import java.io.Serializable;
import java.util.List;

/**
 * The consumptions of one type (data, voice, ...) of a product: per consumption its used, remaining
 * and maximum value (a maximum of -1 is unlimited) and the remaining share in percent.
 */
public class ConsumptionGroup implements Serializable {

    private Type type;
    private List<Consumption> consumptions;

    public Type getType() {
        return type;
    }

    public List<Consumption> getConsumptions() {
        return consumptions;
    }

    public enum Type {
        DATA, VOICE, MESSAGES, ROAMING, PREPAID, EXTRA, UNITS
    }

    public static class Consumption implements Serializable {
        private String name;
        private ConsumptionItem used;
        private ConsumptionItem remaining;
        private ConsumptionItem max;
        private Float remainingPercentage;

        public String getName() {
            return name;
        }

        public ConsumptionItem getUsed() {
            return used;
        }

        public ConsumptionItem getRemaining() {
            return remaining;
        }

        public ConsumptionItem getMax() {
            return max;
        }

        public Float getRemainingPercentage() {
            return remainingPercentage;
        }
    }
}

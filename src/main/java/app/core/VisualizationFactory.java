package app.core;

import com.meldalio.oneapp.service.data.entities.service.ConsumptionValues;
import com.meldalio.oneapp.service.data.entities.service.Offer;

/** What an add-on offer's allowance view shows. */
public final class VisualizationFactory {

    private VisualizationFactory() {
    }

    public static final class Builder {

        private Builder() {
        }

        /** The offer's allowance, null when the offer (or its allowance) is not known. */
        public static ConsumptionValues build(Offer offer) {
            return offer != null ? offer.getConsumptionValues() : null;
        }
    }
}

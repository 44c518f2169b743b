/*
 * Models a loyalty payment method request in three levels: an outer id and type, a Detail, and
 * inside it a Loyalty holding its own id. Reaching the loyalty id takes
 * getDetails().getLoyalty().getId(), and no level guards against null, so callers must check each
 * step.
 */
package com.meldalio.oneapp.payment.data.entity;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.coreinterface.data.IPaymentMethodRequest;

public class LoyaltyPaymentMethod implements IPaymentMethodRequest {

    protected String id;
    protected Detail details;
    protected PaymentMethodType type;

    //region getters
    public String getId() {
        return id;
    }

    public Detail getDetails() {
        return details;
    }

    public PaymentMethodType getType() {
        return type;
    }
    //endregion

    public static class Detail {

        private Loyalty loyalty;

        //region getters
        public Loyalty getLoyalty() {
            return loyalty;
        }
        //endregion
    }

    public static class Loyalty{

        private String id;

        //region getters
        public String getId() {
            return id;
        }
        //endregion
    }
}

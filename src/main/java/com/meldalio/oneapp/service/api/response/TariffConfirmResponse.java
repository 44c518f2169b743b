package com.meldalio.oneapp.service.api.response;

import java.io.Serializable;
import java.util.List;

/**
 * Response of ManageServicesApi.confirmTariffOrder: per confirmed order, its product and offer and
 * how it completed (an error when it failed).
 */
public class TariffConfirmResponse implements Serializable {

    private List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }

    public static class Order implements Serializable {
        private String productId;
        private String offerId;
        private Completion completion;

        public String getProductId() {
            return productId;
        }

        public String getOfferId() {
            return offerId;
        }

        public Completion getCompletion() {
            return completion;
        }
    }

    public static class Completion implements Serializable {
        private String status;
        private Error error;

        public String getStatus() {
            return status;
        }

        public Error getError() {
            return error;
        }

        /** Whether the order was carried out (the back end's status "completed"). */
        public boolean isSuccess() {
            return "completed".equalsIgnoreCase(status);
        }
    }

    public static class Error implements Serializable {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}

/*
 * Upgrade order request built from a base request: a service name plus quote items, one per
 * addServices call, each tagged with an action string. A null target offer id yields noChange and
 * any other id yields modify, so addServices never picks ADD.
 */
package com.meldalio.oneapp.banner.data.entity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MagentaUpgradeOrderRequest extends BaseMagentaRequest {


    List<MagentaServiceUpgrade> quoteItems = new ArrayList<>();

    String serviceName;

    public MagentaUpgradeOrderRequest(BaseMagentaRequest request) {
        super(request);
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void addServices(String serviceId, String productOfferId) {
        // For example, addServices("s1", null) adds action noChange with no offer id, while
        // addServices("s1", "p9") adds modify with p9.
        ServiceEligibility serviceEligibility = productOfferId == null ? ServiceEligibility.NO_CHANGE : ServiceEligibility.MODIFY;
        quoteItems.add(new MagentaServiceUpgrade(serviceEligibility.value(), serviceId, productOfferId));
    }

    enum ServiceEligibility {
        @SerializedName("noChange")
        NO_CHANGE,
        @SerializedName("add")
        ADD,
        @SerializedName("modify")
        MODIFY;

        /**
         * Returns the same strings as the SerializedName values. The quote item stores the action
         * as a plain String, so Gson serializes this text rather than the enum. The trailing null
         * is unreachable for the three constants.
         */
        final String value() {
            switch (this) {
                case ADD: {
                    return "add";
                }
                case MODIFY: {
                    return "modify";
                }
                case NO_CHANGE: {
                    return "noChange";
                }
            }
            return null;
        }

    }

    class MagentaServiceUpgrade {
        private String action;
        private String serviceId;
        private String upgradeProductOfferId;

        public MagentaServiceUpgrade(String action, String serviceId, String upgradeProductOfferId) {
            this.action = action;
            this.serviceId = serviceId;
            this.upgradeProductOfferId = upgradeProductOfferId;
        }
    }
}

/*
 * Describes a stored payment method: its ID and type, a one-time-use reference, free-form details
 * kept as a Gson JsonObject, and a status. Each Status constant maps a lowercase JSON value to an
 * Android string resource that describes the card's state, and ACTIVE maps to none.
 */
package com.meldalio.oneapp.topupinterface.data.entity;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;

import app.core.R;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class PaymentMethod {

    protected String id;

    protected PaymentMethodType type;

    private String oneTimeUseReference;

    /**
     * Left as an untyped JSON tree, so callers must read whatever keys they need themselves.
     */
    protected JsonObject details;

    private Status status;

    public String getId() {
        return id;
    }

    public PaymentMethodType getType() {
        return type;
    }

    public String getOneTimeUseReference() {
        return oneTimeUseReference;
    }

    public JsonObject getDetails() {
        return details;
    }

    public Status getStatus() {
        return status;
    }

    public enum Status {

        @SerializedName("active")
        ACTIVE {

            @Override
            public int getTranslationStringResId() {
                // 0 is never a valid Android resource ID, so callers must treat it as "no status
                // text" and not pass it to a resource lookup.
                return 0;
            }
        },

        @SerializedName("inactive")
        INACTIVE {

            @Override
            public int getTranslationStringResId() {
                return R.string.topup__credit_card_selector__tokenized_card_status_inactive;
            }
        },

        @SerializedName("limitReached")
        LIMIT_REACHED {

            @Override
            public int getTranslationStringResId() {
                return R.string.topup__credit_card_selector__tokenized_card_status_limit_reached;
            }
        },

        @SerializedName("expired")
        EXPIRED {

            @Override
            public int getTranslationStringResId() {
                return R.string.topup__credit_card_selector__tokenized_card_status_expired;
            }
        },

        @SerializedName("ineligible")
        INELIGIBLE {

            @Override
            public int getTranslationStringResId() {
                return R.string.topup__credit_card_selector__tokenized_card_status_ineligible;
            }
        };

        /**
         * Every constant overrides this, so adding a constant without a body will not compile.
         */
        public abstract int getTranslationStringResId();
    }
}

/*
 * Holds a stored payment card as read from JSON by Gson: id, description, a one-time-use
 * reference, card details and a status. The nested Status enum ties each serialized status value
 * to a display string resource and a text colour resource, so a status label can be drawn straight
 * from the constant. hasStatus compares the stored status against a wanted one and accepts null on
 * either side.
 */
package com.meldalio.oneapp.payment.data.entity;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import app.core.R;

import lombok.Getter;
import lombok.Setter;

@SuppressWarnings({"unused"})
public class TokenizedCard {

    public TokenizedCard() {
    }

    // Sets every field at once; no argument is checked, so any of them may be null.
    public TokenizedCard(String id, String description, String oneTimeUseReference, Status status, BankCardDetails details) {
        this.id = id;
        this.description = description;
        this.oneTimeUseReference = oneTimeUseReference;
        this.status = status;
        this.details = details;
    }

    @Setter @Getter private String id;

    @Setter @Getter private String description;

    @Setter @Getter private String oneTimeUseReference;

    @Setter @Getter private Status status;

    /**
     * Returns true if {@link #status} == given argument. Returns also true if argument == null and {@link #status} == null
     *
     * @param status to be evaluated
     * @return true when all conditions are met
     */
    public boolean hasStatus(Status status) {
        // Two nulls count as a match, so hasStatus(null) asks whether no status was received.
        if (status == null && this.status == null) {
            return true;
        }
        // A null stored status against a non-null argument is a mismatch, and returning here keeps
        // equals from being called on null.
        if (this.status == null) {
            return false;
        }
        // Enum equality is identity; a null argument with a stored status set lands here and gives
        // false, e.g. ACTIVE against null returns false.
        return this.status.equals(status);
    }

    @Setter @Getter private BankCardDetails details;


    // Gson maps the JSON text in each SerializedName to its constant; ACTIVE is the only status
    // drawn in grey, and the other four all use red.
    public enum Status {
        @SerializedName("active") ACTIVE {
            @Override
            public int getTranslationStringResId() {
                return R.string.payment__credit_card_selector__tokenized_card_status_active;
            }

            @Override
            public int getTextColorResId() {
                return R.color.bluey_grey;
            }
        },

        @SerializedName("inactive") INACTIVE {
            @Override
            public int getTranslationStringResId() {
                return R.string.payment__credit_card_selector__tokenized_card_status_inactive;
            }

            @Override
            public int getTextColorResId() {
                return R.color.red;
            }
        },

        @SerializedName("limitReached") LIMIT_REACHED {
            @Override
            public int getTranslationStringResId() {
                return R.string.payment__credit_card_selector__tokenized_card_status_limit_reached;
            }

            @Override
            public int getTextColorResId() {
                return R.color.red;
            }
        },

        @SerializedName("expired") EXPIRED {
            @Override
            public int getTranslationStringResId() {
                return R.string.payment__credit_card_selector__tokenized_card_status_expired;
            }

            @Override
            public int getTextColorResId() {
                return R.color.red;
            }
        },

        @SerializedName("ineligible") INELIGIBLE {
            @Override
            public int getTranslationStringResId() {
                return R.string.payment__credit_card_selector__tokenized_card_status_ineligible;
            }

            @Override
            public int getTextColorResId() {
                return R.color.red;
            }
        };

        public abstract int getTranslationStringResId();

        public abstract int getTextColorResId();
    }
}

/*
 * Describes a stored payment card as an id, a description, a one-time-use reference, a status and
 * card details, and is Serializable so it can be passed between components. Status values are read
 * from the strings active, inactive, limitReached, expired and ineligible through Gson's
 * SerializedName. Each status supplies the string and colour resources used to display it, and
 * hasStatus compares the current status in a null-safe way.
 */
package com.meldalio.oneapp.paymentinterface.data;

import app.core.R;
import com.meldalio.oneapp.core.data.entity.BankCardDetails;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TokenizedCard implements Serializable {
    private String description;
    private BankCardDetails details;
    private String id;
    private String oneTimeUseReference;
    private Status status;

    /**
     * Each constant overrides both abstract getters, so a caller can render any status without a
     * switch. ACTIVE alone uses the bluey_grey colour, and the four others all use red.
     */
    public enum Status {
        @SerializedName("active")
        ACTIVE {
            @Override // com.meldalio.oneapp.paymentinterface.data.TokenizedCard.Status
            public final int getTranslationStringResId() {
                return app.core.R.string.payment__credit_card_selector__tokenized_card_status_active;
            }

            @Override // com.meldalio.oneapp.paymentinterface.data.TokenizedCard.Status
            public final int getTextColorResId() {
                return R.color.bluey_grey;
            }
        },
        @SerializedName("inactive")
        INACTIVE {
            @Override // com.meldalio.oneapp.paymentinterface.data.TokenizedCard.Status
            public final int getTranslationStringResId() {
                return app.core.R.string.payment__credit_card_selector__tokenized_card_status_inactive;
            }

            @Override // com.meldalio.oneapp.paymentinterface.data.TokenizedCard.Status
            public final int getTextColorResId() {
                return R.color.red;
            }
        },
        @SerializedName("limitReached")
        LIMIT_REACHED {
            @Override // com.meldalio.oneapp.paymentinterface.data.TokenizedCard.Status
            public final int getTranslationStringResId() {
                return app.core.R.string.payment__credit_card_selector__tokenized_card_status_limit_reached;
            }

            @Override // com.meldalio.oneapp.paymentinterface.data.TokenizedCard.Status
            public final int getTextColorResId() {
                return R.color.red;
            }
        },
        @SerializedName("expired")
        EXPIRED {
            @Override // com.meldalio.oneapp.paymentinterface.data.TokenizedCard.Status
            public final int getTranslationStringResId() {
                return app.core.R.string.payment__credit_card_selector__tokenized_card_status_expired;
            }

            @Override // com.meldalio.oneapp.paymentinterface.data.TokenizedCard.Status
            public final int getTextColorResId() {
                return R.color.red;
            }
        },
        @SerializedName("ineligible")
        INELIGIBLE {
            @Override // com.meldalio.oneapp.paymentinterface.data.TokenizedCard.Status
            public final int getTranslationStringResId() {
                return app.core.R.string.payment__credit_card_selector__tokenized_card_status_ineligible;
            }

            @Override // com.meldalio.oneapp.paymentinterface.data.TokenizedCard.Status
            public final int getTextColorResId() {
                return R.color.red;
            }
        };

        public abstract int getTextColorResId();

        public abstract int getTranslationStringResId();
    }

    /**
     * Leaves every field null. The status stays null until setStatus or deserialization sets it,
     * and hasStatus treats that null as a state of its own.
     */
    public TokenizedCard() {
    }

    /**
     * Stores the references exactly as given, with no null checks.
     */
    public TokenizedCard(String id, String description, String oneTimeUseReference, Status status, BankCardDetails details) {
        this.id = id;
        this.description = description;
        this.oneTimeUseReference = oneTimeUseReference;
        this.status = status;
        this.details = details;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOneTimeUseReference() {
        return this.oneTimeUseReference;
    }

    public void setOneTimeUseReference(String oneTimeUseReference) {
        this.oneTimeUseReference = oneTimeUseReference;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Null-safe comparison with these cases: both null returns true; a null current status against
     * a non-null argument returns false; otherwise Status.equals decides, so EXPIRED against
     * EXPIRED is true and a set status against a null argument is false.
     */
    public boolean hasStatus(Status status) {
        if (status == null && this.status == null) {
            return true;
        }
        Status currentStatus = this.status;
        if (currentStatus == null) {
            return false;
        }
        // Enum equality is identity, so for non-null values this gives the same result as ==.
        return currentStatus.equals(status);
    }

    public BankCardDetails getDetails() {
        return this.details;
    }

    public void setDetails(BankCardDetails details) {
        this.details = details;
    }
}

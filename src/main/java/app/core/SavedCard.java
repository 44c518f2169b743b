/*
 * Holds a stored payment card as read from serialized data: its id, description, one-time
 * reference, status and bank card details. The status enum maps each wire string to a constant and
 * gives each constant the text colour and label resource to display. Only the one-time reference
 * and the details can be changed after construction.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import com.meldalio.oneapp.core.data.entity.BankCardDetails;

import java.io.Serializable;

public class SavedCard implements Serializable {
    private String id;
    private String description;
    private String oneTimeUseReference;
    private CardStatus status;
    private BankCardDetails details;

    /**
     * The no-argument constructor leaves every field null. Gson can use it when deserializing and
     * then fill the fields by reflection.
     */
    public SavedCard() {
    }

    public SavedCard(String id, String description, String oneTimeUseReference, CardStatus status, BankCardDetails details) {
        this.id = id;
        this.description = description;
        this.oneTimeUseReference = oneTimeUseReference;
        this.status = status;
        this.details = details;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getOneTimeUseReference() {
        return oneTimeUseReference;
    }

    /**
     * One of only two setters, so the reference can be replaced on an existing card while its id
     * and status stay fixed.
     */
    public void setOneTimeUseReference(String oneTimeUseReference) {
        this.oneTimeUseReference = oneTimeUseReference;
    }

    public CardStatus getStatus() {
        return status;
    }

    public BankCardDetails getDetails() {
        return details;
    }

    public void setDetails(BankCardDetails details) {
        this.details = details;
    }

    /**
     * Every constant overrides both abstract resource getters, so a new status must implement both
     * or the enum will not compile.
     */
    public enum CardStatus {
        /**
         * Through this annotation, Gson maps the JSON value "active" to ACTIVE. A value that
         * matches no annotation deserializes as null.
         */
        @SerializedName("active")
        ACTIVE {
            @Override
            public final int getTextColorResId() {
                return SavedCardStatusResourceIds.ColorResIds.activeTextColor;
            }

            @Override
            public final int getTranslationStringResId() {
                return SavedCardStatusResourceIds.StringResIds.activeText;
            }
        },
        @SerializedName("inactive")
        INACTIVE {
            @Override
            public final int getTextColorResId() {
                return SavedCardStatusResourceIds.ColorResIds.inactiveTextColor;
            }

            @Override
            public final int getTranslationStringResId() {
                return SavedCardStatusResourceIds.StringResIds.inactiveText;
            }
        },
        /**
         * Shares the inactive colour with INACTIVE, EXPIRED and INELIGIBLE. Only ACTIVE uses the
         * active colour, so these four differ only by their label text.
         */
        @SerializedName("limitReached")
        LIMIT_REACHED {
            @Override
            public final int getTextColorResId() {
                return SavedCardStatusResourceIds.ColorResIds.inactiveTextColor;
            }

            @Override
            public final int getTranslationStringResId() {
                return SavedCardStatusResourceIds.StringResIds.limitReachedText;
            }
        },
        @SerializedName("expired")
        EXPIRED {
            @Override
            public final int getTextColorResId() {
                return SavedCardStatusResourceIds.ColorResIds.inactiveTextColor;
            }

            @Override
            public final int getTranslationStringResId() {
                return SavedCardStatusResourceIds.StringResIds.expiredText;
            }
        },
        @SerializedName("ineligible")
        INELIGIBLE {
            @Override
            public final int getTextColorResId() {
                return SavedCardStatusResourceIds.ColorResIds.inactiveTextColor;
            }

            @Override
            public final int getTranslationStringResId() {
                return SavedCardStatusResourceIds.StringResIds.ineligibleText;
            }
        };

        public abstract int getTextColorResId();

        public abstract int getTranslationStringResId();
    }
}

/*
 * Holds a credit status, a free-text reason and a score. Lombok generates getters only, so Gson
 * fills the fields by reflection and maps the lowercase JSON strings onto Status2. The score is a
 * boxed Float, so it can be null.
 */
package app.core;

import java.io.Serializable;

import lombok.Getter;

import com.google.gson.annotations.SerializedName;

@Getter
public final class CreditStatusInfo implements Serializable {

    /**
     * Current credit status.
     */
    private Status2 status;

    /**
     * Extra comment about the status.
     */
    private String reason;

    /**
     * Current credit score.
     */
    private Float creditScore;

    public enum Status2 {

        @SerializedName("active")
        ACTIVE,

        @SerializedName("inactive")
        INACTIVE,

        @SerializedName("suspended")
        SUSPENDED,

        @SerializedName("pending")
        PENDING,

        @SerializedName("expired")
        EXPIRED,

        /**
         * UNKNOWN is chosen only when the JSON holds "unknown"; these annotations map no other
         * string to it.
         */
        @SerializedName("unknown")
        UNKNOWN
    }
}

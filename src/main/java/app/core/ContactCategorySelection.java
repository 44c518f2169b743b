/*
 * Mutable holder pairing a ContactCategory with a selected flag; Gson reads and writes the two
 * constants as the JSON strings business and private.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class ContactCategorySelection {

    public ContactCategory category;
    public boolean selected;

    public ContactCategorySelection(ContactCategory category, boolean selected) {
        this.category = category;
        this.selected = selected;
    }

    public enum ContactCategory {
        @SerializedName("business")
        BUSINESS,
        @SerializedName("private")
        PRIVATE,
    }
}

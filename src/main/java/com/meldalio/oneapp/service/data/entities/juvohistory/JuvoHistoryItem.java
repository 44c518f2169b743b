package com.meldalio.oneapp.service.data.entities.juvohistory;

import org.joda.time.DateTime;

/**
 * One entry of the Juvo points history: when, what (subject and description) and its kind.
 */
public class JuvoHistoryItem {

    private String date;
    private String subject;
    private String description;
    private Type type;

    /** The entry's date, null when the backend sends none. */
    public DateTime getDateTimeObject() {
        return date == null ? null : DateTime.parse(date);
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public Type getType() {
        return type == null ? Type.OTHER : type;
    }

    /** The kinds of entry, each with its icon. */
    public enum Type {
        EARNED(android.R.drawable.arrow_up_float),
        SPENT(android.R.drawable.arrow_down_float),
        LEVEL_CHANGE(android.R.drawable.star_on),
        OTHER(android.R.drawable.ic_menu_info_details);

        private final int imageResId;

        Type(int imageResId) {
            this.imageResId = imageResId;
        }

        public int getImageResId() {
            return imageResId;
        }
    }
}

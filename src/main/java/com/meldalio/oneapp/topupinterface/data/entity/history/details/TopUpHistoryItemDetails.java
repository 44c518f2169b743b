/*
 * Extends the shared top-up record with offer, date, product and flags, and implements
 * ContactDisplayView.ContactInfo so the widget can show the target. Each ContactInfo method
 * returns a fixed value or the raw target number, so the display always shows just the phone
 * number.
 */
package com.meldalio.oneapp.topupinterface.data.entity.history.details;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.topupinterface.data.entity.TopUpItemDetails;

import shared.PhoneNumberFormatter;

public class TopUpHistoryItemDetails extends TopUpItemDetails implements ContactDisplayView.ContactInfo {

    protected String offerId;

    protected String topupDate;

    protected boolean isRecurring;

    protected String targetProductId;

    protected boolean isRepeatable;

    @Override
    public boolean hideContactBookInformation() {
        return false;
    }

    /**
     * An empty string rather than null, so the widget gets no label text.
     */
    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public Integer getIconResId() {
        // Boxed Integer, but 0 is returned instead of null; 0 is not a valid Android resource ID.
        return 0;
    }

    /**
     * Returns the public field inherited from TopUpItemDetails.
     */
    @Override
    public String getPhoneNumber() {
        return targetPhoneNumber;
    }

    /**
     * Ignores the formatter and returns the unformatted number, so the "name" shown is the phone
     * number as stored.
     */
    @Override
    public String getFormattedName(PhoneNumberFormatter phoneNumberFormatter) {
        return getPhoneNumber();
    }


    public String getTargetProductId() {
        return targetProductId;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getTopupDate() {
        return topupDate;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    public boolean isRepeatable() {
        return isRepeatable;
    }
}

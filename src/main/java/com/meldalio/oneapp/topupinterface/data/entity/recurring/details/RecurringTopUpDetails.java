/*
 * Holds the data of a recurring top-up, which is the date and description of the last top-up and
 * its recurring period, on top of the inherited top-up details. It also presents itself as a
 * displayable contact. The phone number and the display name both come from the inherited
 * targetPhoneNumber. The label is empty, the icon id is 0, and contact-book information is not
 * hidden.
 */
package com.meldalio.oneapp.topupinterface.data.entity.recurring.details;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.topupinterface.data.entity.recurring.RecurringPeriod;
import com.meldalio.oneapp.topupinterface.data.entity.TopUpItemDetails;

import common.PhoneNumberFormatter;

import org.joda.time.DateTime;

public class RecurringTopUpDetails extends TopUpItemDetails implements ContactDisplayView.DisplayableContact {

    protected DateTime lastTopupDate;
    protected String lastTopupDescription;
    protected RecurringPeriod recurringPeriod;

    public DateTime getLastTopupDate() {
        return lastTopupDate;
    }

    public String getLastTopupDescription() {
        return lastTopupDescription;
    }

    public RecurringPeriod getRecurringPeriod() {
        return recurringPeriod;
    }

    @Override
    public String getPhoneNumber() {
        return this.targetPhoneNumber;
    }

    @Override
    public String getFormattedName(PhoneNumberFormatter formatter) {
        // The formatter is ignored, so the display name is the raw, unformatted target number.
        return getPhoneNumber();
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public Integer getIconResId() {
        // 0 is not a valid Android resource id, so no icon resource is referenced.
        return 0;
    }

    @Override
    public boolean hideContactBookInformation() {
        return false;
    }
}

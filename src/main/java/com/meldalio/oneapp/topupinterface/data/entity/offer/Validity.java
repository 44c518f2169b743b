/*
 * Gives how long an offer stays valid, as an optional Duration plus a Joda DateTime end point
 * parsed from a string. The getters pass on the Duration's period and type, and return 0 or null
 * when no Duration was given.
 */
package com.meldalio.oneapp.topupinterface.data.entity.offer;

import com.meldalio.oneapp.core.data.entity.Duration;

import org.joda.time.DateTime;

public class Validity {

    protected Duration duration;

    protected DateTime endDateTime;

    public Validity(Duration duration, String endDateTime) {
        this.duration = duration;
        // Joda's DateTime(Object) constructor parses the string and throws
        // IllegalArgumentException if it cannot read the format.
        this.endDateTime = new DateTime(endDateTime);
    }

    public Validity(String endDateTime) {
        // The Duration is left null here, so getTimePeriod returns 0 and getType returns null.
        this.endDateTime = new DateTime(endDateTime);
    }

    public int getTimePeriod() {
        if (duration == null) {
            return 0;
        }
        return duration.getTimePeriod();
    }

    public Duration getDuration() {
        return duration;
    }

    public Duration.Type getType() {
        if (duration == null) {
            return null;
        }
        return duration.getType();
    }

    public DateTime getValidUntil() {
        return endDateTime;
    }
}

/*
 * Validity window of a top-up: an end date parsed from text, plus an optional duration.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Duration;

import org.joda.time.DateTime;

public class TopUpValidity {
   protected DateTime endDateTime;
   protected Duration duration;

   public TopUpValidity(String endDateTime) {
      // Joda-Time parses the string as ISO-8601. A null string gives the current time, and a
      // malformed one throws IllegalArgumentException.
      this.endDateTime = new DateTime(endDateTime);
   }

   public int getTimePeriod() {
      // Without a duration, the period is 0 and getType() returns null.
      return this.duration == null?0:this.duration.getTimePeriod();
   }

   public Duration getDuration() {
      return this.duration;
   }

   public Duration.Type getType() {
      return this.duration == null?null:this.duration.getType();
   }

   public DateTime getValidUntil() {
      return this.endDateTime;
   }
}

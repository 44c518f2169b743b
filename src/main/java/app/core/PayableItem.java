/*
 * Describes one serializable item a user can pay for, with an amount due that callers may
 * overwrite.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;

public interface PayableItem extends Serializable {

    Money getAmountDue();

    String getLabel();

    String getId();

    void setAmountDue(Money amount);

    String getName();
}

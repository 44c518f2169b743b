/*
 * Exposes a combined Money balance together with an int count.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Money;

public interface AggregateBalance {
    Money getAggregateBalance();

    int getCount();
}

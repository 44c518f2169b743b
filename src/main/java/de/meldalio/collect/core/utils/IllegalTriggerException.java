/*
 * Unchecked exception whose message gives the fully qualified class of a trigger that used an
 * outdated or stopped callback.
 */
package de.meldalio.collect.core.utils;

import de.meldalio.collect.core.Pipeline;

public final class IllegalTriggerException extends RuntimeException {

    public IllegalTriggerException(final Class<? extends Pipeline.Trigger> triggerClass) {
        super("trigger used an outdated or stopped callback: " + triggerClass.getName());
    }
}

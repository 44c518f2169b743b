/*
 * Unchecked exception whose message names the missing config key.
 */
package de.meldalio.collect.core.utils;

public final class MissingConfigException extends RuntimeException {

    public MissingConfigException(final String key) {
        super("required config is missing: " + key);
    }
}

package de.meldalio.collect.oneclient.auth;

/**
 * Where the One client keeps its tokens between runs.
 */
public interface TokenCache {

    String getString(String key, String defaultValue);

    void putString(String key, String value);
}

/*
 * Holds configuration in an immutable map. Builder collects entries in a HashMap, and build copies
 * them into an ImmutableMap, so each built config is fixed while the builder stays reusable.
 * Getters with a default return it when the key is absent; getters without one go through
 * getOrThrow and throw MissingConfigException.
 */
package de.meldalio.android.seamlessconnectivity;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.MissingConfigException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.google.common.collect.ImmutableMap;

/**
 * Pipeline.Config backed by an ImmutableMap and created through Builder.
 */
public final class SimpleConfig implements Pipeline.Config {

  private final ImmutableMap<String, Object> mConfigMap;

  SimpleConfig(ImmutableMap<String, Object> configMap) {
    mConfigMap = configMap;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Builder builder(Pipeline.Config config) {
    return builder().putAll(config.getAll());
  }

  @Override
  public final boolean getBoolean(String key, boolean defaultValue) {
    // The cast unboxes, so a stored value that is not a Boolean throws ClassCastException.
    return (boolean) mConfigMap.getOrDefault(key, defaultValue);
  }

  @Override
  public final boolean getBoolean(String key) {
    return (boolean) getOrThrow(key);
  }

  @Override
  public final float getFloat(String key, float defaultValue) {
    // Accepts any stored Number and converts it, e.g. a stored Integer 5 read as a float gives
    // 5.0; a non-Number value throws ClassCastException.
    return ((Number) Objects.requireNonNull(mConfigMap.getOrDefault(key, defaultValue))).floatValue();
  }

  @Override
  public final float getFloat(String key) {
    return ((Number) getOrThrow(key)).floatValue();
  }

  @Override
  public final double getDouble(String key, double defaultValue) {
    return ((Number) Objects.requireNonNull(mConfigMap.getOrDefault(key, defaultValue)))
        .doubleValue();
  }

  @Override
  public final double getDouble(String key) {
    return ((Number) getOrThrow(key)).doubleValue();
  }

  @Override
  public final int getInt(String key, int defaultValue) {
    return ((Number) Objects.requireNonNull(mConfigMap.getOrDefault(key, defaultValue))).intValue();
  }

  @Override
  public final int getInt(String key) {
    return ((Number) getOrThrow(key)).intValue();
  }

  @Override
  public final long getLong(String key, long defaultValue) {
    return ((Number) Objects.requireNonNull(mConfigMap.getOrDefault(key, defaultValue)))
        .longValue();
  }

  @Override
  public final long getLong(String key) {
    return ((Number) getOrThrow(key)).longValue();
  }

  @Override
  public final String getString(String key, String defaultValue) {
    return (String) mConfigMap.getOrDefault(key, defaultValue);
  }

  @Override
  public final String getString(String key) {
    return (String) getOrThrow(key);
  }

  @Override
  public final <T> T get(String key, T defaultValue) {
    return (T) mConfigMap.getOrDefault(key, defaultValue);
  }

  @Override
  public final <T> T get(String key) {
    return (T) getOrThrow(key);
  }

  @Override
  public final Map<String, ?> getAll() {
    // Returns the immutable backing map itself, so callers cannot modify the configuration through
    // it.
    return mConfigMap;
  }

  private Object getOrThrow(String key) {
    if (!mConfigMap.containsKey(key)) {
      throw new MissingConfigException(key);
    }

    return mConfigMap.get(key);
  }

  public static final class Builder {
    private final HashMap<String, Object> mConfigMapBuilder;

    Builder() {
      mConfigMapBuilder = new HashMap<>();
    }

    public final <T> Builder put(String key, T value) {
      mConfigMapBuilder.put(key, value);
      return this;
    }

    public final <T> Builder putAll(Map<String, T> map) {
      mConfigMapBuilder.putAll(map);
      return this;
    }

    /**
     * Existing keys win: a builder holding a=1 given the map a=2, b=3 ends with a=1, b=3.
     */
    public final <T> Builder putAllSkipDuplicates(Map<String, T> map) {
      for (Map.Entry<String, T> entry : map.entrySet()) {
        if (!mConfigMapBuilder.containsKey(entry.getKey())) {
          mConfigMapBuilder.put(entry.getKey(), entry.getValue());
        }
      }
      return this;
    }

    /**
     * ImmutableMap.copyOf throws NullPointerException on null values, so a put with null fails
     * here rather than when put is called.
     */
    public final SimpleConfig build() {
      return new SimpleConfig(ImmutableMap.copyOf(mConfigMapBuilder));
    }
  }
}

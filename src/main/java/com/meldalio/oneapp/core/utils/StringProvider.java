package com.meldalio.oneapp.core.utils;

import java.util.Map;

/** The texts of the app by resource id: with format arguments, or with named placeholders. */
public interface StringProvider {

    String getString(int id, Object... args);

    String getStringWithParams(int id, Map<String, ?> params);
}

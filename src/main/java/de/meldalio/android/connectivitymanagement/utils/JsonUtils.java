/*
 * Thin wrapper around one Gson instance per object, converting between JSON text and Java objects.
 */
package de.meldalio.android.connectivitymanagement.utils;

import com.google.gson.JsonSyntaxException;

import java.io.StringReader;
import java.lang.reflect.Type;

import com.google.gson.Gson;

public final class JsonUtils {
    private final Gson gson;

    public JsonUtils() {
        this.gson = new Gson();
    }

    /**
     * A null string returns null without reaching Gson, and malformed text surfaces as
     * JsonSyntaxException. typeOfT allows generic targets such as typed lists.
     */
    public final <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
        if (json == null) {
            return null;
        }
        return this.gson.fromJson(new StringReader(json), typeOfT);
    }

    public final String toJson(Object src) {
        return this.gson.toJson(src);
    }
}

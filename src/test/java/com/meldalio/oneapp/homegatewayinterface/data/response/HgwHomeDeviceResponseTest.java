/*
 * Parses server JSON with a plain Gson into HgwHomeDeviceResponse and checks what the device
 * screens read from it. It covers the connected and blocked lists, each device's connection, pause
 * and Wi-Fi checks, and the empty-answer rule, which holds only when both the HTTP status and the
 * status text mark no content.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * The device list of the home gateway as the server sends it: the JSON names the entities map,
 * and the rules the device screens rest on (connected, paused, empty answer).
 */
public class HgwHomeDeviceResponseTest {

    /**
     * One plain Gson, with no custom adapters, so the JSON field names must match the entity
     * fields directly.
     */
    private final Gson gson = new Gson();

    @Test
    public void devicesFromServerJsonKeepTheirStates() {
        // The phone sits in "connected" with internetStatus "connected" over WiFi. The TV sits in
        // "blocked" with status "connected" but internetStatus "paused" over ethernet.
        HgwHomeDeviceResponse response = gson.fromJson("{\"lastUpdatedTime\":1700000000,"
                + "\"connected\":[{\"id\":\"d1\",\"name\":\"Phone\",\"status\":\"connected\","
                + "\"internetStatus\":\"connected\",\"connectionType\":\"WiFi\"}],"
                + "\"blocked\":[{\"id\":\"d2\",\"name\":\"TV\",\"status\":\"connected\","
                + "\"internetStatus\":\"paused\",\"connectionType\":\"ethernet\"}],"
                + "\"httpStatus\":200,\"status\":\"ok\"}", HgwHomeDeviceResponse.class);

        assertFalse(response.isItEmpty());
        Device phone = response.getConnected().get(0);
        assertEquals("Phone", phone.getName());
        assertTrue(phone.isItConnected());
        assertTrue(phone.isItConnectedViaWifi());
        Device tv = response.getBlocked().get(0);
        assertTrue(tv.isItPaused());
        // The TV's status is "connected" yet isItConnected is false, so the check is not decided
        // by the status field alone.
        assertFalse(tv.isItConnected());
        // A connectionType of "ethernet" does not count as Wi-Fi.
        assertFalse(tv.isItConnectedViaWifi());
    }

    @Test
    public void onlyHttp200WithNoContentIsEmpty() {
        // httpStatus 200 together with status "NOCONTENT" is empty.
        assertTrue(gson.fromJson("{\"httpStatus\":200,\"status\":\"NOCONTENT\"}",
                HgwHomeDeviceResponse.class).isItEmpty());
        // A 204 with status "noContent" is not empty, nor is a 200 with no status. Both the 200
        // and the no-content status are required.
        assertFalse(gson.fromJson("{\"httpStatus\":204,\"status\":\"noContent\"}",
                HgwHomeDeviceResponse.class).isItEmpty());
        assertFalse(gson.fromJson("{\"httpStatus\":200}", HgwHomeDeviceResponse.class).isItEmpty());
    }
}

/*
 * Parses one line of the kernel ARP table into an ArpScanResult and checks its getters. It then
 * checks the Gson serialization, which must hold exactly four fields under short keys.
 */
package de.meldalio.collect.models.homenetwork;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * A line of the ARP table becomes an upload record with the short keys the collection server
 * reads.
 */
public class ArpScanResultTest {

    @Test
    public void arpLineMapsToUploadKeys() {
        ArpScanResult result = new ArpScanResult(
                "192.168.1.20     0x1         0x2         aa:bb:cc:dd:ee:ff     *        wlan0");

        assertEquals("192.168.1.20", result.getInetAddress());
        assertEquals("aa:bb:cc:dd:ee:ff", result.getHardwareAddress());
        JsonObject json = new Gson().toJsonTree(result).getAsJsonObject();
        assertEquals("192.168.1.20", json.get("ip").getAsString());
        assertEquals("aa:bb:cc:dd:ee:ff", json.get("mac").getAsString());
        // The second column of the line, "0x1", is the one serialized as "hna"; "0x2" and "*" do
        // not appear.
        assertEquals("0x1", json.get("hna").getAsString());
        assertEquals("wlan0", json.get("hty").getAsString());
        // Exactly four keys, so no other column of the line is serialized.
        assertEquals(4, json.size());
    }
}

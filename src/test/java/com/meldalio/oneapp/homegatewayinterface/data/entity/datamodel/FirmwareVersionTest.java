package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * The router's firmware versions as the gateway reports them (its software version), ordered by
 * their dotted numbers; and a line's link as it reports it.
 */
public class FirmwareVersionTest {

    @Test
    public void aTwoDigitPartIsNewerThanAOneDigitOne() {
        FirmwareVersion newer = new FirmwareVersion("1.10.0");
        FirmwareVersion older = new FirmwareVersion("1.9.0");

        assertEquals(FirmwareVersion.NEVersionGreaterThan, newer.compareWith(older));
        assertEquals(FirmwareVersion.NEVersionSmallerThan, older.compareWith(newer));
        assertEquals(FirmwareVersion.NEVersionEquivalent, newer.compareWith(new FirmwareVersion("1.10.0")));
    }

    @Test
    public void aLineWithoutLinkStatusHasALinkWhenItsDownstreamRateIsNotZero() {
        Line line = new Gson().fromJson("{\"DownstreamMaxBitRate\":\"100000\"}", Line.class);

        assertTrue(line.isPhysicalLink());
    }
}

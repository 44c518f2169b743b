package com.meldalio.oneapp.banner.data.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The stored services of the campaigns: a service the profile sent without an id breaks no later lookup. */
public class BannerAppDbTest {

    @Test
    public void aServiceWithoutAnIdLeavesTheOthersFoundAndDeleted() {
        final BannerAppDb db = new BannerAppDb();
        db.getServiceById(null);
        final Service mobile = db.getServiceById("S-1");
        assertEquals(mobile, db.getServiceById("S-1"));
        db.deleteServiceById("S-1");
        assertEquals(1, db.getServicesMap().size());
    }
}

package com.meldalio.oneapp.banner.data.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BannerAppDb {
    protected List<Service> services = new ArrayList<>();
    protected boolean payingUser;
    protected String profileId;
    protected Double totalUnpaidBillAmount;

    /**
     * find or create service by its id
     */
    public Service getServiceById(String id) {
        Service service;
        for (Service s : this.services) {
            // Null entries are skipped. A null id matches nothing, so it falls through and a
            // service with a null id is appended.
            if (s != null && s.getId() != null && s.getId().equals(id)) {
                return s;
            }
        }
        // A miss appends a new service, so this never returns null. Even a read-only lookup grows
        // the list.
        service = new Service(id);
        this.services.add(service);
        return service;
    }

    /**
     * remove service by its id
     */
    public void deleteServiceById(String id) {
        // A null or empty id does nothing.
        boolean b = id == null || id.isEmpty();
        if (b) {
            return;
        }
        for (int i = 0; i < services.size(); i++) {
            Service s = services.get(i);
            if (s != null && s.getId() != null && s.getId().equals(id)) {
                // Only the first match is removed, so any later entry with the same id stays.
                services.remove(i);
                return;
            }
        }
    }

    /**
     * check if user is paying
     */
    public boolean isPayingUser() {
        return payingUser;
    }

    /**
     * set user as paying
     */
    public void setPayingUser(boolean payingUser) {
        this.payingUser = payingUser;
    }

    /**
     * get profile id
     */
    public String getProfileId() {
        return profileId;
    }

    /**
     * set profile id
     */
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * get services as map keyed by service id
     */
    public HashMap<String, Service> getServicesMap() {
        HashMap<String, Service> map = new HashMap<>();
        for (Service s : services) {
            if (s != null) {
                // With duplicate ids, the later entry overwrites the earlier one in the map.
                map.put(s.getId(), s);
            }
        }
        return map;
    }

    /**
     * get total unpaid bill amount
     */
    public Double getTotalUnpaidBillAmount() {
        return totalUnpaidBillAmount;
    }

    /**
     * set total unpaid bill amount
     */
    public void setTotalUnpaidBillAmount(Double totalUnpaidBillAmount) {
        this.totalUnpaidBillAmount = totalUnpaidBillAmount;
    }

}

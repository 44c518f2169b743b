/*
 * Service identifiers passed with campaign requests through CampaignParameters. The nested
 * ServiceAppInfo is created with the outer object, so getServices does not return null.
 */
package com.meldalio.oneapp.banner.data.entity;

import java.util.HashSet;
import java.util.Set;

public class BannerAppInfo {
    private ServiceAppInfo services = new ServiceAppInfo();

    public ServiceAppInfo getServices() {
        return this.services;
    }

    public static class ServiceAppInfo {
        private Set<String> sid;
        private Set<String> msisdns;
        private String profile;

        public void setProfile(String profile) {
            this.profile = profile;
        }

        /**
         * Sets are created lazily on the first add, so an unused set stays null rather than empty.
         * Because they are HashSets, adding a value twice keeps one copy.
         */
        public void addMsisdn(String msisdn) {
            if (msisdns == null) msisdns = new HashSet<>();
            msisdns.add(msisdn);
        }

        /**
         * Empties the existing set, which stays non-null, and does nothing if no value was ever
         * added.
         */
        public void clearMsisdn() {
            if (msisdns != null) {
                this.msisdns.clear();
            }
        }

        public void clearSid() {
            if (this.sid != null) {
                this.sid.clear();
            }
        }

        public void addSid(String id) {
            if (sid == null) sid = new HashSet<>();
            sid.add(id);
        }
    }
}

/*
 * Banner variant for an upgrade offer that adds a short description and a metadata object. Of that
 * metadata, only the eligibility result is exposed, through a getter.
 */
package com.meldalio.oneapp.banner.data.entity;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

public class MagentaBanner extends Banner {

    private Meta meta;

    private String shortDescription;

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Throws NullPointerException when the payload had no meta object.
     */
    public IMagentaUpgrade.MagentaOfferEligibility getMagentaOfferEligibility() {
        return meta.qualificationItemResult;
    }

    /**
     * Prefers the first entry of imageUrls over the imageUrl field. For example, imageUrls [a, b]
     * gives a. With no list, a non-empty imageUrl is returned as is, and a null imageUrl becomes
     * an empty string.
     */
    @Override
    public String getImageUrl() {
        String imageUrl = super.getImageUrl();
        List<String> imageUrls = getImageUrls();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            imageUrl = imageUrls.get(0);
        } else if (imageUrl == null || imageUrl.isEmpty()) {
            imageUrl = "";
        }
        return imageUrl;
    }

    class Meta {

        private String productOfferQualificationId;
        private String productOfferQualificationItemId;
        private IMagentaUpgrade.MagentaOfferEligibility qualificationItemResult;
        private IMagentaUpgrade.Type type;
        private String bundleId;
        private String productOfferId;

        private Meta() {}
    }


}

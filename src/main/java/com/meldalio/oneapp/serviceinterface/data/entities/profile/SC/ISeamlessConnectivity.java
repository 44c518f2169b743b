package com.meldalio.oneapp.serviceinterface.data.entities.profile.SC;

import java.util.List;

import o.inn;
import o.nw;

public interface ISeamlessConnectivity {

    /**
     * The annotation strings do not match the constant names; ELIGIBLE carries "Active". A renamed
     * constant keeps its string, and a changed string leaves the name as is.
     */
    public enum Status {
        @nw(ˏ = "Active")
        ELIGIBLE,

        @nw(ˏ = "Ineligible_first_time")
        INELIGIBLE_FIRST_TIME,

        @nw(ˏ = "Ineligible")
        INELIGIBLE,

        @nw(ˏ = "Suspended")
        SUSPENDED,

        @nw(ˏ = "Disabled")
        DISABLED
    }

    public enum PasswordState {
        @nw(ˏ = "unused")
        UNUSED,
        @nw(ˏ = "active")
        ACTIVE
    }

    Status getStatus();

    inn<List<ISCSSIDCharacteristics>> getSCSSIDCharacteristics();

    String getValues();
}

package com.meldalio.oneapp.serviceinterface.cms;

import app.core.ProfileValidationMethod;

/** The CMS settings of the profile setup. */
public interface ISetupProfile {
    boolean isUsernameEnabled();

    ProfileValidationMethod getProfileValidationMethod();
}

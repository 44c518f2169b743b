package com.meldalio.oneapp.serviceinterface.cms;

import java.util.Map;

/** The CMS settings of the profile management screen. */
public interface IManageProfile {

    /** The groups the profile fields are shown in. */
    enum GroupType { PERSONAL, CONTACT, ADDRESS, OTHER }

    Map<String, IField> getFields();

    boolean isEnableReverseName();

    boolean isReadOnly();

    boolean isShowEmailChangeLabel();
}

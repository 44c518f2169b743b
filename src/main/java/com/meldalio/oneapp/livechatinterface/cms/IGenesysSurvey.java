package com.meldalio.oneapp.livechatinterface.cms;

/** The post-chat survey of the Genesys chat. */
public interface IGenesysSurvey {
    boolean isEnabled();

    String surveyWebUrl();
}

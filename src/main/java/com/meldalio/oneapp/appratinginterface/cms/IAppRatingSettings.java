package com.meldalio.oneapp.appratinginterface.cms;

/**
 * The CMS's app rating module: whether the user is asked to rate the app, and whether feedback
 * may be sent.
 */
public interface IAppRatingSettings {

    boolean isEnabled();

    ISendFeedbackSettings getSendFeedbackSettings();

    interface ISendFeedbackSettings {
        boolean isEnabled();
    }
}

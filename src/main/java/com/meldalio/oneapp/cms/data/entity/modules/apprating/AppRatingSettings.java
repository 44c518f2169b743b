/*
 * Holds the app rating switch and its send-feedback switch from the CMS configuration, and never
 * hands out the send-feedback block as null.
 */
package com.meldalio.oneapp.cms.data.entity.modules.apprating;

import com.meldalio.oneapp.appratinginterface.cms.IAppRatingSettings;

/** The app rating block of the CMS configuration's module map ("appRating"); off when left out. */
public class AppRatingSettings implements IAppRatingSettings {

    protected boolean enabled;
    protected SendFeedbackSettings sendFeedback = new SendFeedbackSettings();

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public ISendFeedbackSettings getSendFeedbackSettings() {
        // When the field holds null, a fresh block with its switch off is returned, so callers can
        // call isEnabled without a null check.
        return sendFeedback != null ? sendFeedback : new SendFeedbackSettings();
    }

    public static class SendFeedbackSettings implements ISendFeedbackSettings {
        protected boolean enabled;

        @Override
        public boolean isEnabled() {
            return enabled;
        }
    }
}

/*
 * Holds the help and support module's support form and live chat blocks. The support form getter
 * never returns null and substitutes a block built from the field defaults. The live chat getter
 * passes the stored value through, so it may return null.
 */
package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport;

import com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat.LiveChat;
import com.meldalio.oneapp.cmsinterface.chat.ILiveChat;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.helpandsupportinterface.cms.ISupportFormTicket;

/** The help and support module of the CMS configuration ("moduleMap" / "helpAndSupport"). */
public class HelpAndSupportSettings implements IHelpAndSupportSettings {

    private SupportFormTicket supportFormTicket;

    private LiveChat liveChat;

    @Override
    public ISupportFormTicket supportFormTicket() {
        // A missing block yields a new instance on each call, carrying the initializers below:
        // attachments off, a 5242880-byte limit shown as "5 MB", and a question length of -1.
        return supportFormTicket != null ? supportFormTicket : new SupportFormTicket();
    }

    @Override
    public ILiveChat getLiveChat() {
        // Unlike supportFormTicket there is no fallback here: this is null when the configuration
        // has no live chat block, so callers must check.
        return liveChat;
    }

    /** The support form's settings ("supportFormTicket"); what the CMS leaves out takes these values. */
    public static class SupportFormTicket implements ISupportFormTicket {

        private boolean enableAttachment;
        /**
         * 5242880 is 5 × 1024 × 1024 bytes. The display text in simpleMaxAttachmentSize is a
         * separate field, so changing one does not update the other.
         */
        private long maxAttachmentSizeInBytes = 5242880L;
        private String simpleMaxAttachmentSize = "5 MB";
        private String allowedMimeTypes;
        private boolean hidePhoneNumber;
        private boolean serviceRequired;
        /**
         * Defaults to -1, not 0, when no length is configured.
         */
        private int maxQuestionLength = -1;

        @Override
        public boolean isEnableAttachment() {
            return enableAttachment;
        }

        @Override
        public long getMaxAttachmentSizeInBytes() {
            return maxAttachmentSizeInBytes;
        }

        @Override
        public String getSimpleMaxAttachmentSize() {
            return simpleMaxAttachmentSize;
        }

        @Override
        public String getAllowedMimeTypes() {
            return allowedMimeTypes;
        }

        @Override
        public boolean isPhoneNumberHidden() {
            return hidePhoneNumber;
        }

        @Override
        public boolean isServiceRequired() {
            return serviceRequired;
        }

        @Override
        public int getMaxQuestionLength() {
            return maxQuestionLength;
        }
    }
}

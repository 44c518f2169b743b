/*
 * Collects generated R resource ids as named int constants, with one nested holder per resource
 * kind (strings, colours, dimensions, drawables, layouts and view ids) plus two lowercase holders
 * for the wrapper screen. Each holder has only static final fields and a private constructor, so
 * the ids are read statically and no instance is made. Several string ids appear under two names
 * with the same value, so changing one R reference updates both names.
 */
package app.core;

/**
 * The live chat's resource ids as its screens, views, list rows and presenters read them.
 */
public final class AppResourceIds {

    /**
     * No instances: the outer class only scopes the nested holders.
     */
    private AppResourceIds() {
    }

    /** String ids, read through getString. */
    public static final class ChatStringKeys {
        public static final int SUBTITLE_IN_LIVE_CHAT = R.string.chat_subtitle_in_live_chat;
        /**
         * This camel-case alias holds the same id as SUBTITLE_IN_LIVE_CHAT, so either name shows
         * the same string; the alias pairs below follow this pattern.
         */
        public static final int subtitleInLiveChat = SUBTITLE_IN_LIVE_CHAT;
        public static final int SUBTITLE_NOT_CONNECTED = R.string.chat_subtitle_not_connected;
        public static final int subtitleNotConnected = SUBTITLE_NOT_CONNECTED;
        public static final int SUBTITLE_CHAT_ENDED = R.string.chat_subtitle_chat_ended;
        public static final int subtitleChatEnded = SUBTITLE_CHAT_ENDED;
        public static final int CONNECTION_ERROR = R.string.chat_connection_error;
        public static final int connectionError = CONNECTION_ERROR;
        /**
         * Has no camel-case alias, unlike the constants above it.
         */
        public static final int SUMMARY_TEXT = R.string.chat_notification_summary;
        public static final int agentDefaultName = R.string.chat_default_agent_name;
        /**
         * Here the alias runs the other way: the camel-case agentDefaultName is taken from R, and
         * defaultAgentName copies it.
         */
        public static final int defaultAgentName = agentDefaultName;
        public static final int downloadNotificationTitle = R.string.chat_download_notification_title;
        public static final int uploadNotificationTitle = R.string.chat_upload_notification_title;
        public static final int initFailedMessage = R.string.chat_init_failed;
        public static final int errorMessage = R.string.chat_image_error;
        public static final int retryButton = R.string.chat_retry;
        /**
         * The upper-case constants from here on have no aliases, so each exists under one name
         * only.
         */
        public static final int CHAT_UNAVAILABLE = R.string.chat_unavailable;
        public static final int WAITING_FOR_AGENT = R.string.chat_waiting_for_agent;
        public static final int ATTACHMENT_CANNOT_BE_UPLOADED = R.string.chat_attachment_cannot_be_uploaded;
        public static final int ATTACHMENT_UNSUPPORTED_TYPE = R.string.chat_attachment_unsupported_type;
        public static final int ATTACHMENT_SIZE_LIMIT_EXCEEDED = R.string.chat_attachment_size_limit_exceeded;
        public static final int ATTACHMENT_DOWNLOAD_FAILED = R.string.chat_attachment_download_failed;
        public static final int NOTIFICATION_TITLE_WITH_COUNT = R.string.chat_notification_title_with_count;

        private ChatStringKeys() {
        }
    }

    /** Colour ids. */
    public static final class ColorIds {
        /**
         * Each colour constant is its resource name without the chat_ prefix, e.g. loading_dots
         * for chat_loading_dots.
         */
        public static final int loading_dots = R.color.chat_loading_dots;
        public static final int number_selected_text = R.color.chat_number_selected_text;
        public static final int number_text = R.color.chat_number_text;
        public static final int tint = R.color.chat_tint;

        private ColorIds() {
        }
    }

    /** Dimension ids. */
    public static final class DimensionIds {
        /**
         * These are dimension ids, not pixel values; resolve them through Resources (e.g.
         * getDimensionPixelSize) before use.
         */
        public static final int chatDialogHeight = R.dimen.chat_dialog_height;
        public static final int chatDialogHorizontalMargin = R.dimen.chat_dialog_horizontal_margin;
        public static final int sidePadding = R.dimen.chat_side_padding;

        private DimensionIds() {
        }
    }

    /** Drawable ids. */
    public static final class DrawableIds {
        /**
         * Shares its simple name with LayoutIds.bot_option but is a drawable id, so the two are
         * told apart only by their holder class.
         */
        public static final int bot_option = R.drawable.chat_bot_option;
        public static final int bot_option_last = R.drawable.chat_bot_option_last;
        public static final int number_selected = R.drawable.chat_number_selected;
        public static final int number_unselected = R.drawable.chat_number_unselected;
        public static final int placeholder = R.drawable.chat_placeholder;
        public static final int statusDownloaded = R.drawable.chat_status_downloaded;
        public static final int statusFailed = R.drawable.chat_status_failed;

        private DrawableIds() {
        }
    }

    /** Layout ids, inflated or used as a chat row's view type. */
    public static final class LayoutIds {
        /**
         * Layout constants do not map to file names one to one: fileItemLayout is chat_file_item,
         * loading_data is chat_loading_data and evdeDexChat is fragment_evdedex_chat, so search by
         * the R name when renaming a layout.
         */
        public static final int bot_message = R.layout.bot_message;
        public static final int bot_option = R.layout.bot_option;
        public static final int chatAttachment = R.layout.chat_attachment;
        public static final int chatGroup = R.layout.chat_group;
        public static final int chat_message = R.layout.chat_message;
        public static final int emoji_feedback = R.layout.emoji_feedback;
        public static final int fileItemLayout = R.layout.chat_file_item;
        /**
         * loading and loading_data are two separate layouts, not aliases.
         */
        public static final int loading = R.layout.loading;
        public static final int loading_data = R.layout.chat_loading_data;
        public static final int notice = R.layout.notice;
        public static final int number_item = R.layout.number_item;
        public static final int number_picker = R.layout.number_picker;
        public static final int rating = R.layout.rating;
        public static final int pagerViewFragment = R.layout.fragment_pager_view;
        public static final int evdeDexChat = R.layout.fragment_evdedex_chat;

        private LayoutIds() {
        }
    }

    /** View ids for findViewById. */
    public static final class ViewIds {
        /**
         * Each view constant keeps its R.id name unchanged, e.g. imgDownload is R.id.imgDownload.
         */
        public static final int imgDownload = R.id.imgDownload;
        public static final int imgPreview = R.id.imgPreview;
        public static final int imgStatus = R.id.imgStatus;
        public static final int linWarning = R.id.linWarning;
        /**
         * progress, progressBar and progress_view are three different ids.
         */
        public static final int progress = R.id.progress;
        public static final int textView = R.id.textView;
        public static final int txtFileLink = R.id.txtFileLink;
        public static final int txtTimestamp = R.id.txtTimestamp;
        public static final int txt_bot_option = R.id.txt_bot_option;
        public static final int progressBar = R.id.progressBar;
        public static final int photoview = R.id.photoview;
        public static final int toolbar_bottom_sheet = R.id.toolbar_bottom_sheet;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int fragment_container = R.id.fragment_container;
        public static final int progress_view = R.id.progress_view;

        private ViewIds() {
        }
    }

    /** The EvdeDex chat wrapper's layout. */
    public static final class layout {
        /**
         * Kept in a lowercase holder separate from LayoutIds, so it is read as
         * AppResourceIds.layout.evdedexChatWrapper.
         */
        public static final int evdedexChatWrapper = R.layout.activity_evdedex_chat_wrapper;

        private layout() {
        }
    }

    /** The EvdeDex chat wrapper's views. */
    public static final class id {
        /**
         * Likewise separate from ViewIds, so it is read as AppResourceIds.id.chatContainer.
         */
        public static final int chatContainer = R.id.chatContainer;

        private id() {
        }
    }
}

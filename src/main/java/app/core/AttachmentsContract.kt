package app.core

/**
 * Groups the MVP view and presenter interfaces for chat attachments.
 */
class AttachmentsContract {
    interface AttachmentsView : MvpView<AttachmentsPresenterContract>

    interface AttachmentsPresenterContract : MvpPresenter {
        /**
         * returns map with the id and path of the file
         */
        fun getAttachmentPaths(): Map<String, String>
    }
}

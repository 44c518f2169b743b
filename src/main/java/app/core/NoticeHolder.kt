package app.core

/**
 * Holder required to open and configure
 */
class NoticeHolder(noticeMessage: NoticeMessage) :
    ItemHolder<NoticeMessage>(noticeMessage, AppResourceIds.LayoutIds.notice)

package app.core

/**
 * Holder required to open and configure
 */
internal class LoadingDataHolder(timeStampMessage: TimeStampMessage) :
    ItemHolder<TimeStampMessage>(timeStampMessage, AppResourceIds.LayoutIds.loading_data)

package com.meldalio.oneapp.commons.oachat.platform

/** What a message of the chat library answers: a CometD meta acknowledgement, a channel message, a file transfer or an error. */
enum class ResponseMethod {
    MESSAGE,
    ERROR,
    ACK_HANDSHAKE,
    ACK_SUBSCRIBE,
    ACK_PUBLISH,
    ACK_DISCONNECT,
    BAYEUX_CLIENT_ALREADY_CONNECTED,
    FILE_UPLOAD,
    FILE_UPLOAD_ERROR,
    FILE_DOWNLOAD,
    FILE_DOWNLOAD_ERROR
}

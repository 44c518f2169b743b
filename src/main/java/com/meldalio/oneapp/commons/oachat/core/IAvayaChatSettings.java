package com.meldalio.oneapp.commons.oachat.core;

import java.util.TimeZone;

/** The settings of the Avaya chat: its REST API, the chat user and the escalation. */
public interface IAvayaChatSettings extends IChatSettings {
    String apiUrl();

    String username();

    String tenant();

    String language();

    String userRole();

    String mediaType();

    Boolean sendTranscript();

    String sendEmailTo();

    String escalateQuestion();

    TimeZone timezone();

    Long maximumFileSizeAllowed();

    String allowedFileTypes();
}

package com.meldalio.oneapp.livechatinterface.cms

/** The chat server's language code for each app language, as the CMS names them. */
class LanguageCodeMap : HashMap<String, String>()

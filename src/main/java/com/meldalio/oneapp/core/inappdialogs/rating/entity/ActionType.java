package com.meldalio.oneapp.core.inappdialogs.rating.entity;

/**
 * What a rating dialog's action leads to: the feedback screen, a deep link, or only closing.
 */
public enum ActionType {
    FEEDBACK,
    DEEPLINK,
    CLOSE
}

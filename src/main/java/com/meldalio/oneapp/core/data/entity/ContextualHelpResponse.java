package com.meldalio.oneapp.core.data.entity;

/**
 * Contextual help content, as the help and support area loads it.
 */
public class ContextualHelpResponse {
}

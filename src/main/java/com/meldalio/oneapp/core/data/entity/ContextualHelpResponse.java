package com.meldalio.oneapp.core.data.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Contextual help content, as the help and support area loads it: a help item for each screen
 * type that has one.
 */
public class ContextualHelpResponse {

    protected Map<ContextualHelpItemType, ContextualHelpItem> items = new HashMap<>();

    /** The help item of that screen type, or null when it has none. */
    public ContextualHelpItem getContextualHelpItem(ContextualHelpItemType type) {
        return items == null ? null : items.get(type);
    }
}

package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/** One contextual help entry: its title, text and the address of more help. */
public class ContextualHelpItem implements Serializable {

    private String title;
    private String description;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Describes a forced-update prompt: whether it is active, its description, and a call-to-action
 * with its title. Nothing here assigns the fields, so each one stays null or false until it is set
 * from outside these getters.
 */
package com.meldalio.oneapp.launcher.data.entity;

public class ForceUpdate {

    protected boolean active;

    protected String cta;

    protected String description;

    /**
     * The field name uses an underscore, but the getter is getCtaTitle.
     */
    protected String cta_title;


    /**
     * @return active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return cta
     */
    public String getCta() {
        return cta;
    }

    /**
     * @return cta_title
     */
    public String getCtaTitle() {
        return cta_title;
    }
}

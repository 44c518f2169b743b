package com.meldalio.oneapp.settinginterface.cms;

/**
 * This interface models data from CMS for a single step
 */
public interface IStep {
    /**
     *
     * @return name of the step image
     */
     String getPic();

    /**
    *
    * @return the title of the step
     */
    String getTitle();
}

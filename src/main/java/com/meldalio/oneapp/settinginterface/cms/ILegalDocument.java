package com.meldalio.oneapp.settinginterface.cms;

/**
 * Legal document model.
 */
public interface ILegalDocument {

    /**
     * @return title of legal document.
     */
    public String getTitle();

    /**
     * @return url of legal document.
     */
    public String getUrl();

}

package com.meldalio.oneapp.cms.data.entity.modules.setting;

import com.meldalio.oneapp.settinginterface.cms.ILegalDocument;

/**
 * A legal document of the setting module's CMS settings: its title and the URL of its page.
 */
public class LegalDocument implements ILegalDocument {

    protected String title;
    protected String url;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }
}

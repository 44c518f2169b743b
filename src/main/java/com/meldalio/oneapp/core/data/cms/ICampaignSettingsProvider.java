/*
 * Gives the CMS campaign settings, which name the overview's campaign source.
 */
package com.meldalio.oneapp.core.data.cms;

public interface ICampaignSettingsProvider {

    ICampaignSettings getCampaignSettings();
}

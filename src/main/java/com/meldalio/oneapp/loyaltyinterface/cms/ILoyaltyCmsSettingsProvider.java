/*
 * Hands out the loyalty module's CMS settings on request.
 */
package com.meldalio.oneapp.loyaltyinterface.cms;

public interface ILoyaltyCmsSettingsProvider {

    ILoyaltyCmsSettings getLoyaltyCmsSettings();
}

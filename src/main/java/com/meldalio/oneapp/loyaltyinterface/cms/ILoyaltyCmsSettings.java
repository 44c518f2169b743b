package com.meldalio.oneapp.loyaltyinterface.cms;

/**
 * The loyalty module's CMS settings.
 */
public interface ILoyaltyCmsSettings {
}

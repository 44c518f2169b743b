package com.meldalio.oneapp.cms.data.entity.modules.loyalty;

import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettings;

/** The loyalty module of the CMS configuration ("moduleMap" / "loyalty"). */
public class LoyaltySettings implements ILoyaltyCmsSettings {
}

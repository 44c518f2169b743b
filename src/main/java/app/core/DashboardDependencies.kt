package app.core

import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider

/**
 * What the loyalty dashboard is built from: the loyalty API client, the profile (whose id is the
 * party id), the loyalty CMS settings and the home screen's intents.
 */
class DashboardDependencies(val repository: LoyaltyApiService, val dataManager: ProfileService,
                            val settingsService: ILoyaltyCmsSettingsProvider, val builderHolder: HomeBuilder,
                            val configService: ILoyaltyCmsSettingsProvider)

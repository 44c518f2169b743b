package app.core

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream

/** Injects the home router's cloud jobs and hands out their data manager and stream. */
interface HomeGatewayComponent {
    fun inject(useCase: DeleteTimeRuleUseCase)

    fun inject(useCase: HomeInternetUseCase)

    fun inject(useCase: DeviceRuleUseCase)

    fun inject(useCase: TimeRuleUseCase)

    fun hgwDataManager(): HgwDataManager

    /** The router dashboard: the router area's builder and the texts. */
    fun inject(fragment: com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment)

    /** The setup's success screen: its base fields, and the component that gives it its presenter. */
    fun inject(activity: com.meldalio.oneapp.homegateway.components.hgwdashboard.setupsuccess.SetupSuccessActivity)

    fun homeGatewayV2Stream(): IHomeGatewayV2Stream
}

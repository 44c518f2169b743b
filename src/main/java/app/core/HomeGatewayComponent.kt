package app.core

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream

/** Injects the home router's cloud jobs and hands out their data manager and stream. */
interface HomeGatewayComponent {
    fun inject(useCase: DeleteTimeRuleUseCase)

    fun inject(useCase: HomeInternetUseCase)

    fun inject(useCase: DeviceRuleUseCase)

    fun inject(useCase: TimeRuleUseCase)

    fun hgwDataManager(): HgwDataManager

    fun homeGatewayV2Stream(): IHomeGatewayV2Stream
}

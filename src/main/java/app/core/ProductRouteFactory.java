package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

/**
 * Router for the OTP step, used by CallListOtpPresenter.onOtpVerified. createRoute builds the next
 * BottomSheetFragment with the static ServiceBuilder.createOtpRoute from the Pin and product.
 */
public final class ProductRouteFactory extends BaseRouter implements CallListContract.CallListRouter {
    protected ServiceBuilder routeFactory;

    public ProductRouteFactory(Context context, ServiceBuilder serviceBuilder) {
        super(context);
        this.routeFactory = serviceBuilder;
    }

    @Override // app.core.CallListContract.CallListRouter
    public final BottomSheetFragment createRoute(Pin pin, DetailedProduct detailedProduct) {
        return ServiceBuilder.createOtpRoute(pin, detailedProduct);
    }
}

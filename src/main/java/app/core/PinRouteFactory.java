package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

/**
 * Router for the PIN step. createRoute builds the next BottomSheetFragment with the static
 * ServiceBuilder.createPinRoute from the given Pin and product; the routeFactory instance is not
 * used for this.
 */
public final class PinRouteFactory extends BaseRouter implements CallListPinContract.Router {
    protected ServiceBuilder routeFactory;

    public PinRouteFactory(Context context, ServiceBuilder serviceBuilder) {
        super(context);
        this.routeFactory = serviceBuilder;
    }

    @Override // app.core.CallListPinContract.Router
    public final BottomSheetFragment createRoute(Pin pin, DetailedProduct detailedProduct) {
        return ServiceBuilder.createPinRoute(pin, detailedProduct);
    }
}

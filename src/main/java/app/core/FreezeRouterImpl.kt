/*
 * Opens the freeze status screen by asking the service builder for an intent with the expected
 * date, product and freeze state, then starting that intent from the router's context.
 */
package app.core

import android.content.Context
import app.core.FreezeContracts.FreezeRouter
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import org.joda.time.DateTime

class FreezeRouterImpl(context: Context, private var mServiceBuilder: ServiceBuilder) : BaseRouter(context), FreezeRouter {

    override fun openOrderResult(expectedDate: DateTime?, product: DetailedProduct, freezeState: FreezeState) {
        val intent = mServiceBuilder.provideServiceStatusIntent(mContext, expectedDate, product, freezeState, null, null)
        mContext.startActivity(intent)
    }
}

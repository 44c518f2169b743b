/*
 * Router for the slave SIM list that opens a chosen instance in a full bottom sheet built by
 * ServiceBuilder.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;

public final class SlaveSimInstanceRouter extends BaseRouter implements SlaveSimContract.Router {
    private final ServiceBuilder builder;

    public SlaveSimInstanceRouter(Context context, ServiceBuilder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public void openInstanceSheet(InstanceService instanceService, BaseFragment<SlaveSimContract.Presenter> hostFragment) {
        // The host fragment is passed to buildInstanceSheet ahead of the instance.
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.buildInstanceSheet(hostFragment, instanceService));

    }
}

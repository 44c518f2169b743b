/*
 * Packs the Pin and the product as Serializable extras under the keys PIN and PRODUCT. They go
 * into a fragment stack with a single entry naming CallListScreen, which is handed to the hosting
 * activity. mContext must be a BaseActivity, or the cast fails with ClassCastException.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.data.entity.FragmentInfo;
import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import java.util.Stack;

/** Opens the call list, in the screen's sheet, as the service hub opens it (PIN, PRODUCT). */
public class VerifyOtpRouter extends BaseRouter implements VerifyOtpContract.Router {

    protected final ActivityComponent component;

    public VerifyOtpRouter(Context context, ActivityComponent component) {
        super(context);
        this.component = component;
    }

    @Override
    public void openCallList(Pin pin, DetailedProduct product) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PIN", pin);
        bundle.putSerializable("PRODUCT", product);
        // A one-entry stack, so the call list is the only fragment opened by this call.
        Stack<FragmentInfo> stack = new Stack<>();
        stack.add(new FragmentInfo(CallListScreen.class.getName(), bundle));
        ((BaseActivity<?>) mContext).openFragmentStack(stack);
    }
}

/*
 * Click listener that forwards any click on its view to the activity's static handleSubmit,
 * passing the activity it was created with.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.connectservice.enterpin.BaseEnterPinActivity;

public final class EnterPinClickListener implements View.OnClickListener {

    private final BaseEnterPinActivity activity;

    public EnterPinClickListener(BaseEnterPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseEnterPinActivity.handleSubmit(activity);
    }
}

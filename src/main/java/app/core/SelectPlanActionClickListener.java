/*
 * Click listener for the plan screen's action. Every click, whichever view it comes from, calls
 * SelectPlanView.onActionClick on the captured view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.selectplan.SelectPlanView;

public final class SelectPlanActionClickListener implements View.OnClickListener {
    private final SelectPlanView selectPlanView;

    public SelectPlanActionClickListener(SelectPlanView selectPlanView) {
        this.selectPlanView = selectPlanView;
    }

    @Override
    public final void onClick(View view) {
        SelectPlanView.onActionClick(this.selectPlanView);
    }
}

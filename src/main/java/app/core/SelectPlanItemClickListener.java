/*
 * Click listener bound to one plan id. Each click calls SelectPlanView.onItemClick with the
 * captured view and that id and ignores the clicked view, so one instance serves a single item.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.selectplan.SelectPlanView;

public final class SelectPlanItemClickListener implements View.OnClickListener {
    private final SelectPlanView selectPlanView;
    private final String planId;

    public SelectPlanItemClickListener(SelectPlanView selectPlanView, String planId) {
        this.selectPlanView = selectPlanView;
        this.planId = planId;
    }

    @Override
    public final void onClick(View view) {
        SelectPlanView.onItemClick(this.selectPlanView, this.planId);
    }
}

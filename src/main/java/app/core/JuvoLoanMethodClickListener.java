/*
 * Click listener bound to one JuvoLoanMethodView; every click calls that class's static
 * onCardClicked with the stored card view and ignores the View passed in.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.juvoloancard.JuvoLoanMethodView;

public final class JuvoLoanMethodClickListener implements View.OnClickListener {
    private final JuvoLoanMethodView cardView;

    public JuvoLoanMethodClickListener(JuvoLoanMethodView juvoLoanMethodView) {
        this.cardView = juvoLoanMethodView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JuvoLoanMethodView.onCardClicked(this.cardView);
    }
}

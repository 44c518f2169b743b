/*
 * Click listener built for one list item; each click calls JuvoLoanListItemView's static
 * onItemClicked with that stored item, not with the clicked View.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.juvoloanlistitem.JuvoLoanListItemView;

public final class JuvoLoanListItemClickListener implements View.OnClickListener {
    private final JuvoLoanListItemView listItemView;

    public JuvoLoanListItemClickListener(JuvoLoanListItemView juvoLoanListItemView) {
        this.listItemView = juvoLoanListItemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JuvoLoanListItemView.onItemClicked(this.listItemView);
    }
}

/*
 * Forwards a click to EditContactFragment.onButtonClicked for the held fragment; the clicked view
 * itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact.EditContactFragment;

public final class EditContactClickListener implements View.OnClickListener {

    private final EditContactFragment fragment;

    public EditContactClickListener(final EditContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        EditContactFragment.onButtonClicked(this.fragment);
    }
}

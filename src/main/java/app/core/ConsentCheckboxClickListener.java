/*
 * Click listener holding one AppCheckbox; a click calls ConsentCheckboxPresenter.onCheckboxClicked
 * with that checkbox, not with the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;

final class ConsentCheckboxClickListener implements View.OnClickListener {
    private final AppCheckbox checkbox;

    public ConsentCheckboxClickListener(AppCheckbox appCheckbox) {
        this.checkbox = appCheckbox;
    }

    @Override
    public final void onClick(View view) {
        ConsentCheckboxPresenter.onCheckboxClicked(this.checkbox);
    }
}

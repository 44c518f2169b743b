package app;

import android.view.View;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;

/** Shows an option row's additional label while its additional input has the focus. */
public final class AdditionalInputFocusListener implements View.OnFocusChangeListener {

    private final NotificationOptionItem item;

    public AdditionalInputFocusListener(NotificationOptionItem item) {
        this.item = item;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        NotificationOptionItem.updateAdditionalLabelVisibility(item, hasFocus);
    }
}

/*
 * Click listener for one row of the settings and profile list. On a click it reads the row's
 * SettingsCategory and calls the matching navigator callback, fetching the navigator through a
 * per-category static getter on SettingsAndProfileActivity. Rows that are not SettingItem, rows
 * with no category and categories without a case do nothing.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileActivity;

import app.core.SettingsAndProfileContract.SettingsAndProfileNavigator;

public final class SettingsItemClickListener implements View.OnClickListener {
    private final ListItem item;
    private final SettingsAndProfileActivity.ItemHandler view;

    public SettingsItemClickListener(SettingsAndProfileActivity.ItemHandler itemHandler, ListItem listItem) {
        this.view = itemHandler;
        this.item = listItem;
    }

    @Override
    public final void onClick(View view) {
        SettingsAndProfileActivity.ItemHandler itemHandler = this.view;
        ListItem listItem = this.item;
        // Only SettingItem rows are read; their getData() is cast to SettingsCategory, and other
        // data would fail that cast with ClassCastException.
        if (listItem instanceof SettingItem) {
            SettingsCategory settingsCategory = (SettingsCategory) listItem.getData();
            // The null check is needed because a switch on a null enum throws
            // NullPointerException.
            if (settingsCategory != null) {
                // Example: a LANGUAGE row fetches the language presenter from the activity and
                // calls onLanguageClicked(). A category with no case reaches default, and nothing
                // happens.
                switch (settingsCategory) {
                    case SERVICE_AND_BILLING:
                        ((SettingsAndProfileNavigator) SettingsAndProfileActivity.getServiceAndBillingPresenter(itemHandler.activity)).onServiceAndBillingClicked();
                        return;
                    case PAYMENT_METHODS:
                        ((SettingsAndProfileNavigator) SettingsAndProfileActivity.getPaymentMethodsPresenter(itemHandler.activity)).onPaymentMethodsClicked();
                        return;
                    case NOTIFICATIONS_AND_CONSENTS:
                        ((SettingsAndProfileNavigator) SettingsAndProfileActivity.getNotificationsPresenter(itemHandler.activity)).onNotificationsAndConsentsClicked();
                        return;
                    case SECURITY:
                        ((SettingsAndProfileNavigator) SettingsAndProfileActivity.getSecurityPresenter(itemHandler.activity)).onSecurityClicked();
                        return;
                    case LEGAL_DOCUMENTS:
                        ((SettingsAndProfileNavigator) SettingsAndProfileActivity.getLegalDocumentsPresenter(itemHandler.activity)).onLegalDocumentsClicked();
                        return;
                    case LANGUAGE:
                        ((SettingsAndProfileNavigator) SettingsAndProfileActivity.getLanguagePresenter(itemHandler.activity)).onLanguageClicked();
                        return;
                    case SEND_FEEDBACK:
                        ((SettingsAndProfileNavigator) SettingsAndProfileActivity.getSendFeedbackPresenter(itemHandler.activity)).onSendFeedbackClicked();
                        return;
                    case RATING:
                        ((SettingsAndProfileNavigator) SettingsAndProfileActivity.getRatingPresenter(itemHandler.activity)).onRatingClicked();
                        return;
                    case COLOR_THEME:
                        ((SettingsAndProfileNavigator) SettingsAndProfileActivity.getColorThemePresenter(itemHandler.activity)).onColorThemeClicked();
                        // Here break ends the same way as return, since nothing follows the
                        // switch.
                        break;
                    default:
                        break;
                }
            }
        }
    }
}

/*
 * View contract for a screen with a help button, a way to show a message, and a progress indicator
 * to hide.
 */
package app.core;

import android.view.View;

public interface HelpScreen {

    void setHelpButton(View v);

    void showMessage(String string);

    void hideProgress();

}

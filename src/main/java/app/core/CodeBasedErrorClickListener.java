/*
 * Forwards a click to CodeBasedErrorScreen.onActionClick for the screen captured at construction.
 * The clicked view itself is not passed on.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;

public final class CodeBasedErrorClickListener implements View.OnClickListener {
    private final CodeBasedErrorScreen screen;

    public CodeBasedErrorClickListener(CodeBasedErrorScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        CodeBasedErrorScreen.onActionClick(screen);
    }
}

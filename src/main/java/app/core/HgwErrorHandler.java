package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.homegateway.components.errorfeedback.HgwErrorFeedbackActivity;

/**
 * Shows a failed router call on the router's error screen, which picks its message from the
 * error (wrong password, router not found, no answer).
 */
public final class HgwErrorHandler {

    public static final String EXTRA_THROWABLE = "BaseErrorActivity.Throwable";
    public static final String EXTRA_ERROR_TEXT = "Extra.ErrorText";

    public void handle(Context context, Throwable error) {
        Logger.error(error);
        Intent intent = new Intent(context, HgwErrorFeedbackActivity.class)
                .putExtra(EXTRA_THROWABLE, error)
                .putExtra(EXTRA_ERROR_TEXT, error.getMessage());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

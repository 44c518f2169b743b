/*
 * Error handler that uses HttpErrorFilter as its superclass filter and opens
 * SharedServiceErrorFeedbackActivity through an ErrorActivityLauncher. showError sends command 1
 * with the subject identifier, the throwable and the service name given at construction, plus a
 * mapped error-class subject identifier when the activity supplies one. showFallback sends command
 * 2 only. The inherited filter is then handed to the launcher.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.service.components.removesharedserviceerrorfeedback.SharedServiceErrorFeedbackActivity;

public final class SharedServiceErrorHandler<T> extends BaseErrorObservable<T> {

    /**
     * Captured by the anonymous callback and sent as Param.ServiceLabel with every error intent;
     * it holds null if the constructor received null.
     */
    private final String serviceLabel;

    public SharedServiceErrorHandler(Context context, String serviceName) {
        super(null, HttpErrorFilter.INSTANCE);
        this.serviceLabel = serviceName;
        launcher = new ErrorActivityLauncher(context, new ErrorActivityLauncher.ErrorActivityCallback() {
            @Override
            public void showError(Context context, String subjectIdentifier, Throwable exception, ErrorResult<Object> result) {
                Intent errorIntent = new Intent(context, SharedServiceErrorFeedbackActivity.class)
                        .putExtra("BaseErrorActivity.Command", 1)
                        .putExtra("BaseErrorActivity.SubjectIdentifier", subjectIdentifier)
                        .putExtra("BaseErrorActivity.Throwable", exception);
                errorIntent.putExtra("Param.ServiceLabel", serviceLabel);
                // The context must be a BaseActivity, otherwise this cast throws
                // ClassCastException.
                BaseActivity activity = (BaseActivity) context;
                if (activity.getErrorClassPublishSubject() != null) {
                    if (SubjectIdentifierMapper.instance == null) {
                        SubjectIdentifierMapper.instance = new SubjectIdentifierMapper();
                    }
                    errorIntent.putExtra("BaseErrorActivity.ErrorClassSubjectIdentifier", SubjectIdentifierMapper.instance.map(activity.getErrorClassPublishSubject()));
                }
                context.startActivity(errorIntent);
            }

            @Override
            public void showFallback(Context context) {
                Intent feedbackIntent = new Intent(context, SharedServiceErrorFeedbackActivity.class);
                feedbackIntent.putExtra("BaseErrorActivity.Command", 2);
                context.startActivity(feedbackIntent);
            }
        });
        // Runs after launcher is assigned above, so the call reaches the new launcher.
        launcher.setErrorFilter(errorFilter);
    }
}

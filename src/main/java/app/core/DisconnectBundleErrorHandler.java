/*
 * Error handler built on DisconnectBundleErrorFilter that opens DisconnectBundleErrorActivity for
 * the failures it handles. The constructor creates an ErrorActivityLauncher whose callback turns a
 * failure into an Intent. showError sends command 1 with the subject identifier, the throwable and
 * any failed service names, plus a mapped error-class subject identifier when the activity has
 * one. showFallback sends command 2 with no other extras. Finally the inherited error filter is
 * handed to the launcher.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity;
import com.meldalio.oneapp.service.utils.DisconnectBundleException;

import java.util.ArrayList;
import java.util.List;

/**
 * An error handler which displays disconnect bundle errors.
 *
 * @param <T> the value type of the base handler
 */
public final class DisconnectBundleErrorHandler<T> extends BaseErrorObservable<T> {

    /**
     * Creates a new {@link DisconnectBundleErrorHandler}.
     *
     * @param context a context used to display the error
     */
    public DisconnectBundleErrorHandler(Context context) {
        super(null, DisconnectBundleErrorFilter.INSTANCE);
        launcher = new ErrorActivityLauncher(context, new ErrorActivityLauncher.ErrorActivityCallback() {
            @Override
            public void showError(Context context, String subjectIdentifier, Throwable exception, ErrorResult<Object> result) {
                Intent errorIntent = new Intent(context, DisconnectBundleErrorActivity.class)
                        .putExtra("BaseErrorActivity.Command", 1)
                        .putExtra("BaseErrorActivity.SubjectIdentifier", subjectIdentifier)
                        .putExtra("BaseErrorActivity.Throwable", exception);
                if (exception instanceof DisconnectBundleException) {
                    // A null failedServiceNames list becomes an empty one, so the activity always
                    // gets this extra for this exception type.
                    List<String> full = ((DisconnectBundleException) exception).failedServiceNames == null
                            ? new ArrayList<>()
                            : ((DisconnectBundleException) exception).failedServiceNames;

                    // Copying into an ArrayList selects Intent's Serializable putExtra overload,
                    // which the List interface type would not match.
                    errorIntent.putExtra("PARAM_FAILED_SERVICE_NAME_LIST", new ArrayList<>(full));
                }
                // Precondition: the context must be a BaseActivity, or this cast throws
                // ClassCastException.
                BaseActivity activity = (BaseActivity) context;
                if (activity.getErrorClassPublishSubject() != null) {
                    // Lazily creates the shared SubjectIdentifierMapper the first time it is
                    // needed here.
                    if (SubjectIdentifierMapper.instance == null) {
                        SubjectIdentifierMapper.instance = new SubjectIdentifierMapper();
                    }
                    errorIntent.putExtra("BaseErrorActivity.ErrorClassSubjectIdentifier",
                            SubjectIdentifierMapper.instance.map(activity.getErrorClassPublishSubject()));
                }
                context.startActivity(errorIntent);
            }

            @Override
            public void showFallback(Context context) {
                Intent feedbackIntent = new Intent(context, DisconnectBundleErrorActivity.class);
                feedbackIntent.putExtra("BaseErrorActivity.Command", 2);
                context.startActivity(feedbackIntent);
            }
        });
        launcher.setErrorFilter(errorFilter);
    }
}

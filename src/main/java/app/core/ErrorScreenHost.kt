/*
 * Builds an error observable whose launcher opens CodeBasedErrorScreen and whose matcher is
 * ValidationErrorFilter. launch sends command 1 with the subject id, the throwable and fixed
 * flags, and registers a back-button callback. If the activity has an error-class subject, launch
 * also adds that subject's mapped identifier, then starts the screen for a result. closeHost sends
 * command 2 to the same screen class with no other extras.
 */
package app.core

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen

class ErrorScreenHost<T>(context: Context) : BaseErrorObservable<T>(
    ErrorActivityLauncher(
        context,
        object : ErrorActivityCallback {
            private val screenClass: Class<*> = CodeBasedErrorScreen::class.java
            private val retryable = false
            private val useIntentFactory = true
            /**
             * Non-null here, so launch always registers the callback with the registry and passes
             * the returned identifier to the screen.
             */
            private val backButtonAction: BackButtonAction? = BackButtonAction("Action.CloseHost")

            override fun launch(
                context: Context,
                subjectIdentifier: String?,
                throwable: Throwable,
                callback: Callback<Any>
            ) {
                val intent = Intent(context, screenClass).apply {
                    putExtra("BaseErrorActivity.Command", 1)
                    putExtra("BaseErrorActivity.SubjectIdentifier", subjectIdentifier)
                    putExtra("BaseErrorActivity.Throwable", throwable)
                    putExtra("BaseErrorActivity.Retryable", retryable)
                    putExtra("Param.UseIntentFactory", useIntentFactory)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                backButtonAction?.let { backButtonAction1 ->
                    intent.putExtra(
                        "BaseErrorActivity.BackButtonCallbackIdentifier",
                        ErrorCallbackRegistry.getInstance()
                            .register(BaseActivity.fromContext(context), callback, backButtonAction1)
                    )
                }

                // The context must be a BaseActivity; any other context fails this cast with
                // ClassCastException, after the registry call above has already run.
                val baseActivity = context as BaseActivity
                baseActivity.errorClassPublishSubject?.let {
                    intent.putExtra(
                        "BaseErrorActivity.ErrorClassSubjectIdentifier",
                        SubjectIdentifierMapper.getInstance().map(it)
                    )
                }

                // The result returns to this activity's onActivityResult with request code 31.
                baseActivity.startActivityForResult(intent, 31
                )
            }

            override fun closeHost(context: Context) {
                val intent = Intent(context, screenClass).apply {
                    putExtra("BaseErrorActivity.Command", 2)
                }
                context.startActivity(intent)
            }
        }
    ),
    ValidationErrorFilter
) {
    companion object ErrorScreenFactory
}

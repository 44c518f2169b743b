/*
 * Builds the confirmation text shown after ebill setup. onCreate reads the notification options
 * from the view and picks out those of type DO_NOT_NOTIFY synchronously with RxJava. When options
 * exist and none opt out, it formats one localized label per option into the summary; otherwise
 * only the summary is used. The text goes to the view through setError, followed by a fixed hint,
 * and the Next action finishes the view.
 */
package app.core;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.core.api.exception.RetrofitException;

import java.util.List;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class EbillSuccessFeedbackPresenter extends AbstractInputPresenter<EbillSuccessFeedbackContract.EbillNotificationView, EbillSuccessFeedbackContract.EbillNotificationNavigator, BaseInteractor<?>> implements EbillNotificationScreen {
    private final LanguageService resourceProvider;

    public EbillSuccessFeedbackPresenter(EbillSuccessFeedbackContract.EbillNotificationView ebillNotificationView, EbillSuccessFeedbackContract.EbillNotificationNavigator ebillNotificationNavigator, LanguageService languageService) {
        super(ebillNotificationView, ebillNotificationNavigator);
        this.resourceProvider = languageService;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        List<EbillNotificationOption> options = this.mView.getNotificationOptions();
        // With no options list, neither the message nor the hint is set.
        if (options == null) {
            return;
        }
        // Collects the options that opt out of notifications
        Observable optionsObservable = Observable.fromIterable(options);
        DoNotNotifyPredicate predicate = DoNotNotifyPredicate.INSTANCE;
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        Observable filtered = new ObservableFilter<>(optionsObservable, predicate);
        Observable filteredHooked = RxJavaPlugins.onAssembly(filtered);
        ObjectHelper.verifyPositive(16, "capacityHint");
        Single listSingle = new ObservableToList<>(filteredHooked);
        // The chain has no scheduler, so blockingGet returns the collected list on the calling
        // thread without waiting.
        List doNotNotifyOptions = (List) (RxJavaPlugins.onAssembly(listSingle)).blockingGet();
        CharSequence message;
        // An empty list or any DO_NOT_NOTIFY option selects the plain summary; for example, EMAIL
        // plus DO_NOT_NOTIFY gives no option labels.
        if (!options.isEmpty() && (doNotNotifyOptions == null || doNotNotifyOptions.isEmpty())) {
            // One label per option in list order; this branch runs only without DO_NOT_NOTIFY
            // options, so the switch never sees that type.
            CharSequence[] optionLabels = new CharSequence[options.size()];
            for (int i = 0; i < options.size(); i++) {
                EbillNotificationOption ebillNotificationOption = options.get(i);
                int labelRes;
                switch (ebillNotificationOption.getType()) {
                    case EMAIL:
                        labelRes = BillingResources.Strings.ebill_option_email;
                        break;
                    case PUSH_NOTIFICATION:
                        labelRes = BillingResources.Strings.ebill_option_push_notification;
                        break;
                    case SMS:
                        labelRes = BillingResources.Strings.ebill_option_sms;
                        break;
                    default:
                        // Any type besides the three listed ends onCreate with this exception.
                        throw new IllegalArgumentException("Not supported Ebill notification option type: " + ebillNotificationOption.getType());
                }
                // The option's value fills the label's format argument.
                optionLabels[i] = this.resourceProvider.getString(labelRes, ebillNotificationOption.getValue());
            }
            // The view joins the labels, and the joined text follows the summary in the
            // summary-with-options string.
            message = this.resourceProvider.getString(BillingResources.Strings.ebill_notification_summary_with_options, this.mView.getSummary(), this.mView.joinOptionLabels(optionLabels));
        } else {
            message = this.resourceProvider.getString(BillingResources.Strings.ebill_notification_summary, this.mView.getSummary());
        }
        this.mView.setError(message);
        this.mView.setHint(this.resourceProvider.getString(BillingResources.Strings.ebill_notification_hint, new Object[0]));
    }

    @Override
    public final void onNextClicked() {
        this.mView.finish();
    }

    @Override
    public final String getErrorMessage(Throwable th) {
        // Same mapping as the other presenters here: the message, or an empty string, for a
        // RetrofitException with an error, and null otherwise.
        if ((th instanceof RetrofitException) && ((RetrofitException) th).error != null) {
            String message = ((RetrofitException) th).error.getMessage();
            if (message == null || message.isEmpty()) {
                message = "";
            } else {
                message = ((RetrofitException) th).error.getMessage();
            }
            return message;
        }
        return null;
    }
}

/*
 * Declares the ebill notification screen's view, which supplies the summary, the chosen options
 * and a way to join option labels, and a navigator adding nothing to ScreenRouter.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;

import java.util.List;

public final class EbillSuccessFeedbackContract {
    public interface EbillNotificationView extends InputContracts.InputView<EbillNotificationScreen> {
        String getSummary();

        void finish();

        List<EbillNotificationOption> getNotificationOptions();

        CharSequence joinOptionLabels(CharSequence[] charSequenceArr);
    }

    public interface EbillNotificationNavigator extends ScreenRouter {
    }
}

package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.core.widgets.SubmitButton;

/**
 * MVP contract of the web cache setting screen: a required URL field, its submit button and the
 * switch that turns the web cache on or off.
 */
public final class WebCacheSettingContract {

    private WebCacheSettingContract() {
    }

    public interface WebCacheSettingView extends MvpView<WebCacheSettingPresenterContract> {

        /**
         * Adds an input field with the label, hint and initial value, and hands it out.
         */
        ConsentField<String> addInputField(CharSequence label, CharSequence hint, String value);

        SubmitButton getSubmitButton();

        CompoundButton getEnabledSwitch();
    }

    public interface WebCacheSettingRouter extends MvpRouter {
    }

    /**
     * Keeps whether the web cache is on and the URL it loads from.
     */
    public interface WebCacheSettingInteractor extends BaseInteractor<WebCacheSettingPresenterContract> {

        boolean isEnabled();

        void setEnabled(boolean enabled);

        void setUrl(String url);
    }
}

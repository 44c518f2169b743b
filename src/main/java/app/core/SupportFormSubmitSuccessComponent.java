/*
 * The injection entry point that fills the ticket-sent screen's dependencies.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.components.supportformsubmitsuccess.SupportFormSubmitSuccessActivity;

public interface SupportFormSubmitSuccessComponent {
    void inject(SupportFormSubmitSuccessActivity activity);
}

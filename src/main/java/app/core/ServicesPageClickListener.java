/*
 * Forwards every click to ServicesPage.handlePrimaryClick with the page stored at construction.
 * The clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.landing.ServicesPage;

public final class ServicesPageClickListener implements View.OnClickListener {

    private final ServicesPage page;

    public ServicesPageClickListener(final ServicesPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        ServicesPage.handlePrimaryClick(this.page);
    }
}

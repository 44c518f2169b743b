/*
 * Consent screen that shows a title, a subtitle and a block of links, all taken from public fields
 * that must be filled before the view is created.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;

import java.util.List;

public final class ConsentLinksFragment extends OnboardingBaseFragment {
    public String title;
    public List<String> linkLabels;
    public String subtitle;
    public List<String> linkUrls;

    /**
     * Application-level injection runs first; the second call casts mBuilder to
     * PresenterComponentBuilder, so mBuilder must already hold one.
     */
    @Override
    public final void initPresenter() {
        ((ApplicationComponent) ServiceLocator.getComponent()).inject(this);
        ((PresenterComponentBuilder) this.mBuilder).inject(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        String titleText = this.title;
        // A null or empty title hides the title view, which then takes no space.
        if (TextUtils.isEmpty(titleText)) {
            this.mSetupPageTitle.setVisibility(View.GONE);
        } else {
            this.mSetupPageTitle.setText(titleText);
        }
        setSubtitle(this.subtitle);
        // URLs and labels travel as two separate lists, URLs first; the view the formatter returns
        // is appended to mLinksLayout.
        List<String> urls = this.linkUrls;
        List<String> labels = this.linkLabels;
        this.mLinksLayout.addView(this.htmlFormatter.format(urls, labels));
    }
}

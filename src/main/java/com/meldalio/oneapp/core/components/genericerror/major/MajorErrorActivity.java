/*
 * Shows the "major" variant of the generic error screen, with localized text looked up by MAJOR_*
 * keys. initPresenter injects dependencies and then installs a ForwardPresenter. That presenter is
 * built from this view, a StartRouter over the view context and the builder's intent provider, and
 * the builder's repository. onCreate dereferences mPresenter right after base setup to load data,
 * so the presenter must already be installed by then. It then wires the retry button and calls
 * setupRetry. Both the retry button and the system back key call the presenter's onRetry2.
 */
package com.meldalio.oneapp.core.components.genericerror.major;

import android.os.Bundle;

import com.meldalio.oneapp.core.components.genericerror.BaseGenericErrorActivity;

import app.core.AlertDisplay;
import app.core.ContextualHelpSheetFactory;
import app.core.ForwardContracts;
import app.core.ForwardPresenter;
import app.core.MajorErrorClickListener;
import app.core.CoreScreenResourceIds;
import app.core.ServiceLocator;
import app.core.StartRouter;

public class MajorErrorActivity extends BaseGenericErrorActivity<ForwardContracts.ForwardView> implements ForwardContracts.ForwardViewProvider {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is used here, so base setup must already have installed it.
        mPresenter.loadData();
        mCardRetryButton.setOnClickListener(new MajorErrorClickListener(this));
        setupRetry();
    }

    @Override
    public final CharSequence getTitleText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.MAJOR_TITLE);
    }

    @Override
    public final CharSequence getMessageText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.MAJOR_MESSAGE);
    }

    @Override
    public final CharSequence getSubtitleText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.MAJOR_SUBTITLE);
    }

    @Override
    public final CharSequence getButtonText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.MAJOR_BUTTON);
    }

    @Override
    public final CharSequence getHintText() {
        // Reuses the button string key, so the hint matches the button label.
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.MAJOR_BUTTON);
    }

    @Override
    public void initPresenter() {
        ((AlertDisplay) ServiceLocator.getComponent()).inject(this);
        // Read after injection so the builder's intent provider and repository are populated.
        ContextualHelpSheetFactory mCoreBuilder = this.mCoreBuilder;
        // The repository is resolved with get() once, when the presenter is constructed.
        setPresenter(new ForwardPresenter(this, new StartRouter(getViewContext(), mCoreBuilder.intentProvider), mCoreBuilder.repository.get()));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen; the press is treated as a retry.
        mPresenter.onRetry2();
    }

    // Invoked by the retry button's click listener.
    public static void retry(MajorErrorActivity activity) {
        // Same presenter call as a back press.
        activity.mPresenter.onRetry2();
    }
}

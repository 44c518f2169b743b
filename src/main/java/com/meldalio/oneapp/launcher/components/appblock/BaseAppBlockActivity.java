/*
 * Base screen for app-block activities. It reads its description text from the launching intent
 * under ARG_DESCRIPTION and renders that HTML into the mDescription view with HtmlSpanner.
 * mDescription is assigned by BaseAppBlockActivity_ViewBinding, so the view must be bound before
 * setDescription runs.
 */
package com.meldalio.oneapp.launcher.components.appblock;

import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannedString;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import app.core.AppBlockContract;
import app.core.AppBlockPresenter;
import javax.inject.Inject;
import app.core.LauncherBuilder;

public abstract class BaseAppBlockActivity<P extends AppBlockPresenter> extends BaseActivity<P>
        implements AppBlockContract.View<P> {
    private static final String ARG_DESCRIPTION = "BaseAppBlockActivity.ARG_DESCRIPTION";

    @BindView
    protected TextView mDescription;

    @Inject
    public LauncherBuilder mLauncherBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final String getDescription() {
        return getIntent().getStringExtra(ARG_DESCRIPTION);
    }

    @Override
    public final void setDescription(String description) {
        // The text starts empty, so a null description still sets the view, only to blank text.
        Spanned desc = new SpannedString("");
        if (description != null) {
            HtmlSpanner htmlSpanner = new HtmlSpanner();
            desc = htmlSpanner.fromHtml(description);
        }
        mDescription.setText(desc);
    }
}

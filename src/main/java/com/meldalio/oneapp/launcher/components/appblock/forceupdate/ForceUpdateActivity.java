/*
 * Force-update screen. It sets its layout, attaches itself to the presenter taken from
 * ServiceLocator, registers with LauncherBuilder and passes update button clicks to the presenter.
 * The title and link come from intent extras under ARG_TITLE and ARG_LINK, so they are null when
 * the launching intent left them out. Each lifecycle override reports its event to Callback before
 * it calls the superclass.
 */
package com.meldalio.oneapp.launcher.components.appblock.forceupdate;

import android.os.Bundle;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import app.core.R;
import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockActivity;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ServiceLocator;
import app.core.ForceUpdateContract;
import app.core.ForceUpdatePresenter;
import app.core.LauncherBuilder;

public class ForceUpdateActivity extends BaseAppBlockActivity<ForceUpdateContract.Presenter>
        implements ForceUpdateContract.View {
    private static final String ARG_TITLE = "ForceUpdateActivity.ARG_TITLE";
    private static final String ARG_LINK = "ForceUpdateActivity.ARG_LINK";

    @BindView
    protected AppButton mUpdateButton;

    @Override
    public void setView() {
        setContentView(R.layout.activity_appblock_forced_update);
    }

    @Override
    public void initPresenter() {
        ((ForceUpdatePresenter) ServiceLocator.getComponent()).attachView(this);
        LauncherBuilder.register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Only ForceUpdateActivity_ViewBinding assigns mUpdateButton, so the button must be bound
        // by the time super.onCreate returns, or this line throws NullPointerException.
        mUpdateButton.setOnClickListener(v -> mPresenter.onUpdateClicked());
    }

    @Override
    public final String getLink() {
        return getIntent().getStringExtra(ARG_LINK);
    }

    @Override
    public final String getTitleText() {
        return getIntent().getStringExtra(ARG_TITLE);
    }

    @Override
    public final void setButtonText(String buttonText) {
        // Null or empty text keeps whatever label the layout already gave the button.
        if (buttonText == null || buttonText.isEmpty()) {
            return;
        }
        mUpdateButton.setText(buttonText);
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}

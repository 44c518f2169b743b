/*
 * Acts as the startup host. initPresenter only injects this activity, and setView inflates the
 * launcher layout and fills the splash views. The StartupHost methods give the startup logic its
 * levers: splash on or off, recreate, restart, dialogs and opening the first screen. The next
 * screen is named by class-name strings, so this class has no compile-time reference to login or
 * home. Each lifecycle override passes the activity to the matching Callback method before calling
 * super.
 */
package com.meldalio.oneapp.launcher;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.base.BaseDialogFragment;

import app.core.LauncherComponent;
import app.core.R;
import app.core.ServiceLocator;
import app.core.StartupContract;

/**
 * The launcher: shows the splash while the start loads the app and CMS configuration, then hands
 * over to the screen the start chose.
 */
public class LauncherActivity extends BaseActivity<StartupContract.StartupView> implements StartupContract.StartupHost {

    /**
     * Used with Intent.setClassName, so a wrong or renamed class shows up only at run time, when
     * startActivity throws ActivityNotFoundException.
     */
    private static final String LOGIN_SCREEN = "com.meldalio.oneapp.auth.components.login.LoginActivity";
    private static final String HOME_SCREEN = "com.meldalio.oneapp.home.components.home.HomeActivity";

    private View mSplash;
    private TextView mStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        ((LauncherComponent) ServiceLocator.getComponent()).inject(this);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_launcher);
        initViews();
    }

    @Override
    public void initViews() {
        mSplash = findViewById(R.id.launcher_splash);
        mStatus = findViewById(R.id.launcher_status);
        // The loading text comes from the language service, while getScreenTitle reads the app
        // name straight from resources.
        mStatus.setText(mLanguageService.getString(R.string.startup_loading));
    }

    @Override
    public String getAppVersion() {
        return getEnvironment().getVersion();
    }

    @Override
    public PendingIntent getPendingIntent() {
        // Request code 0 over this launch intent. An existing matching PendingIntent is returned
        // unchanged with its first extras, and FLAG_IMMUTABLE stops the sender from filling in the
        // intent.
        return PendingIntent.getActivity(this, 0, getIntent(), PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.app_name);
    }

    /**
     * Opens the first screen after the start: home for a signed-in user, else the login. A chat
     * notification's pending intent (its back stack: home, then the chat) goes on for a signed-in
     * user instead.
     */
    @Override
    public void onStartScreen() {
        // A missing extra gives null, which skips the chat branch and goes straight to the normal
        // start.
        final PendingIntent chat = getIntent().getParcelableExtra("LauncherActivity.PENDING_INTENT");
        // Here the component is cast to HomeComponent, while initPresenter casts it to
        // LauncherComponent, so the one object has to implement both.
        if (chat != null && ((app.core.HomeComponent) ServiceLocator.getComponent()).isSignedIn()) {
            try {
                chat.send();
                // Returning here means this method starts neither home nor login.
                return;
            } catch (PendingIntent.CanceledException e) {
                // A cancelled intent is only logged, and the method falls through to the normal
                // start.
                app.core.Logger.error(e);
            }
        }
        // The presenter's isAuthenticated picks home or login, a separate check from the
        // isSignedIn that gates the chat intent.
        startActivity(new Intent().setClassName(this, mPresenter.isAuthenticated() ? HOME_SCREEN : LOGIN_SCREEN));
    }

    @Override
    public boolean onNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void recreateUi() {
        recreate();
    }

    @Override
    public void restartApp() {
        // NEW_TASK with CLEAR_TASK removes the whole task and starts a new launcher as its root,
        // so the startup runs again from the beginning.
        startActivity(new Intent(this, LauncherActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void showDialog(BaseDialogFragment dialog) {
        // Tagged with the dialog's simple class name, so dialogs of one class share a tag in the
        // fragment manager.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public void refreshContent() {
        recreate();
    }

    @Override
    public void showSplash() {
        // mSplash is set in initViews, which setView calls; before that, this throws
        // NullPointerException.
        mSplash.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSplash() {
        mSplash.setVisibility(View.GONE);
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

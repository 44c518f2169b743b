/*
 * Runs the screen where the user types a new name for the home gateway, showing the current name
 * and a live count of characters left. initPresenter injects the dependencies and creates the
 * presenter around an interactor bound to the gateway's device serial. onCreate then fills in the
 * current name from the launching intent and sets up the counter. The presenter drives the rename
 * through the View methods, reading the input field and button, and calls finishWithResult to
 * close the screen. Each lifecycle override reports to Callback before handing over to the
 * superclass.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.renamegateway;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;

import app.core.R;

import java.util.HashMap;

import app.core.CharacterCountWatcher;
import app.core.EditTextView;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.RenameGatewayContract;
import app.core.RenameGatewayInteractor;
import app.core.RenameGatewayPresenter;
import javax.inject.Inject;

public class RenameGatewayActivity extends BaseActivity<RenameGatewayContract.Presenter> implements RenameGatewayContract.View {
    @BindView(2131297364)
    AppEditText mGatewayNameInput;
    @BindView(2131298030)
    SubmitButton mRenameGatewayBtn;
    @BindView(2131298406)
    TextView mGatewayCurrentName;
    @BindView(2131298375)
    TextView mCharacterRemainingText;
    /**
     * The injected fields stay null until inject(this) runs in initPresenter, so nothing may read
     * them before that.
     */
    @Inject
    public IHomeGatewayBuilder mBuilder;
    @Inject
    public IGateway mGateway;
    @Inject
    public IHomeGatewayPreferences homeGatewayPreferences;

    @Override
    public void setView() {
        setContentView(2131493058);
    }

    @Override
    public void initPresenter() {
        HomeGatewayComponents components;
        // Injection has to come first because the next lines read mBuilder and mGateway, which
        // this call fills in.
        HomeGatewayInjector.getComponent().inject(this);
        // The cast throws ClassCastException if the injected builder is not a
        // HomeGatewayComponents. Its single gatewayService is handed to both the interactor and
        // the presenter.
        components = (HomeGatewayComponents) this.mBuilder;
        final String deviceSerial = this.mGateway.deviceSerial();
        setPresenter(new RenameGatewayPresenter(this, new RenameGatewayInteractor(deviceSerial, components.gatewayService), components.gatewayService, components.navigationRouter, components.analyticsService));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // getCurrentGatewayName reads the same extra again. If the intent lacks it, the label is
        // given null.
        this.mGatewayCurrentName.setText(this.getIntent().getStringExtra("Extra.CurrentGatewayName"));
        this.mGatewayNameInput.setMaxLength(30);
        // This map is passed to the CharacterCountWatcher and reused by updateCharactersRemaining
        // on every edit, so the key and the limit of 30 here must match that method.
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("number_of_characters", 30);
        // Before anything is typed, the label shows the full allowance of 30.
        this.mCharacterRemainingText.setText(this.mLanguageService.getFormattedString(R.string.homegateway__settings__rename_gateway__characters_remaining, hashMap));
        this.mGatewayNameInput.addTextChangedListener(new CharacterCountWatcher(this, hashMap));
    }

    @Override
    @SuppressLint({ "CheckResult" })
    public void initToolbar() {
        super.initToolbar();
        androidx.appcompat.widget.Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // These calls go through mPresenter, so initPresenter must already have set it by the
            // time the toolbar is built. Without a toolbar, none of the three values is set.
            toolbar.setTitle(this.mPresenter.getToolbarTitle());
            toolbar.setSubtitle(this.mPresenter.getToolbarSubtitle(this.mGateway.deviceSerial()));
            toolbar.setLogo(this.mPresenter.getToolbarIcon(this.mGateway.deviceSerial()));
        }
    }

    @Override
    public final EditTextView getNameInput() {
        return this.mGatewayNameInput;
    }

    @Override
    public final void showName(final String s) {
        android.widget.Toast.makeText(this, s, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public final String getNewName() {
        return this.mGatewayNameInput.getText().toString();
    }

    @Override
    public final String getModelName() {
        return this.mGateway.modelName();
    }

    @Override
    public final String getCurrentGatewayName() {
        return this.getIntent().getStringExtra("Extra.CurrentGatewayName");
    }

    @Override
    public final SubmitButton getRenameButton() {
        return this.mRenameGatewayBtn;
    }

    @Override
    public final ViewGroup getSnackbarParent() {
        return null;
    }

    @Override
    public final void finishWithResult() {
        // RESULT_OK tells the launching screen that the rename finished before this activity
        // closes.
        this.setResult(RESULT_OK);
        this.finish();
    }

    // Invoked by the text watcher to refresh the remaining character count.
    public static void updateCharactersRemaining(RenameGatewayActivity activity, HashMap map, Editable editable) {
        // The count is recomputed from the full text length on every change. With the limit of 30
        // and 12 characters typed, the placeholder becomes 18, replacing the previous value in the
        // shared map.
        map.put("number_of_characters", 30 - editable.length());
        activity.mCharacterRemainingText.setText(activity.mLanguageService.getFormattedString(R.string.homegateway__settings__rename_gateway__characters_remaining, map));
    }

    @Override
    public void onDestroy() {
        // Every lifecycle hook below calls Callback before super, so each step is reported at its
        // start.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(final Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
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

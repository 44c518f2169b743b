/*
 * Screen that lists login methods and starts the Facebook login flow. initPresenter injects
 * dependencies and builds the presenter and the list adapter from mAuthBuilder. onCreate then
 * attaches the adapter and registers FacebookLoginCallback with a CallbackManager.
 * onActivityResult either returns an OK result for request code 1 to the caller or feeds the
 * result to that manager, which is how a Facebook login result reaches the callback. Intent
 * boolean extras, each defaulting to false, select the discover-services title, its analytics
 * screen, auto login and the return flow. Each lifecycle override calls the Dynatrace Callback
 * hook before super.
 */
package com.meldalio.oneapp.auth.components.loginmethodselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.meldalio.oneapp.core.base.BaseActivity;

import app.core.R;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import app.core.AnalyticsParams;
import app.core.AuthComponent;
import app.core.AuthBuilder;
import app.core.ServiceLocator;
import app.core.LoginMethod;
import app.core.LoginMethodAdapter;
import app.core.LoginMethodSelectorContract;
import app.core.LoginMethodSelectorInteractor;
import app.core.LoginMethodSelectorPresenter;
import app.core.LoginMethodSelectorRouter;
import androidx.appcompat.app.ActionBar;
import javax.inject.Inject;

public class LoginMethodSelectorActivity extends BaseActivity<LoginMethodSelectorContract.Presenter>
        implements LoginMethodSelectorContract.View {

    @BindView(R.id.tv_select_login_method_header)
    TextView mSelectMethodsHeader;
    @BindView(R.id.rv_login_method_list)
    RecyclerView mLoginMethodList;
    @BindView(R.id.text_purchase)
    TextView mTextPurchase;
    @BindView(R.id.iv_hit)
    ImageView mHitButton;
    @BindView(R.id.container_purchase)
    LinearLayout mPurchaseContainer;

    /**
     * Filled by injectLoginMethodSelector, so it is null until initPresenter has run.
     */
    @Inject
    public AuthBuilder mAuthBuilder;
    private LoginMethodAdapter adapter;
    private CallbackManager callbackManager;

    @Override
    public void setView() {
        setContentView(R.layout.auth__activity_login_method_selection);
    }

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).injectLoginMethodSelector(this);
        // Injection must come first, because the presenter, router and adapter all read fields of
        // mAuthBuilder.
        setPresenter(new LoginMethodSelectorPresenter(this, new LoginMethodSelectorInteractor(mAuthBuilder.loginMethodSource),
            new LoginMethodSelectorRouter(getViewContext(), mAuthBuilder),
            mAuthBuilder.authManager,
            mAuthBuilder.configService,
            mAuthBuilder.analyticsService));
        // setLoginMethods later swaps this adapter's items, so it must exist before the presenter
        // pushes any methods.
        adapter = new LoginMethodAdapter(LayoutInflater.from(getViewContext()), mAuthBuilder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Needs mLoginMethodList and adapter to be non-null once super.onCreate returns.
        mLoginMethodList.setLayoutManager(new LinearLayoutManager(this));
        mLoginMethodList.setAdapter(adapter);

        // Created here and kept in a field so onActivityResult can forward login results to the
        // same manager the callback is registered on.
        callbackManager = CallbackManager.Factory.create();
        mPurchaseContainer.setOnClickListener(v -> handlePurchaseClick(this));

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is changed only in discover-services mode; otherwise it stays as the
            // layout or base class set it.
            if (getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
                actionBar.setTitle(mLanguageService.getString(R.string.auth__common__title_login_discover_service, new Object[0]));
            }
        }
    }

    @Override
    public void logScreenName() {
        // In discover-services mode a named screen with its own category and label is tracked in
        // place of the base class's default screen logging.
        if (getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            AnalyticsParams params = AnalyticsParams.create();
            params.params.put("category", "Connect Service via Login");
            params.params.put("label", "Select authentication method");
            mLazyLoadAnalyticsUtil.get().trackScreen(this, "Select authentication method", params);
        } else {
            super.logScreenName();
        }
    }

    @Override
    public final void setLoginMethods(List<LoginMethod> methods) {
        // Replaces the whole list and refreshes every row; an empty list leaves the screen with no
        // methods shown.
        adapter.items = methods;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For example, request code 1 with RESULT_OK hands the same data back to this screen's
        // caller and closes the screen. Any other code or result code goes to the Facebook
        // CallbackManager.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final boolean isAutoLogin() {
        return getIntent().getBooleanExtra("Param.AutoLogin", false);
    }

    @Override
    public final boolean isDiscoverServices() {
        return getIntent().getBooleanExtra("Param.DiscoverServices", false);
    }

    @Override
    public final void setSelectMethodsHeader(CharSequence label) {
        mSelectMethodsHeader.setText(label);
    }

    @Override
    public final boolean isAddNewServiceWithReturnFlow() {
        // The extra's key has no "Param." prefix, unlike the other flags read in this class.
        return getIntent().getBooleanExtra("addNewServiceWithReturnFlow", false);
    }

    @Override
    public final void showPurchaseContainer() {
        mPurchaseContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    // Forwards a purchase click to the presenter.
    public static void handlePurchaseClick(LoginMethodSelectorActivity activity) {
        activity.mPresenter.onPurchaseClicked();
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
    public void onPostCreate(Bundle bundle) {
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

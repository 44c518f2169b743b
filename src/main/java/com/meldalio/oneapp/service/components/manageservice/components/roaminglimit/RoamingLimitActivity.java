package com.meldalio.oneapp.service.components.manageservice.components.roaminglimit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.BasePresenter;
import app.core.MvpPresenter;
import app.core.R;

/**
 * Hosts the roaming limit sheet (RoamingLimitFragment) for the service hub's value-added row of
 * the service in EXTRA_SERVICE_ID; answers RESULT_OK when the sheet saved a change. The fields are
 * those that RoamingLimitActivity_ViewBinding names; the sheet's own views hold the screen.
 */
public class RoamingLimitActivity extends BaseActivity<MvpPresenter> {

    public static final String EXTRA_SERVICE_ID = "roaming_limit_vas_id";

    CoreProgressBar mProgressBar;
    View mContainerView;
    AppEditText mPhoneNumber;
    SubmitButton mSubmitBtn;
    TextView mHeading;
    TextView mDescription;
    LinearLayout mAmountContainer;

    @Override
    protected void setView() {
        setContentView(R.layout.roaming_limit_activity, true);
    }

    @Override
    protected void initPresenter() {
        ((app.core.AppComponentImpl) app.core.ServiceLocator.getComponent()).injectScreen(this);
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainerView = findViewById(R.id.multi_ring_container);
        RoamingLimitFragment fragment = savedInstanceState == null ? new RoamingLimitFragment()
                : (RoamingLimitFragment) getSupportFragmentManager().findFragmentById(R.id.multi_ring_container);
        // The sheet closes with a null view once saved, with its toolbar's view when left.
        fragment.navigationListener = view -> {
            if (view == null) {
                setResult(RESULT_OK);
            }
            finish();
        };
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString(EXTRA_SERVICE_ID, getIntent().getStringExtra(EXTRA_SERVICE_ID));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.multi_ring_container, fragment).commit();
        }
    }
}

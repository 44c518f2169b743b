/*
 * Placeholder screen for a component that has no screen yet. setView inflates the shared
 * not-implemented layout. onCreate reads the component name from the launching intent and shows
 * it, or hides the label when the extra is absent. initPresenter injects dependencies and runs the
 * help sheet setup. The back button is wired by the view binding class to onBackBtnClicked, which
 * finishes the activity.
 */
package com.meldalio.oneapp.core.components.notimplemented;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalio.oneapp.core.base.BaseActivity;

import app.core.AlertDisplay;
import app.core.ContextualHelpSheetFactory;
import app.core.NotImplementedContracts;
import app.core.CoreScreenResourceIds;
import app.core.ServiceLocator;
import javax.inject.Inject;

public class NotImplementedActivity extends BaseActivity<NotImplementedContracts.NotImplementedView> implements
        NotImplementedContracts.NotImplementedViewProvider {

    @Inject
    public ContextualHelpSheetFactory mBuilder;

    @BindView(CoreScreenResourceIds.IdIds.COMPONENT_NAME)
    TextView mComponentName;

    @Override
    public void setView() {
        setContentView(CoreScreenResourceIds.LayoutIds.NOT_IMPLEMENTED);
    }

    @Override
    public void initPresenter() {
        ((AlertDisplay) ServiceLocator.getComponent()).inject(this);
        ContextualHelpSheetFactory.setup(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same key is read from the fragment's arguments, so either host can be launched with
        // one name.
        final String componentName = getIntent().getStringExtra("NotImplementedActivity.ComponentName");

        // getStringExtra returns null when the extra was not supplied.
        if (componentName != null) {
            mComponentName.setVisibility(View.VISIBLE);
            mComponentName.setText(componentName);
        } else {
            // Hidden rather than left blank, so no empty label takes space.
            mComponentName.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void onBackBtnClicked(View v) {
        // Closes the screen directly; no presenter is involved.
        finish();
    }

}

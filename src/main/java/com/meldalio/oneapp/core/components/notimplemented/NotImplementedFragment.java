/*
 * Fragment form of the not-implemented placeholder, inflating the same layout as the activity. In
 * onActivityCreated it reads the component name from its arguments under the same key the activity
 * reads from its intent. It shows that name, or hides the label when there are no arguments or no
 * name. The back button is always hidden regardless of the arguments, so this form offers no way
 * out of its own. initPresenter injects dependencies and runs the help sheet setup.
 */
package com.meldalio.oneapp.core.components.notimplemented;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.AlertDisplay;
import app.core.ContextualHelpSheetFactory;
import app.core.NotImplementedContracts;
import app.core.CoreScreenResourceIds;
import app.core.ServiceLocator;
import javax.inject.Inject;

public class NotImplementedFragment extends BaseFragment<NotImplementedContracts.NotImplementedView> implements
        NotImplementedContracts.NotImplementedViewProvider {

    @Inject
    public ContextualHelpSheetFactory mBuilder;

    @BindView(CoreScreenResourceIds.IdIds.COMPONENT_NAME)
    TextView mComponentName;

    @BindView(CoreScreenResourceIds.IdIds.BACK_BUTTON)
    AppButton mBackButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters and the fragment
        // system attaches the view.
        return inflater.inflate(CoreScreenResourceIds.LayoutIds.NOT_IMPLEMENTED, container, false);
    }


    @Override
    public void initPresenter() {
        ((AlertDisplay) ServiceLocator.getComponent()).inject(this);
        ContextualHelpSheetFactory.setup(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Null when the fragment was created without arguments, which is handled like a missing
        // name.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            final String componentName = bundle.getString("NotImplementedActivity.ComponentName");

            if (componentName != null) {
                mComponentName.setVisibility(View.VISIBLE);
                mComponentName.setText(componentName);
            } else {
                mComponentName.setVisibility(View.GONE);
            }
        } else {
            mComponentName.setVisibility(View.GONE);
        }

        // Hidden unconditionally.
        mBackButton.setVisibility(View.GONE);


    }

}

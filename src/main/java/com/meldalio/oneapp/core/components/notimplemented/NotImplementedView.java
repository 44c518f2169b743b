/*
 * View form of the not-implemented placeholder, a FrameLayout holding the same label and back
 * button fields as the activity and fragment. The matching binding class assigns those two fields.
 * The help sheet builder is injected, and setPresenter stores a presenter in a field open to
 * subclasses. getViewContext returns the layout's own context.
 */
package com.meldalio.oneapp.core.components.notimplemented;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.ContextualHelpSheetFactory;
import app.core.NotImplementedContracts;
import app.core.CoreScreenResourceIds;
import javax.inject.Inject;

public class NotImplementedView extends FrameLayout implements NotImplementedContracts.NotImplementedViewProvider {

    @Inject
    ContextualHelpSheetFactory mBuilder;

    @BindView(CoreScreenResourceIds.IdIds.COMPONENT_NAME)
    TextView mComponentName;

    @BindView(CoreScreenResourceIds.IdIds.BACK_BUTTON)
    AppButton mBackButton;

    /**
     * Set only through setPresenter.
     */
    protected NotImplementedContracts.NotImplementedView presenter;

    @Override
    public void setPresenter(NotImplementedContracts.NotImplementedView presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return super.getContext();
    }

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected NotImplementedView() {
        super(null);
    }

}

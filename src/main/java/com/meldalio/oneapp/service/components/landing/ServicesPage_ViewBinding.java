/*
 * Assigns the page's eight bound views from the inflated source and clears them on unbind, in the
 * form ButterKnife uses for ServicesPage. Sitting in the same package as ServicesPage lets it
 * write the package-private fields, such as mErrorView and mEmptyTitle, as well as the protected
 * ones.
 */
package com.meldalio.oneapp.service.components.landing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.AppRecycler;
import com.meldalio.oneapp.core.widgets.CommonErrorView;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class ServicesPage_ViewBinding implements Unbinder {
    private ServicesPage target;

    public ServicesPage_ViewBinding(ServicesPage target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not of the
        // requested type, so the layout must provide all eight views.
        target.mListEmptyMessageContainer = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.LIST_EMPTY_MESSAGE_CONTAINER, "field 'mListEmptyMessageContainer'", ViewGroup.class);
        target.mConnectServiceButton = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.CONNECT_SERVICE_BUTTON, "field 'mConnectServiceButton'", AppButton.class);
        target.mList = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.LIST, "field 'mList'", AppRecycler.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.PROGRESS_BAR, "field 'mProgressBar'", AppProgressBar.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.ERROR_VIEW, "field 'mErrorView'", CommonErrorView.class);
        target.mErrorViewContainer = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.ERROR_VIEW_CONTAINER, "field 'mErrorViewContainer'", LinearLayout.class);
        target.mEmptyTitle = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.EMPTY_TITLE, "field 'mEmptyTitle'", TextView.class);
        target.mEmptyDescription = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.EMPTY_DESCRIPTION, "field 'mEmptyDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        ServicesPage target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, state methods on the page such as showLoading would hit null fields.
        target.mListEmptyMessageContainer = null;
        target.mConnectServiceButton = null;
        target.mList = null;
        target.mProgressBar = null;
        target.mErrorView = null;
        target.mErrorViewContainer = null;
        target.mEmptyTitle = null;
        target.mEmptyDescription = null;
    }
}

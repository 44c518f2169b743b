/*
 * Shows an addon's status row. The constructor injects dependencies through the service locator
 * component, setView inflates the status layout into this view and binds its fields, and the
 * update hooks from AddonBaseView set the new-status label's text, visibility and colors. The
 * label and its colors are shown only for an active addon or for the new statuses listed in the
 * switch; in other cases it is hidden.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meldalio.oneapp.service.data.entities.service.Addon;

public final class AddonStatusView extends AddonBaseView {


    public AddonStatusView(Context context, boolean attachToParent) {
        // Injection happens only after super returns, so mLanguageService and the other injected
        // fields are not yet set while the base constructor runs.
        super(context, attachToParent);
        ((ScreenVisitor) ServiceLocator.getComponent()).visitScreen(this);
    }

    @Override
    public final void setView(Context context) {
        // With this as root the layout is attached to this view, and ButterKnife.bind then fills
        // this view's annotated fields from it.
        View container = inflate(context, ServiceScreenResourceIds.AnalyticsScreen.addonStatusView, this);
        ButterKnife.bind(container);
    }


    @Override
    protected final void updateActiveState(Addon addon) {
        // updateStatusText also sets this same label's visibility, so whichever of the two hooks
        // runs last decides what is shown.
        boolean isActive = addon.hasStatus(Addon.Status.ACTIVE);
        mLeftValueNew.setVisibility(isActive ? VISIBLE : GONE);
    }


    /**
     * Shows the localized new status of the addon in the matching colors.
     */
    @Override
    protected final void updateStatusText(Addon addon) {
        Addon.Status newStatus = addon.getNewStatus();
        // A null new status hides the label before the switch, because a switch on a null enum
        // throws a NullPointerException.
        if (newStatus == null) {
            mLeftValueNew.setVisibility(View.GONE);
            return;
        }
        switch (newStatus) {
            case ACTIVE: {
                mLeftValueNew.setVisibility(View.VISIBLE);

                CharSequence addonStateName = mLanguageService.getString((addon.getNewStatus()).getStatusName());
                TextView statusView = mLeftValueNew;
                // The label stays visible only when the localized name is non-empty; an empty
                // lookup hides it again right after it was made visible.
                if (TextUtil.isEmpty(addonStateName)) {
                    statusView.setVisibility(View.GONE);
                } else {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText(addonStateName);
                }
                // ACTIVE uses the active background and text colors, while the available, pending
                // and suspended states below share the inactive pair.
                setStatusColor(ServiceScreenResourceIds.Colors.activeStatus);
                mLeftValueNew.setTextColor(mLeftValueNew.getResources().getColor(ServiceScreenResourceIds.Colors.activeStatusText));
                break;
            }
            case AVAILABLE:
            case PENDING_ACTIVE:
            case PENDING_TERMINATED:
            case SUSPENDED: {
                mLeftValueNew.setVisibility(View.VISIBLE);
                CharSequence addonStateName = mLanguageService.getString(addon.getNewStatus().getStatusName());
                TextView statusView = mLeftValueNew;
                if (TextUtil.isEmpty(addonStateName)) {
                    statusView.setVisibility(View.GONE);
                } else {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText(addonStateName);
                }
                setStatusColor(ServiceScreenResourceIds.Colors.inactiveStatus);
                mLeftValueNew.setTextColor(mLeftValueNew.getResources().getColor(ServiceScreenResourceIds.Colors.inactiveStatusText));
                break;
            }
            // Any status not listed above hides the label and leaves the status color unchanged.
            default:
                mLeftValueNew.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public final void hideIcon(int visibility) {
        // Whatever value is passed, the left icon is set to GONE.
        mLeftIcon.setVisibility(GONE);
    }
}

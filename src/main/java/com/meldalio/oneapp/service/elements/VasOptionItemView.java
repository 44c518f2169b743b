/*
 * A row for one value-added service: a switch shows whether the service is on, and a pending area
 * explains a change that is still in progress. setItem copies the service's name, state and id
 * into the views, keeping its own listener detached while doing so. onCheckedChanged then reports
 * user toggles to the OptionChangeListener along with an analytics event. The row's tag carries
 * the service id between the two.
 */
package com.meldalio.oneapp.service.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import app.core.AnalyticsEvent;
import app.core.AnalyticsTracker;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.ServiceScreenResourceIds;
import app.core.ScreenVisitor;
import app.core.ServiceLocator;
import app.core.StringUtils;

@SuppressLint("ViewConstructor")
public class VasOptionItemView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    public interface OptionChangeListener {
        void onOptionChanged(String vasId, boolean status);
    }

    @Inject
    public LanguageService mLanguageService;

    @Inject
    public AnalyticsTracker mAnalyticsUtil;

    @BindView(ServiceScreenResourceIds.ViewId.NAME_TEXT)
    TextView mNameText;
    @BindView(ServiceScreenResourceIds.ViewId.ACTIVE_SWITCH)
    public AppSwitch mActiveSwitch;
    @BindView(ServiceScreenResourceIds.ViewId.BOTTOM_LINE)
    public View mBottomLine;
    @BindView(ServiceScreenResourceIds.ViewId.PENDING_CHANGE_CONTAINER)
    LinearLayout mPendingChangeContainer;
    @BindView(ServiceScreenResourceIds.ViewId.PENDING_MESSAGE)
    TextView mPendingMessage;

    private final OptionChangeListener mListener;

    public VasOptionItemView(Context context, ValueAddedService vas, OptionChangeListener listener) {
        super(context);
        ButterKnife.bind(inflate(context, ServiceScreenResourceIds.AnalyticsScreen.ITEM_LAYOUT, this));
        ((ScreenVisitor)ServiceLocator.getComponent()).visitWidget(this);
        mListener = listener;
        setItem(vas);
    }

    public final void setItem(ValueAddedService item) {
        // A null item leaves the row as it was.
        if (item == null) {
            return;
        }
        // A null or empty name keeps whatever text the label already shows.
        if (!(item.getName() == null || item.getName().isEmpty())) {
            mNameText.setText(item.getName());
        }
        // Detaching first stops the programmatic setChecked below from reporting a change or
        // sending an analytics event.
        mActiveSwitch.setOnCheckedChangeListener(null);
        // Example: active false and pending-active true gives checked; with pending true as well,
        // the next line also disables the switch.
        mActiveSwitch.setChecked(item.isActive() || item.isPendingActive());
        mActiveSwitch.setEnabled(!item.isReadonly() && !item.isPending());

        if (item.isPending()) {
            mPendingChangeContainer.setVisibility(VISIBLE);
            setBackground(getContext().getResources().getDrawable(ServiceScreenResourceIds.ButtonId.PENDING_BACKGROUND));
            CharSequence message = null;
            // The first matching state wins: pending activation, then pending deactivation, then a
            // general pending change.
            if (item.isPendingActive()) {
                message = mLanguageService.getString(ServiceScreenResourceIds.StringIds.PENDING_ACTIVATE_MESSAGE);
            } else if (item.isPendingInActive()) {
                message = mLanguageService.getString(ServiceScreenResourceIds.StringIds.PENDING_DEACTIVATE_MESSAGE);
            } else if (item.isPendingChange()) {
                message = mLanguageService.getString(ServiceScreenResourceIds.StringIds.PENDING_CHANGE_MESSAGE);
            }
            // When none of the three states holds, message stays null and the message view is
            // hidden while the container stays visible.
            if (StringUtils.isEmpty(message)) {
                mPendingMessage.setVisibility(GONE);
            } else {
                mPendingMessage.setVisibility(VISIBLE);
                mPendingMessage.setText(message);
            }

        }

        mActiveSwitch.setOnCheckedChangeListener(this);
        // The tag holds the service id that onCheckedChanged sends to the listener.
        setTag(item.getId());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // String.valueOf turns a null tag into the text "null".
        mListener.onOptionChanged(String.valueOf(getTag()), b);
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("label", mNameText.getText().toString());
        // The event name depends on the new state, and the label is the name currently shown.
        mAnalyticsUtil.track(b ? "vas_sim_activation" : "vas_sim_deactivation", event);
    }
}

/*
 * A settings row with a named on/off switch that reports each change to a ToggleListener supplied
 * by its creator. The constructor inflates and binds the layout, then sets the label text from the
 * language service. It picks the switch's starting state from the addons repository when that
 * holds service data, and otherwise from the CMS default.
 */
package com.meldalio.oneapp.service.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import app.core.AddonsRepository;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.ServiceScreenResourceIds;
import app.core.ScreenVisitor;
import app.core.ServiceLocator;

/**
 * Lint flags custom views without the standard constructors; this view has only one, which
 * requires a listener.
 */
@SuppressLint("ViewConstructor")
public class UnlimitedConsumptionItemView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    public interface ToggleListener {
        void onChanged(boolean status);
    }


    @Inject
    public LanguageService mLanguageService;
    @Inject
    public AddonsRepository mServiceDataManager;
    @Inject
    public IServiceCmsSettingsProvider mServiceCmsSettings;

    @BindView(ServiceScreenResourceIds.ViewId.NAME_TEXT)
    TextView mNameText;
    @BindView(ServiceScreenResourceIds.ViewId.ACTIVE_SWITCH)
    AppSwitch mActiveSwitch;
    @BindView(ServiceScreenResourceIds.ViewId.BOTTOM_LINE)
    public View mBottomLine;

    private final ToggleListener mListener;

    public UnlimitedConsumptionItemView(Context context, ToggleListener listener) {
        super(context);
        ButterKnife.bind(inflate(context, ServiceScreenResourceIds.AnalyticsScreen.ITEM_LAYOUT, this));
        ((ScreenVisitor)ServiceLocator.getComponent()).visit(this);
        // Assigned before the switch is given its first state, because setChecked below can
        // already fire onCheckedChanged, which calls this listener.
        mListener = listener;

        mNameText.setText(mLanguageService.getString(ServiceScreenResourceIds.StringIds.UNLIMITED_CONSUMPTION_NAME));
        // The listener is attached before the initial setChecked, so a starting state of on fires
        // onChanged(true) during construction.
        mActiveSwitch.setOnCheckedChangeListener(this);

        /* Initialize UI */
        if (!mServiceDataManager.hasServiceData()) {
            boolean isActive = mServiceCmsSettings.getServiceSettings().isUnlimitedSwitchDefaultOn();
            mActiveSwitch.setChecked(isActive);
        } else {
            boolean isActive = mServiceDataManager.isUnlimitedSwitchOn();
            mActiveSwitch.setChecked(isActive);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The switch is already in state b here, so this setChecked changes nothing and does not
        // fire the callback again.
        mActiveSwitch.setChecked(b);
        mListener.onChanged(b);
    }
}

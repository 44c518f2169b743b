/*
 * Base row view for one host: it inflates a layout chosen by the subclass into itself, binds its
 * views and fills them from a Host in bindItem. The label is a name saved in preferences under the
 * host's physical address, or the host name if none is saved. The icon also comes from preferences
 * and falls back to WifiScanSupport.DEFAULT_ICON. The IP address becomes the subtext, and
 * subclasses decide how the icon and subtext are shown.
 */
package com.meldalio.oneapp.homegateway.components.device.components.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import app.core.ContentPaddable;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.WifiScanSupport;

@SuppressLint({"ViewConstructor"})
public abstract class BaseHgwDeviceItemView extends LinearLayout implements ContentPaddable {
    @BindView(app.core.R.id.container)
    ViewGroup mContainer;
    @BindView(2131298682)
    public View mDividerView;
    @BindView(app.core.R.id.image_icon)
    public ImageView mIconImage;
    @BindView(app.core.R.id.text_label)
    TextView mLabelText;
    @Inject
    public LanguageService mLanguageService;
    @Inject
    public IHomeGatewayPreferences mPrefs;
    @BindView(2131297321)
    ImageView mRightArrowImage;
    @BindView(2131298458)
    public TextView mSubtext;

    public abstract void setIcon(int i);

    public abstract void setSubtext(CharSequence charSequence);

    @Override // o.ContentPaddable
    public void setContentPadding(int left, int top, int right, int bottom) {
        this.mContainer.setPadding(left, top, right, bottom);
    }

    public void setLabel(CharSequence label) {
        this.mLabelText.setText(label);
    }

    @Override
    public final void bindItem(Object item) {
        Host host = (Host) item;
        if (host != null) {
            String str = null;
            int icon;
            String name = this.mPrefs.getDeviceName(host.getPhysAddress());
            if (!TextUtils.isEmpty(name)) {
                str = name;
            }
            if (str == null) {
                str = host.getHostName();
            }
            setLabel(str);
            icon = this.mPrefs.getDeviceIcon(host.getPhysAddress());
            if (icon <= 0) {
                icon = WifiScanSupport.DEFAULT_ICON;
            }
            setIcon(icon);
            setSubtext(host.getIpAddress());
        }
    }

    // Inflates layoutResId with this view as parent and binds the result. The outer padding is
    // zeroed, so padding goes on mContainer through setContentPadding instead.
    public BaseHgwDeviceItemView(Context context, int layoutResId) {
        super(context);
        ButterKnife.bind(inflate(context, layoutResId, this));
        setPadding(0, 0, 0, 0);
    }
}

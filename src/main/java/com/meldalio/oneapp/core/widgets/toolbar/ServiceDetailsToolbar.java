package com.meldalio.oneapp.core.widgets.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppToolbar;

/**
 * The toolbar of a service's screens: the service's icon and subtitle beside the title, and an
 * options view (an icon button, or a view that the screen sets) at its end.
 */
public class ServiceDetailsToolbar extends AppToolbar {

    private final ImageView serviceIcon;
    private final TextView serviceSubtitle;
    private final FrameLayout optionsContainer;
    private View optionsView;

    public ServiceDetailsToolbar(Context context) {
        this(context, null);
    }

    public ServiceDetailsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        serviceIcon = new ImageView(context);
        serviceIcon.setVisibility(GONE);
        addView(serviceIcon);
        serviceSubtitle = new TextView(context);
        addView(serviceSubtitle);
        optionsContainer = new FrameLayout(context);
        addView(optionsContainer);
        optionsView = new ImageView(context);
        optionsContainer.addView(optionsView);
    }

    /** A view of the toolbar's own layout (or of the options view), by id; null when none. */
    public View findToolbarView(int id) {
        return findViewById(id);
    }

    public void setServiceSubtitle(CharSequence subtitle) {
        serviceSubtitle.setText(subtitle);
    }

    /** Shows the service's icon (a drawable resource), or hides it when null. */
    public void setServiceIcon(Integer iconRes, boolean visible) {
        if (iconRes == null || !visible) {
            serviceIcon.setVisibility(GONE);
        } else {
            serviceIcon.setImageResource(iconRes);
            serviceIcon.setVisibility(VISIBLE);
        }
    }

    /** The navigation (back) icon, a drawable resource; none when null or not visible. */
    public void setNavigationIcon(Integer iconRes, boolean visible) {
        if (iconRes == null || !visible) {
            setNavigationIcon((android.graphics.drawable.Drawable) null);
        } else {
            setNavigationIcon(iconRes.intValue());
        }
    }

    /** The options button's icon. */
    public void setIcon(int iconRes) {
        if (optionsView instanceof ImageView) {
            ((ImageView) optionsView).setImageResource(iconRes);
        }
    }

    /** The service's number under its title, with the icon of its category (vas area). */
    public void setupContactDetails(com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct product) {
        setServiceSubtitle(product.getPhoneNumber());
        setServiceIcon(product.getCategoryIconResId(), product.getCategoryIconResId() != null);
    }

    public void setOptionsClickListener(View.OnClickListener listener) {
        optionsContainer.setOnClickListener(listener);
    }

    public void setOptionsView(View view) {
        optionsContainer.removeAllViews();
        optionsView = view;
        optionsContainer.addView(view);
    }

    public View getOptionsView() {
        return optionsView;
    }
}

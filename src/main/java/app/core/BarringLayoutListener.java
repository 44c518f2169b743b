package app.core;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.vas.VasService;

import kotlin.jvm.internal.Ref;

/**
 * Once a barring's title is laid out: the expand arrow stays only when there is more to show (a
 * description, or a title cut short).
 */
public class BarringLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final BarringItemView view;
    private final Ref.BooleanRef ellipsized;
    private final VasService service;

    public BarringLayoutListener(BarringItemView view, Ref.BooleanRef ellipsized, VasService service) {
        this.view = view;
        this.ellipsized = ellipsized;
        this.service = service;
    }

    @Override
    public void onGlobalLayout() {
        Layout layout = ((TextView) view.findViewById(R.id.barring_title)).getLayout();
        if (layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
            ellipsized.element = true;
        }
        boolean noDescription = service.getDescription() == null || service.getDescription().isEmpty();
        view.findViewById(R.id.expand_barring).setVisibility(noDescription && !ellipsized.element ? View.GONE : View.VISIBLE);
    }
}

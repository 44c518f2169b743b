/*
 * Builds a device row in code: two text views carrying the ids that HostItemView's layout uses,
 * then a full-width divider. bindData shows the name that the SharedHelper gives for the host,
 * while the subtext stays as set until setSubtext is called. HostRowView and HostActionRowView add
 * nothing but their type.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

/** A device row of the devices screen: its name, a line below it, and a divider. */
public abstract class HostRowLayout extends LinearLayout implements ContentPaddable<Host> {

    public final View mDividerView;
    private final TextView name;
    private final TextView subtext;
    private final SharedHelper names;

    HostRowLayout(Context context, SharedHelper names) {
        super(context);
        this.names = names;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Converts 12 dp to pixels for this display: at density 2.0 it becomes 24 px. The bottom
        // padding is 0 so the divider sits on the row's bottom edge.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, 0);
        name = new TextView(context);
        name.setId(R.id.hgw_host_name);
        subtext = new TextView(context);
        subtext.setId(R.id.hgw_host_subtext);
        mDividerView = new View(context);
        addView(name);
        addView(subtext);
        // The divider is 1 raw pixel high, not 1 dp, so it stays one pixel thick on every display.
        addView(mDividerView, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mDividerView.setBackgroundColor(0x1F000000);
    }

    @Override
    public void bindData(Host host) {
        name.setText(names.displayName(host));
    }

    public void setSubtext(CharSequence text) {
        subtext.setText(text);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // Unlike the constructor, this also sets the bottom padding, which moves the divider off
        // the row's edge, and horizontalPadding is ignored.
        setPadding(left, verticalPadding, right, verticalPadding);
    }
}

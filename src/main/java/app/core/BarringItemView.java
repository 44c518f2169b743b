package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.meldalio.oneapp.service.data.entities.vas.VasService;

/**
 * A row of the call barrings: the barring's title, its description (shown when expanded) and its
 * switch, whose changes the row reports with the barring's id.
 */
public class BarringItemView extends FrameLayout implements CompoundButton.OnCheckedChangeListener {

    private final String barringId;
    private VasService service;
    private ManageBarringsContract.SelectionChangeListener selectionChangeListener;
    boolean expanded;

    public BarringItemView(Context context, String barringId) {
        super(context);
        this.barringId = barringId;
        LayoutInflater.from(context).inflate(R.layout.view_barring_item, this, true);
    }

    public VasService getService() {
        return service;
    }

    public void setService(VasService service) {
        this.service = service;
    }

    public void setSeletectionChangeListener(ManageBarringsContract.SelectionChangeListener listener) {
        selectionChangeListener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (selectionChangeListener != null) {
            selectionChangeListener.onSelectionChanged(barringId, checked);
        }
    }
}

/*
 * A blank view whose height comes from its data. bindData turns a dimension resource id into
 * pixels, stores it and asks for a new layout. onMeasure then reports that height with the width
 * the parent offers.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The spacer row of {@link HeaderSpaceItem}: as high as the dimension resource that is its data.
 */
public class HeaderSpaceView extends View implements ContentPaddable<Integer> {

    private int heightPx;

    public HeaderSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindData(Integer dimenResId) {
        // Null or 0 is taken as no resource and gives a zero height without a resource lookup.
        heightPx = dimenResId == null || dimenResId == 0 ? 0 : getResources().getDimensionPixelSize(dimenResId);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec and the view's padding are ignored, and the stored height is
        // used as is.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightPx);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
    }
}

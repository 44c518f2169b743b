/*
 * Renders one status card: a level icon and name, then either a points-to-next-level message with
 * the credit score and a progress line, or a level-reached message. The layout is inflated from
 * JUVO_STATUS_CARD and its child views are bound to fields by ButterKnife. bind reads the
 * container and calls setProgress, which waits for a pre-draw and then posts a ViewUpdateTask
 * carrying the view, the fraction and the animate flag. The static applyProgress sizes the
 * progress line as a fraction of the inner container's measured width, either at once or through a
 * ValueAnimator, and onProgressAnimationUpdate writes each animated width onto the line. When the
 * container or its points are missing, the whole card is hidden.
 */
package com.meldalio.oneapp.service.components.juvostatuscard.listitems;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.service.data.entities.service.details.JuvoStatusContainer;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.core.AddonDataView;
import app.core.JuvoStatusContainerItem;
import app.core.LanguageService;
import app.core.ListItem;
import app.core.ResourceIds;
import app.core.ScreenVisitor;
import app.core.ServiceLocator;
import app.core.StatusAnimationListener;
import app.core.ViewUpdateTask;
import javax.inject.Inject;

public class JuvoStatusCardListItemView extends LinearLayout implements AddonDataView {
    /**
     * One second expressed in milliseconds (1000), used as the length of the progress-line
     * animation.
     */
    public static final long ANIMATION_DURATION = TimeUnit.SECONDS.toMillis(1);

    @BindView(ResourceIds.ViewId.CONTAINER)
    protected LinearLayout mContainer;

    @BindView(ResourceIds.ViewId.LEVEL_NAME)
    protected TextView mLevelName;

    @BindView(ResourceIds.ViewId.POINT_TO_NEXT_LEVEL_INFO)
    protected TextView mPointToNextLevelInfo;

    @BindView(ResourceIds.ViewId.NEXT_LEVEL_REACHED_INFO)
    protected TextView mNextLevelReachedInfo;

    @BindView(ResourceIds.ViewId.PROGRESS_LINE_CONTAINER)
    protected LinearLayout mProgressLineContainer;

    @BindView(ResourceIds.ViewId.PROGRESS_LINE_INNER_CONTAINER)
    protected LinearLayout mProgressLineInnerContainer;

    @BindView(ResourceIds.ViewId.PROGRESS_LINE)
    protected View mProgressLine;

    @BindView(ResourceIds.ViewId.CREDIT_SCORE)
    protected TextView mCreditScore;

    @BindView(ResourceIds.ViewId.LEVEL_ALIGNED_ICON)
    protected ImageView mLevelAlignedIcon;

    @BindView(ResourceIds.ViewId.LEVEL_ICON)
    protected ImageView mLevelIcon;

    @Inject
    public LanguageService mLanguageService;

    public JuvoStatusCardListItemView(Context context) {
        super(context);
        ((ScreenVisitor) ServiceLocator.getComponent()).visitPage(this);
        // View.inflate with this as root attaches the layout and returns this view, so ButterKnife
        // binds the child fields against the card itself; the component visit runs first, before
        // bind can read mLanguageService.
        ButterKnife.bind(inflate(context, ResourceIds.LayoutIds.JUVO_STATUS_CARD, this));
    }

    // Waits for the next pre-draw so the progress container has been measured.
    public void setProgress(final float progress, final boolean animated) {
        ViewTreeObserver vto = getViewTreeObserver();
        // If the observer is no longer alive, no listener is added and the progress line keeps its
        // current width.
        if (vto.isAlive()) {
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes it fire only once; returning true lets the
                    // current frame draw.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    post(new ViewUpdateTask(JuvoStatusCardListItemView.this, progress, animated));
                    return true;
                }
            });
        }
    }

    @Override
    public final void bind(Object data) {
        // A null argument passes the cast and skips all binding; an object of any type other than
        // StatusItemData throws ClassCastException.
        JuvoStatusContainerItem.StatusItemData itemData = (JuvoStatusContainerItem.StatusItemData) data;

        if (itemData != null) {
            JuvoStatusContainer container = itemData.getContainer();
            // Both the container and its points are required; without either, the else branch
            // hides the whole card.
            if (container != null && container.getPoints() != null) {
                if (container.getName() != null) {
                    mLevelIcon.setVisibility(View.VISIBLE);
                    mLevelIcon.setImageResource(container.getName().getImageResId());

                    // The level name is shown only when both the level and its name key are
                    // present.
                    if(container.getLevelName() != null) {
                        mLevelName.setVisibility(View.VISIBLE);
                        mLevelName.setText(mLanguageService.getString(container.getLevelName()));
                    } else {
                        mLevelName.setVisibility(View.GONE);
                    }
                } else {
                    mLevelName.setVisibility(View.GONE);
                }

                // A positive point gap means the next level is still ahead; zero or a negative gap
                // takes the level-reached branch.
                if (container.getPoints().getPointToNextLevel().floatValue() > 0.0F) {
                    mNextLevelReachedInfo.setVisibility(View.GONE);

                    if (container.getNextLevelName() != null) {
                        // Example: a gap of 120 with a next-level key fills POINTS_TO_NEXT_LEVEL
                        // with 120 and the localized next-level name.
                        mPointToNextLevelInfo.setText(mLanguageService.getString(ResourceIds.StringIds.POINTS_TO_NEXT_LEVEL, container.getPoints().getPointToNextLevel(), mLanguageService.getString(container.getNextLevelName())));
                    } else {
                        mPointToNextLevelInfo.setVisibility(View.GONE);
                    }

                    AbstractMap<String, Object> params = new HashMap<>();
                    // The credit score is handed to getFormattedString in a map under the key
                    // points.
                    params.put("points", container.getPoints().getCreditScore());
                    mCreditScore.setText(mLanguageService.getFormattedString(ResourceIds.StringIds.CREDIT_SCORE, params));

                    Number levelPoints = container.getPoints().getCurrentLevelPointPercentage();
                    if (levelPoints != null) {
                        // The percentage becomes a fraction: 45 becomes 0.45, the kind of value
                        // applyProgress multiplies by the measured inner width.
                        setProgress(levelPoints.floatValue() / 100, true);
                    }

                } else {
                    mNextLevelReachedInfo.setVisibility(View.VISIBLE);
                    // In this branch the progress line container is hidden and no progress is set.
                    mPointToNextLevelInfo.setText(mLanguageService.getString(ResourceIds.StringIds.NEXT_LEVEL_REACHED, container.getPoints().getCreditScore()));
                    mProgressLineContainer.setVisibility(View.GONE);
                }
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        // Padding goes on the inner container, not on this LinearLayout.
        mContainer.setPadding(left, top, right, bottom);
    }

    public static void applyProgress(final JuvoStatusCardListItemView view, final float progress, final boolean animate) {
        // Example: progress 0.45 and a measured inner width of 200 px give floor(90.0) = 90 px; an
        // unmeasured width of 0 gives 0.
        int targetWidth = Double.valueOf(Math.floor(progress * view.mProgressLineInnerContainer.getMeasuredWidth())).intValue();
        if (!animate) {
            // Without animation the width is written straight into the layout params, and
            // requestLayout on the parent applies it.
            view.mProgressLine.getLayoutParams().width = targetWidth;
            view.mProgressLineInnerContainer.requestLayout();
            return;
        }

        // The animation starts from the line's current layout width, so a rebind animates from the
        // previous width rather than from zero.
        ValueAnimator animation = ValueAnimator.ofInt(view.mProgressLine.getLayoutParams().width, targetWidth);
        animation.setDuration(ANIMATION_DURATION);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.addUpdateListener(new StatusAnimationListener(view));
        animation.start();
    }

    public static void onProgressAnimationUpdate(final JuvoStatusCardListItemView view, ValueAnimator valueAnimator) {
        // The int cast matches ValueAnimator.ofInt in applyProgress; each frame rewrites the width
        // and requests a new layout.
        view.mProgressLine.getLayoutParams().width = (int) valueAnimator.getAnimatedValue();
        view.mProgressLineInnerContainer.requestLayout();
    }

    public final void setItemCallback(ListItem.ItemListener itemListener) {

    }

    public final int getOffset() {
        return 0;
    }

    @Override
    public final int getViewType() {
        return ResourceIds.LayoutIds.JUVO_STATUS_CARD;
    }

    @Override
    public final void onRefresh(ListItem.ItemListener itemListener) {
    }
}

/*
 * A list-item card that shows a title and an HTML-formatted body with clickable links, and lets
 * the body be opened out or cut back to five lines. All three constructors go through initViews.
 * That method inflates the layout, binds the child views and registers a one-shot layout listener.
 * bindData fills the text and records whether the item has extra info. After the first layout, the
 * listener shows the expand button only when the body runs past five lines and the item has info.
 * toggleExpanded flips the arrow, the label and the line limit.
 */
package com.meldalio.oneapp.service.elements.StaticContentCard;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AddonDataView;
import app.core.CardContent;
import androidx.core.content.ContextCompat;
import app.core.HtmlFormatter;
import app.core.ImageGetter;
import javax.inject.Inject;
import app.core.InfoClickListener;
import app.core.LanguageService;
import app.core.ListItem;
import app.core.ServiceScreenResourceIds;
import app.core.ScreenVisitor;
import app.core.ServiceLocator;

public class StaticContentCardListItemView extends LinearLayout implements AddonDataView {

    @BindView(ServiceScreenResourceIds.ViewId.CONTAINER)
    LinearLayout mContainer;
    @BindView(ServiceScreenResourceIds.ViewId.TITLE)
    TextView mTitle;
    @BindView(ServiceScreenResourceIds.ViewId.BODY)
    TextView mBody;
    @BindView(ServiceScreenResourceIds.ViewId.INFO_BUTTON)
    LinearLayout mInfoButton;
    @BindView(ServiceScreenResourceIds.ViewId.ARROW)
    ImageView mArrow;
    @BindView(ServiceScreenResourceIds.ViewId.TEXT_INFO)
    TextView mTextInfo;
    @Inject
    public LanguageService mLanguageService;
    /**
     * When true, the next toggleExpanded removes the body's line limit and shows the collapse
     * label; when false, it brings the limit back to five.
     */
    protected boolean mExpanded = true;
    /**
     * The line count the layout listener compares against; toggleExpanded uses the same value as a
     * literal.
     */
    private final int mMaxCollapsedLines = 5;

    private boolean mHasInfo = false;

    @Override
    public final void bindData(Object content) {
        // The content must be an InfoTileItemBuilder; any other type fails the cast with a
        // ClassCastException.
        CardContent.InfoTileItemBuilder item = (CardContent.InfoTileItemBuilder)content;
        mTitle.setText(item.getTitle());
        // Read later by the layout listener, so it must be set before the first layout to affect
        // the expand button.
        mHasInfo = item.hasInfo();

        // Images in the body are resolved through an ImageGetter built from the same item, and
        // links take the color resolved from the resource table.
        mBody.setText(HtmlFormatter.format(item.getBody(), new ImageGetter(item), false,
                ContextCompat.getColor(getContext(), ServiceScreenResourceIds.Colors.LINK_COLOR)));
        // Without LinkMovementMethod, links in the formatted text are drawn but do not respond to
        // taps.
        mBody.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public StaticContentCardListItemView(Context context) {
        super(context);
        initViews(context);
    }

    public StaticContentCardListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public StaticContentCardListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, ServiceScreenResourceIds.AnalyticsScreen.CONTENT_CARD_LAYOUT, this);

        // Binding must happen before the listener below, which dereferences mBody and mInfoButton.
        ButterKnife.bind(this);
        ((ScreenVisitor)ServiceLocator.getComponent()).visitPage(this);

        mBody.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removing itself on the first call means the check runs once, on the first full
                // layout, not on every relayout.
                mBody.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The expand button is only needed when the body is longer than the collapsed height
                mInfoButton.setVisibility(mBody.getLineCount() > mMaxCollapsedLines && StaticContentCardListItemView.this.mHasInfo ? VISIBLE : GONE);
                mInfoButton.setOnClickListener(new InfoClickListener(StaticContentCardListItemView.this));
            }
        });
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void onRefresh(ListItem.ItemListener listener) {

    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {

    }

    public static void toggleExpanded(StaticContentCardListItemView card) {
        if (card.mExpanded) {
            card.mArrow.setRotation(270);
            card.mTextInfo.setText(card.mLanguageService.getString(ServiceScreenResourceIds.StringIds.COLLAPSE_LABEL));
            card.mExpanded = false;
            card.mBody.setMaxLines(Integer.MAX_VALUE);
        } else {
            card.mArrow.setRotation(90);
            card.mTextInfo.setText(card.mLanguageService.getString(ServiceScreenResourceIds.StringIds.EXPAND_LABEL));
            card.mExpanded = true;
            // Same value as mMaxCollapsedLines.
            card.mBody.setMaxLines(5);
        }
    }

    /**
     * The builder's actionListener must be non-null, or this call throws a NullPointerException.
     */
    public static void notifyAction(CardContent.InfoTileItemBuilder contentPiece, String template) {
        contentPiece.actionListener.onAction(template);
    }

    public interface ActionListener {
        void onAction(String action);
    }
}

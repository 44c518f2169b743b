/*
 * A card that shows one Magenta offer. It renders offer text from HTML with tappable links, and
 * can be cut to a fixed height with a footer that toggles see more and see less. Built with an
 * offer, bindViews fills the plan name, header and description. Built with a details string, the
 * constructor shows the alternate header instead. After the first layout pass it measures the
 * content and collapses it only if it is taller than the collapsed height plus a threshold.
 * toggleFooter treats the footer image rotation as the expanded or collapsed flag and runs the
 * matching animation. onAnimationEnd then shows or hides the fade gradient.
 */
package com.meldalio.oneapp.banner.components.magentaofferswidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import app.core.BannerBuilder;
import app.core.BannerComponent;
import app.core.ServiceLocator;
import androidx.core.content.ContextCompat;
import app.core.ErrorContract;
import app.core.HtmlFormatter;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.MagentaOffer;
import app.core.MagentaOffersViewMarker;
import io.reactivex.Observable;
import app.core.OfferActionListener;
import app.core.OfferSelectionListener;
import app.core.OfferWidgetClickListener;
import app.core.R;
import app.core.MagentaUpgradeContracts;

@SuppressLint({"ViewConstructor"})
public class MagentaOffersWidget extends LinearLayout implements MagentaUpgradeContracts.UpgradeContractView, ErrorContract, Animation.AnimationListener {
    @Inject
    public BannerBuilder mBannerBuilder;
    @Inject
    public LanguageService mLanguageService;
    @BindView
    ViewGroup mContainer;
    @BindView
    ViewGroup mFooterCard;
    @BindView
    ImageView mFooterImageView;
    @BindView
    TextView mFooterTextView;
    @BindView
    ViewGroup mFooterView;
    @BindView
    TextView mOfferDetailsTextView;
    @BindView
    TextView mOfferHeaderSecondaryTextView;
    @BindView
    TextView mOfferHeaderTextView;
    @BindView
    TextView mPlanNameTextView;
    @BindView
    ViewGroup mPlanTextContainer;
    @BindView
    ViewGroup mRootContainer;
    @BindView
    View mSeeMoreGradientView;
    // collapsedHeight and fullHeight are set only by the layout listener in the details-string
    // constructor. Until then both are 0, and toggleFooter uses them as they are.
    protected int collapsedHeight;
    protected int fullHeight;
    protected MagentaOffersViewMarker listener;
    // Set through setPresenter. bindToLifecycle, openUrl and openLink all dereference it.
    protected MagentaUpgradeContracts.UpgradeContractPresenter presenter;
    // Stays null in the details-string constructor, which makes bindViews skip the plan and
    // description set-up.
    protected MagentaOffer offer;

    public MagentaOffersWidget(Context context, MagentaOffer offer) {
        super(context);
        // Assigned before bindViews because bindViews reads it to decide whether to fill the plan
        // views.
        this.offer = offer;
        bindViews(context);
    }

    public MagentaOffersWidget(Context context, String offerDetails) {
        super(context);
        bindViews(context);
        // Only this constructor makes the footer tappable.
        this.mFooterView.setOnClickListener(new OfferWidgetClickListener(this));
        this.mOfferHeaderTextView.setText(this.mLanguageService.getString(R.string.magenta_offers_alternate_header, new Object[0]));
        this.mOfferHeaderSecondaryTextView.setVisibility(View.VISIBLE);
        String str = "";
        HtmlSpanner htmlSpanner = new HtmlSpanner();
        TextView textView = this.mOfferDetailsTextView;
        // The strong and em tags are rewritten as b and i before HtmlSpanner parses, so
        // "<strong>Save</strong>" becomes "<b>Save</b>". Null details give empty text.
        CharSequence charSequence = offerDetails == null ? new SpannedString(str) : htmlSpanner.fromHtml(offerDetails.replace("<strong>", "<b>").replace("</strong>", "</b>").replace("<em>", "<i>").replace("</em>", "</i>"));
        // Link spans call back into an OfferSelectionListener for this widget and are drawn in the
        // link colour.
        textView.setText(HtmlFormatter.linkify(charSequence, new OfferSelectionListener(this), false, ContextCompat.getColor(getContext(), R.color.link_color)));
        // LinkMovementMethod is what lets the clickable spans receive taps.
        this.mOfferDetailsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The listener is only registered when the root has layout params, because the collapse
        // step writes its height into them.
        if (this.mRootContainer.getLayoutParams() != null) {
            ViewTreeObserver viewTreeObserver = this.mRootContainer.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
            	viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        // Removed on the first call so measuring and collapsing happen once.
                        // Otherwise every later layout pass would set the height back to
                        // collapsedHeight, even after an expand.
                        MagentaOffersWidget.this.mRootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        MagentaOffersWidget.this.fullHeight = MagentaOffersWidget.this.mRootContainer.getMeasuredHeight();
                        // collapsedHeight truncates getDimension, while the threshold uses
                        // getDimensionPixelSize, which rounds. Equal resource values can therefore
                        // differ by a pixel.
                        MagentaOffersWidget.this.collapsedHeight = (int) MagentaOffersWidget.this.getResources().getDimension(R.dimen.magenta_offers_collapsed_height);
                        int magentaOffersCollapsedHeight = MagentaOffersWidget.this.getViewContext().getResources().getDimensionPixelSize(R.dimen.magenta_offers_expand_threshold);
                        // Content that fits within the collapsed height plus the threshold stays
                        // fully shown with no footer or gradient. With collapsed 300 and threshold
                        // 50, a 340 px body stays open, while a 400 px body is cut to 300 and gets
                        // the footer.
                        if (MagentaOffersWidget.this.fullHeight <= MagentaOffersWidget.this.collapsedHeight + magentaOffersCollapsedHeight) {
                            MagentaOffersWidget.this.mFooterCard.setVisibility(View.GONE);
                            MagentaOffersWidget.this.mSeeMoreGradientView.setVisibility(View.GONE);
                            return;
                        }
                        MagentaOffersWidget.this.mSeeMoreGradientView.setVisibility(View.VISIBLE);
                        MagentaOffersWidget.this.mFooterCard.setVisibility(View.VISIBLE);
                        // Writing the height into the existing params and requesting layout on the
                        // root and the parent makes both measure again at the collapsed size.
                        MagentaOffersWidget.this.mRootContainer.getLayoutParams().height = MagentaOffersWidget.this.collapsedHeight;
                        MagentaOffersWidget.this.mRootContainer.requestLayout();
                        MagentaOffersWidget.this.getParent().requestLayout();
                    }
                });
            }
        }
    }

    // Injects first so mLanguageService is set before the header text reads it. Inflating with
    // this widget as root returns the widget itself, so ButterKnife binds the fields on it.
    private void bindViews(Context context) {
        ((BannerComponent) ServiceLocator.getComponent()).inject(this);
        ButterKnife.bind(View.inflate(context, R.layout.widget_magenta_offers, this));
        BannerBuilder.bindUpgradeContractView(this);
        if (this.offer != null) {
            this.mPlanTextContainer.setVisibility(View.VISIBLE);
            this.mPlanNameTextView.setText(this.offer.getTitle());
            if (this.offer.isNewMagentaOffer()) {
                this.mOfferHeaderTextView.setText(this.mLanguageService.getString(R.string.magenta_offers_new_offer_header, new Object[0]));
            } else {
                this.mOfferHeaderTextView.setText(this.mLanguageService.getString(R.string.magenta_offers_offer_header, new Object[0]));
            }
            String str = "";
            HtmlSpanner htmlSpanner = new HtmlSpanner();
            TextView textView2 = this.mOfferDetailsTextView;
            String description = this.offer.getDescription();
            CharSequence charSequence = description == null ? new SpannedString(str) : htmlSpanner.fromHtml(description.replace("<strong>", "<b>").replace("</strong>", "</b>").replace("<em>", "<i>").replace("</em>", "</i>"));
            // The HTML is handled as in the details constructor, but link taps go to an
            // OfferActionListener instead.
            textView2.setText(HtmlFormatter.linkify(charSequence, new OfferActionListener(this), false, ContextCompat.getColor(getContext(), R.color.link_color)));
            this.mOfferDetailsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setPresenter(MagentaUpgradeContracts.UpgradeContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> observable) {
        // Throws a NullPointerException if setPresenter has not run yet.
        this.presenter.bindToLifecycle(observable);
    }

    // Returns this so calls can be chained after construction.
    public final MagentaOffersWidget setBannerListener(MagentaOffersViewMarker listener) {
        this.listener = listener;
        return this;
    }

    public final void toggleFooter() {
        Animation animation;
        // Rotation 0 means collapsed, so expand, turn the arrow to 180 and show see less. Any
        // other rotation collapses and restores 0 with see more.
        if (this.mFooterImageView.getRotation() == 0.0f) {
            animation = new ExpandAnimation(this, this.fullHeight, this.collapsedHeight, this.mRootContainer);
            animation.setAnimationListener(this);
            android.util.DisplayMetrics displayMetrics = this.mRootContainer.getContext().getResources().getDisplayMetrics();
            // The duration in ms is fullHeight converted to dp: 900 px at density 3.0 gives 300
            // ms.
            animation.setDuration((int) (((float) this.fullHeight) / displayMetrics.density));
            this.mRootContainer.startAnimation(animation);
            this.mFooterImageView.setRotation(180.0f);
            this.mFooterTextView.setText(this.mLanguageService.getString(R.string.magenta_offers_see_less, new Object[0]));
            return;
        }
        animation = new CollapseAnimation(this, this.fullHeight, this.collapsedHeight, this.mRootContainer);
        animation.setAnimationListener(this);
        android.util.DisplayMetrics displayMetrics = this.mRootContainer.getContext().getResources().getDisplayMetrics();
        animation.setDuration((int) (((float) this.fullHeight) / displayMetrics.density));
        this.mRootContainer.startAnimation(animation);
        this.mFooterImageView.setRotation(0.0f);
        this.mFooterTextView.setText(this.mLanguageService.getString(R.string.magenta_offers_see_more, new Object[0]));
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The rotation already shows the new state by now, so the gradient returns only after a
        // collapse and stays hidden after an expand.
        this.mSeeMoreGradientView.setVisibility(this.mFooterImageView.getRotation() == 0.0f ? View.VISIBLE : View.GONE);
    }

    // openUrl and openLink both pass the tapped URL to the presenter's openUrl.
    public static void openUrl(MagentaOffersWidget widget, String url) {
        widget.presenter.openUrl(url);
    }

    public static void openLink(MagentaOffersWidget widget, String url) {
        widget.presenter.openUrl(url);
    }
}

package com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

import app.core.AddonsRepository;
import app.core.ContentPaddable;
import app.core.InfoValueLayout;
import app.core.LanguageService;
import app.core.OfferPlanRequest;
import app.core.PhoneNumberTool;
import app.core.PlanUpgradeClickListener;
import app.core.R;
import app.core.ServiceBuilder;
import app.core.TariffPlanItemClickListener;
import app.core.TariffPlanItemModel;

/**
 * A plan row of the tariff screens: the plan's name and price, its description shown on demand,
 * and (where the screen keeps it) a "choose" button that tells the plan selection's listener.
 */
public class TariffPlanUpgradeListItemView extends LinearLayout implements ContentPaddable<OfferPlan> {

    public ServiceBuilder mServiceBuilder;
    public LanguageService mLanguageService;
    public AddonsRepository mServiceDataManager;
    public PhoneNumberTool mPhoneNumberTool;

    /** The "choose this plan" button. */
    public final Button mChoosePlan;
    private final TextView name;
    private final TextView price;
    private final TextView details;
    private final TariffPlansUpgradeWidget.Listener listener;
    private OnClickListener planDetailClickListener;
    private ViewGroup parentForAnimation;
    private OfferPlanRequest request;
    private OfferPlan plan;

    /**
     * The flags and texts that the screens pass are not read by this row; the listener (null where
     * no plan is chosen) is told of the choose button and of a tap on the row.
     */
    public TariffPlanUpgradeListItemView(Context context, boolean flag1, boolean flag2, boolean flag3, String text1, String text2,
                                         String text3, boolean flag4, TariffPlansUpgradeWidget.Listener listener, boolean flag5) {
        super(context);
        setOrientation(VERTICAL);
        this.listener = listener;
        name = new TextView(context);
        price = new TextView(context);
        details = new TextView(context);
        details.setVisibility(GONE);
        mChoosePlan = new Button(context);
        mChoosePlan.setText(context.getString(R.string.tariff_plan_choose));
        addView(name);
        addView(price);
        addView(details);
        addView(mChoosePlan);
    }

    public void setParentForAnimation(ViewGroup parent) {
        parentForAnimation = parent;
    }

    public void setPlanDetailClickListener(OnClickListener listener) {
        planDetailClickListener = listener;
        setOnClickListener(listener);
    }

    public OfferPlan getPlan() {
        return plan;
    }

    /** The plan's name, price and description. */
    @Override
    public void bindData(OfferPlan plan) {
        this.plan = plan;
        name.setText(plan.getName());
        price.setText(plan.getPrice() == null ? "" : plan.getPrice().format());
        details.setText(plan.getDescription() == null ? "" : TextUtils.join("\n", plan.getDescription()));
    }

    /** A plan row of the selection: the plan, and whether it is the current one. */
    public void bind(OfferPlanRequest request) {
        this.request = request;
        OfferPlan plan = request.getData();
        bindData(plan);
        // The current plan (a selected row) cannot be chosen again.
        mChoosePlan.setVisibility(request.selected || listener == null ? GONE : VISIBLE);
        if (listener != null) {
            mChoosePlan.setOnClickListener(new PlanUpgradeClickListener(listener, this, plan, request));
            setOnClickListener(new TariffPlanItemClickListener(listener, this));
        }
    }

    /** Marks the row's plan as the one shown selected. */
    public void updateSelection() {
        if (request != null) {
            request.selected = true;
        }
        setSelected(true);
    }

    /** Shows or hides the plan's description. */
    public void showPlanDetails() {
        details.setVisibility(details.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        setPadding(left, verticalPadding, right, verticalPadding);
    }

    public static void onLinkClicked(TariffPlanUpgradeListItemView itemView, String url) {
        itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void onTextLinkClicked(TariffPlanUpgradeListItemView itemView, String url) {
        onLinkClicked(itemView, url);
    }

    public static void onOfferPlanClicked(TariffPlanUpgradeListItemView itemView, OfferPlan plan) {
        if (itemView.listener != null) {
            TariffPlansUpgradeWidget.Listener.onPlanUpgradeClicked(itemView.listener, itemView, plan, itemView.request);
        }
    }

    public static void onActionClicked(TariffPlanUpgradeListItemView itemView) {
        if (itemView.planDetailClickListener != null) {
            itemView.planDetailClickListener.onClick(itemView);
        } else {
            itemView.showPlanDetails();
        }
    }

    /** A usage of the plan: its value and description in the given cell. */
    public static void onItemDetailClicked(TariffPlanUpgradeListItemView itemView, TariffPlanItemModel item, int position, InfoValueLayout layout) {
        layout.setValue(item.title, item.description);
    }

    public static void onItemSelected(TariffPlanUpgradeListItemView itemView, TariffPlanItemModel item) {
        itemView.details.setText(item.description);
        itemView.details.setVisibility(VISIBLE);
    }
}

package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.service.Plan;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * A plan row of the add-on screens: the plan's name and price, a divider below, and a radio that
 * is checked while the screen's selection (the stream of the chosen plan's characteristics value,
 * shared by all rows; none on a screen without a choice) names this plan.
 */
public class DividerItemView extends FrameLayout implements ContentPaddable<Plan> {

    private final Observable<String> selection;
    private final LanguageService languageService;
    private Disposable subscription;
    private Plan plan;

    public DividerItemView(Context context, Observable<String> selection, LanguageService languageService) {
        super(context);
        this.selection = selection;
        this.languageService = languageService;
        LayoutInflater.from(context).inflate(R.layout.service__item__plan, this, true);
        findViewById(R.id.radio).setVisibility(selection == null ? GONE : VISIBLE);
    }

    @Override
    public void bindData(Plan plan) {
        this.plan = plan;
        if (plan == null) {
            return;
        }
        ((TextView) findViewById(R.id.plan_name)).setText(plan.getName());
        ((TextView) findViewById(R.id.plan_price)).setText(plan.hasPrice() ? PriceFormatter.format(plan.getPrice())
                : languageService.getString(R.string.service__service_addon__free_price));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (selection != null) {
            subscription = selection.subscribe(value -> ((RadioButton) findViewById(R.id.radio))
                    .setChecked(plan != null && value.equals(plan.getCharacteristicsValue())));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    /** A view of the row, by id. */
    public View findView(int id) {
        return findViewById(id);
    }

    public View getChildView(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
    }
}

/*
 * Represents one notification option row: a checkbox or radio button chosen by install, a label, a
 * free-text input shown while checked when enabled, an HTML label and a divider. The constructor
 * inflates and binds the row, but install must run before setSelected or isSelected, which throw
 * otherwise. install attaches an ItemCheckChangeListener built around this item, and
 * notifyCheckedChanged informs the registered CheckedListener and toggles the additional input.
 */
package com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppEditText;

import app.AdditionalInputFocusListener;
import app.CheckableView;
import app.core.CheckboxController;
import app.core.FormButton;
import app.core.ItemCheckChangeListener;
import app.core.BillingScreenResourceIds.Ids;
import app.core.BillingScreenResourceIds.Layouts;
import app.core.StringUtils;

public class NotificationOptionItem extends LinearLayout {

    /**
     * Null until install; setSelected and isSelected check this to enforce that order.
     */
    protected CheckableView inputView;

    protected CheckedListener checkedListener;

    /**
     * Read by the card when it adds the item, to hide or show mDivider.
     */
    public final boolean hideDivider;

    /**
     * Set by install; when false, updateAdditionalLabelVisibility leaves the additional label
     * container untouched.
     */
    protected boolean hasAdditionalLabel;

    public enum InputType {
        CHECKBOX,
        RADIO_BUTTON
    }

    @BindView(Ids.ADDITIONAL_LABEL_CONTAINER)
    LinearLayout mAdditionalLabelContainer;

    @BindView(Ids.ADDITIONAL_LABEL_TEXT)
    TextView mAdditionalLabelText;

    @BindView(Ids.INPUT_CONTAINER)
    FrameLayout mInputContainer;

    @BindView(Ids.INPUT_LABEL)
    TextView mInputLabel;

    @BindView(Ids.ADDITIONAL_INPUT)
    public AppEditText mAdditionalInput;

    @BindView(Ids.DIVIDER)
    public View mDivider;

    /**
     * Set by install; when false, getAdditionalInput returns null and notifyCheckedChanged keeps
     * the input hidden.
     */
    protected boolean additionalInputEnabled;

    public NotificationOptionItem(final Context context, final boolean hideDivider) {
        super(context);
        this.hideDivider = hideDivider;

        // Inflating with attachToRoot true places the layout's views inside this row, where
        // ButterKnife.bind then finds the annotated fields.
        LayoutInflater.from(getContext()).inflate(Layouts.NOTIFICATION_OPTION_ITEM, this, true);
        ButterKnife.bind(this);

        // Converts 10 dp to pixels using the logical display density. For example, a density of
        // 2 gives a top padding of 20 px.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        final int p = Math.round(10 * scale);
        setPadding(0, p, 0, 0);
        setOrientation(VERTICAL);

        mAdditionalInput.setOnFocusChangeListener(new AdditionalInputFocusListener(this));
    }

    /**
     * Installs the checkbox or radio button input of this item.
     * @param inputType input type
     * @param additionalInputEnabled whether the additional input is shown while checked
     * @param hasAdditionalLabel whether the additional label container may be shown
     */
    public final void install(final InputType inputType, final boolean additionalInputEnabled, final boolean hasAdditionalLabel) {
        if (inputType == null) {
            throw new IllegalArgumentException("type parameter cannot be null!");
        }
        // Both input kinds get the same ItemCheckChangeListener and differ only in layout; the
        // input is inflated unattached, then added with left, vertically centred wrap-content
        // params.
        if (inputType == InputType.CHECKBOX) {
            this.inputView = (CheckableView) LayoutInflater.from(getContext()).inflate(Layouts.CHECKBOX_INPUT, mInputContainer, false);
            this.inputView.setCheckListener(new ItemCheckChangeListener(this));
        } else if (inputType == InputType.RADIO_BUTTON) {
            this.inputView = (CheckableView) LayoutInflater.from(getContext()).inflate(Layouts.RADIO_BUTTON_INPUT, mInputContainer, false);
            this.inputView.setCheckListener(new ItemCheckChangeListener(this));
        } else {
            throw new IllegalArgumentException("Unknown argument: " + inputType);
        }
        final FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        mInputContainer.addView(inputView.getView(), p);
        // The flags are stored only after the input is added, so a call that throws for a bad type
        // leaves them unchanged.
        this.hasAdditionalLabel = hasAdditionalLabel;
        this.additionalInputEnabled = additionalInputEnabled;
    }

    /**
     * Overrides View.setSelected so the row's selected state is the input's checked state rather
     * than the view's own selected flag; isSelected mirrors this.
     */
    @Override
    public void setSelected(final boolean selected) {
        if (this.inputView == null) {
            throw new IllegalStateException("You have to call install(Type) before you call this function");
        }
        this.inputView.setChecked(selected);
    }

    public void setCheckedListener(final CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setInputLabel(final CharSequence inputLabel) {
        this.mInputLabel.setText(inputLabel);
    }

    public void setAdditionalInputLabel(final CharSequence label) {
        this.mAdditionalInput.setLabel(label);
    }

    public void setAdditionalInputHint(final CharSequence hint) {
        this.mAdditionalInput.setHint(hint);
    }

    public void setAdditionalInputValue(final CharSequence additionalInputValue) {
        this.mAdditionalInput.setText(additionalInputValue);
    }

    public void setAdditionalLabelValue(final CharSequence value) {
        final TextView textView = mAdditionalLabelText;
        // Null becomes an empty string; the text is parsed as HTML, and the label is hidden when
        // the parsed result is empty and shown with the styled text otherwise.
        final String tempText = value == null ? "" : value.toString();
        final Spanned text = Html.fromHtml(tempText);
        if (StringUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    public final CheckboxController getCheckable() {
        // Returns null before install and whenever the installed input does not implement
        // CheckboxController.
        if (this.inputView instanceof CheckboxController) {
            return (CheckboxController) inputView;
        } else {
            return null;
        }
    }

    public final FormButton getAdditionalInput() {
        // Null unless install enabled the additional input; the card passes this value straight to
        // the presenter.
        if (!additionalInputEnabled) {
            return null;
        } else {
            return mAdditionalInput;
        }
    }

    @Override
    public boolean isSelected() {
        if (this.inputView == null) {
            throw new IllegalStateException("You have to call install(Type) before you call this function");
        }
        return this.inputView.isChecked();
    }

    /**
     * The listener is told first, then the additional input is shown only when enabled and
     * checked; for example, enabled but unchecked hides it.
     */
    public final void notifyCheckedChanged(final boolean isChecked) {
        if (checkedListener != null) {
            checkedListener.onChecked(isChecked);
        }

        final boolean showAdditionalInput = this.additionalInputEnabled && isChecked;
        this.mAdditionalInput.setVisibility(showAdditionalInput ? View.VISIBLE : View.GONE);
    }

    /**
     * Static helper acting on the given item; a no-op when the item was installed without an
     * additional label.
     */
    public static void updateAdditionalLabelVisibility(final NotificationOptionItem item, final boolean isVisible) {
        if (item.hasAdditionalLabel) {
            final int visibility = isVisible ? View.VISIBLE : View.GONE;
            item.mAdditionalLabelContainer.setVisibility(visibility);
        }
    }

    /**
     * This listener is notified when the checked state of this item changes.
     */
    public interface CheckedListener {
        void onChecked(final boolean isChecked);
    }
}

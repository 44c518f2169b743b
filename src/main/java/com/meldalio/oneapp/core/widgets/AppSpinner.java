package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.meldalio.oneapp.core.utils.Pair;

import java.util.ArrayList;
import java.util.List;

import app.core.ConsentField;
import app.core.ValidationHandler;

/**
 * The app's labelled drop-down: a label, the choices (each a value with its label), a progress
 * bar shown while the choices load, and an error text. A required spinner is valid once a value
 * (not a placeholder entry, whose value is null) is chosen.
 */
public class AppSpinner<T> extends LinearLayout implements app.core.SpinnerView<T> {

    public final ProgressBar mProgressBar;

    private final TextView mLabel;

    private final Spinner mSpinner;

    private final TextView mError;

    private final List<Pair<T, String>> mItems = new ArrayList<>();

    private CharSequence mEmptyText;

    private boolean mRequired;

    private int mCount = -1;

    private ValidationHandler mValidationHandler;

    private AdapterView.OnItemSelectedListener mListener;

    /** Further listeners of the choice, told after the one set by setOnItemSelectedListener. */
    public final List<AdapterView.OnItemSelectedListener> onItemSelectedListeners = new ArrayList<>();

    public AppSpinner(Context context) {
        this(context, null);
    }

    public AppSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mLabel = new TextView(context);
        mSpinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(GONE);
        mError = new TextView(context);
        mError.setVisibility(GONE);
        addView(mLabel);
        addView(mSpinner);
        addView(mProgressBar);
        addView(mError);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mValidationHandler != null) {
                    mValidationHandler.onValueChanged(AppSpinner.this);
                    mValidationHandler.onValidationChanged(AppSpinner.this, isValid(mRequired));
                }
                if (mListener != null) {
                    mListener.onItemSelected(parent, view, position, id);
                }
                for (AdapterView.OnItemSelectedListener listener : onItemSelectedListeners) {
                    listener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (mListener != null) {
                    mListener.onNothingSelected(parent);
                }
                for (AdapterView.OnItemSelectedListener listener : onItemSelectedListeners) {
                    listener.onNothingSelected(parent);
                }
            }
        });
    }

    /** The choices, each a value and the label it shows, all shown (a limit set before is lifted); the first is selected. */
    public void setItems(List<Pair<T, String>> items) {
        mCount = -1;
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        refresh();
    }

    /** Shows the choices anew (after setItems, setCount or setEmptyText). */
    public void refresh() {
        List<String> labels = new ArrayList<>();
        int count = mCount < 0 ? mItems.size() : Math.min(mCount, mItems.size());
        for (int i = 0; i < count; i++) {
            labels.add(mItems.get(i).second);
        }
        if (labels.isEmpty() && mEmptyText != null) {
            labels.add(mEmptyText.toString());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
    }

    /** Limits the choices shown to the first count entries, until the next setItems; a negative count shows all. */
    public void setCount(int count) {
        mCount = count;
        refresh();
    }

    /** Drops the choices, the limit and the error. */
    public void reset() {
        mItems.clear();
        mCount = -1;
        setError(null);
        refresh();
    }

    public void setAdapter(SpinnerAdapter adapter) {
        mSpinner.setAdapter(adapter);
    }

    /** The value of the selected choice; null for none or for a placeholder entry. */
    public T getSelectedValue() {
        int position = mSpinner.getSelectedItemPosition();
        return position >= 0 && position < mItems.size() ? mItems.get(position).first : null;
    }

    /** The label of the selected choice; null for none. */
    public CharSequence getSelectedText() {
        int position = mSpinner.getSelectedItemPosition();
        return position >= 0 && position < mItems.size() ? mItems.get(position).second : null;
    }

    @Override
    public Object getValue() {
        return getSelectedValue();
    }

    public void setSelection(int position) {
        mSpinner.setSelection(position);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
        return mListener;
    }

    public void setLabel(CharSequence label) {
        mLabel.setText(label);
    }

    public CharSequence getLabel() {
        return mLabel.getText();
    }

    /** The text the spinner shows when it has no choices. */
    public void setEmptyText(CharSequence emptyText) {
        mEmptyText = emptyText;
        if (mItems.isEmpty()) {
            refresh();
        }
    }

    public void setRequired(boolean required) {
        mRequired = required;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public void setErrorText(CharSequence errorText) {
        setError(errorText);
    }

    @Override
    public void setError(CharSequence errorText) {
        mError.setText(errorText);
        mError.setVisibility(errorText == null || errorText.length() == 0 ? GONE : VISIBLE);
    }

    /** Dims the spinner while its choices are not usable (loading or none). */
    public void setForeground(boolean dimmed) {
        mSpinner.setAlpha(dimmed ? 0.5f : 1f);
    }

    public void setSpinnerBackground(Drawable background) {
        mSpinner.setBackground(background);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mSpinner.setEnabled(enabled);
    }

    @Override
    public void setValidatableHandler(ValidationHandler handler) {
        mValidationHandler = handler;
    }

    @Override
    public void clear() {
        reset();
    }
}

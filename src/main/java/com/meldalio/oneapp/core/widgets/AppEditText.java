package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.EditTextView;

/**
 * The app's text field: a label above the input and an error line below it, shown while an error
 * is set.
 */
public class AppEditText extends LinearLayout implements EditTextView {

    private TextView mLabel;
    private EditText mEditText;
    private TextView mError;

    public AppEditText(Context context) {
        super(context);
        init(context);
    }

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mLabel = new TextView(context);
        mLabel.setVisibility(GONE);
        mEditText = new EditText(context);
        mError = new TextView(context);
        mError.setVisibility(GONE);
        addView(mLabel);
        addView(mEditText);
        addView(mError);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    public void setLabel(CharSequence label) {
        mLabel.setText(label);
        mLabel.setVisibility(label != null ? VISIBLE : GONE);
    }

    /**
     * A null error hides the error line.
     */
    public void setError(CharSequence error) {
        mError.setText(error);
        mError.setVisibility(error != null ? VISIBLE : GONE);
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public void setFilters(InputFilter[] filters) {
        mEditText.setFilters(filters);
    }

    public void setMaxLength(int maxLength) {
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setMaxLines(int maxLines) {
        mEditText.setMaxLines(maxLines);
    }

    public void setInputType(int inputType) {
        mEditText.setInputType(inputType);
    }

    public void setSelection(int index) {
        mEditText.setSelection(index);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mEditText.setOnEditorActionListener(listener);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        mEditText.setOnFocusChangeListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEditText.setEnabled(enabled);
    }

    /** The text entered, as a string. */
    public String getValue() {
        return mEditText.getText().toString();
    }

    public void addTextWatcher(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void removeTextWatcher(TextWatcher watcher) {
        mEditText.removeTextChangedListener(watcher);
    }

    public void clearText() {
        mEditText.getText().clear();
    }

    /** Kept for the field's visibility button (shows or hides the text), before it acts. */
    public void setOnPasswordVisibilityButtonClickBeforeListener(View.OnClickListener listener) {
        mPasswordVisibilityBefore = listener;
    }

    /** Kept for the field's visibility button, after it acts. */
    public void setOnPasswordVisibilityButtonClickAfterListener(View.OnClickListener listener) {
        mPasswordVisibilityAfter = listener;
    }

    private View.OnClickListener mPasswordVisibilityBefore;
    private View.OnClickListener mPasswordVisibilityAfter;
}

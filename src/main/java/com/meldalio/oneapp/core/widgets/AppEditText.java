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
public class AppEditText extends LinearLayout implements EditTextView, app.core.FormButton {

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

    /** An action button beside the field (e.g. the phone book of a number field): its icon and click. */
    public void setActionButton(int drawableRes, View.OnClickListener listener) {
        android.widget.ImageButton button = new android.widget.ImageButton(getContext());
        button.setImageResource(drawableRes);
        button.setOnClickListener(listener);
        addView(button, indexOfChild(mError));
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
        if (mHideError) {
            return;
        }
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

    public void setSelection(int start, int stop) {
        mEditText.setSelection(start, stop);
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

    /** The same as addTextWatcher, as the password and profile screens name it. */
    public void addInputListener(TextWatcher watcher) {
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

    private app.core.FormFieldBuilder mRules;

    @Override
    public app.core.FormFieldBuilder getFormFieldBuilder() {
        return mRules;
    }

    /** The rules a form checks this field's value against; their label and hint show here. */
    @Override
    public void setFormFieldBuilder(app.core.FormFieldBuilder rules) {
        mRules = rules;
        if (rules != null && rules.getLabel() != null) {
            setLabel(rules.getLabel());
        }
        if (rules != null && rules.getHint() != null) {
            setHint(rules.getHint());
        }
    }

    private View.OnClickListener mPasswordVisibilityBefore;
    private View.OnClickListener mPasswordVisibilityAfter;

    // help: the support form's field settings
    private boolean mHideClearButton;
    private boolean mHideError;
    private boolean mValidateOnTyping;

    /** This field has no clear button then. */
    public void setHideClearButton(boolean hide) {
        mHideClearButton = hide;
    }

    /**
     * With hideError, the errors of the field's rules are not shown (a text set through
     * setErrorTextWithoutValidation still is); keepSpace keeps the error line's room.
     */
    public void setHideError(boolean hideError, boolean keepSpace) {
        mHideError = hideError;
        if (hideError) {
            mError.setText(null);
            mError.setVisibility(keepSpace ? INVISIBLE : GONE);
        }
    }

    /** Checks the value against the field's rules as it is typed, showing the error. */
    public void setValidateOnTyping(boolean validateOnTyping) {
        if (validateOnTyping && !mValidateOnTyping) {
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mValidateOnTyping && !mHideError) {
                        setError(getValidationError());
                    }
                }
            });
        }
        mValidateOnTyping = validateOnTyping;
    }

    /** Told the text after each change. */
    public void addAfterTextChangedListener(app.core.TextChangeListener listener) {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s);
            }
        });
    }

    /** Shows the text on the error line as it is (an empty text hides the line). */
    public void setErrorTextWithoutValidation(CharSequence error) {
        mError.setText(error);
        mError.setVisibility(error != null && error.length() > 0 ? VISIBLE : GONE);
    }

    public void setInputType(com.meldalio.oneapp.coreinterface.data.enums.KeyboardType keyboardType) {
        mEditText.setInputType(keyboardType.getInputType());
    }
}

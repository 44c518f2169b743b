package com.meldalio.oneapp.core.widgets;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import app.core.EditTextView;

/**
 * A time field: a label over the chosen time ("HH:mm"), which opens the system time picker when
 * tapped. Two pickers (start and end) may share one error line and be linked, so that changing
 * either clears the error shown for the pair.
 */
public class AppTimePickerView extends LinearLayout implements EditTextView {

    private TextView mLabel;
    private TextView mValue;
    private TextView mErrorTextView;
    private AppTimePickerView mLinkedPicker;
    private int mHour;
    private int mMinute;
    private boolean mViewEnabled = true;

    public AppTimePickerView(Context context) {
        super(context);
        init(context);
    }

    public AppTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mLabel = new TextView(context);
        mLabel.setVisibility(GONE);
        mValue = new TextView(context);
        addView(mLabel);
        addView(mValue);
        showTime();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker(AppTimePickerView.this);
            }
        });
    }

    /** Opens the system time picker on the picker's time; the chosen time is set on it. */
    public static void showPicker(final AppTimePickerView picker) {
        if (!picker.mViewEnabled) {
            return;
        }
        new TimePickerDialog(picker.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
                picker.setTime(hourOfDay, minute);
                picker.clearPairError();
            }
        }, picker.mHour, picker.mMinute, true).show();
    }

    public void setTime(int hour, int minute) {
        mHour = hour;
        mMinute = minute;
        showTime();
    }

    public int getHour() {
        return mHour;
    }

    public int getMinute() {
        return mMinute;
    }

    /** The time as "HH:mm". */
    public String getTime() {
        return String.format(Locale.US, "%02d:%02d", mHour, mMinute);
    }

    /** The time as "HH:mm", as a form field's value. */
    public String getValue() {
        return getTime();
    }

    @Override
    public CharSequence getText() {
        return getTime();
    }

    private void showTime() {
        mValue.setText(getTime());
    }

    @Override
    public void setLabel(CharSequence label) {
        mLabel.setText(label);
        mLabel.setVisibility(label != null ? VISIBLE : GONE);
    }

    /** The time is chosen by the picker; the input type has no effect. */
    @Override
    public void setInputType(int inputType) {
    }

    /** The line that shows this picker's error (shared with a linked picker). */
    public void setErrorTextView(TextView errorTextView) {
        mErrorTextView = errorTextView;
    }

    /** The other picker of the pair; a change on either clears the pair's error. */
    public void setLinkedPicker(AppTimePickerView linkedPicker) {
        mLinkedPicker = linkedPicker;
    }

    /** Shows the error on the error line (a null error hides it). */
    @Override
    public void setError(CharSequence error) {
        if (mErrorTextView == null) {
            return;
        }
        mErrorTextView.setText(error);
        mErrorTextView.setVisibility(error != null ? VISIBLE : GONE);
    }

    private void clearPairError() {
        setError(null);
        if (mLinkedPicker != null) {
            mLinkedPicker.setError(null);
        }
    }

    /** A disabled picker shows its time and does not open the time picker. */
    public void setViewEnabled(boolean enabled) {
        mViewEnabled = enabled;
        setEnabled(enabled);
        mValue.setEnabled(enabled);
        mLabel.setEnabled(enabled);
    }

    public boolean isViewEnabled() {
        return mViewEnabled;
    }
}

package com.meldalio.oneapp.core.components.basesuccess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.MvpPresenter;
import app.core.R;

/**
 * Base of the success screens: a title, a subtitle, a footer, an optional banner and one button,
 * which leaves the screen like the back key. Screens set the texts after super.onCreate.
 */
public abstract class BaseSuccessActivity<P extends MvpPresenter> extends BaseActivity<P> {

    @Override
    public void setView() {
        setContentView(R.layout.activity_base_success);
        findViewById(R.id.success_button).setOnClickListener(v -> onBackPressed());
    }

    public void setSuccessTitle(CharSequence title) {
        ((TextView) findViewById(R.id.success_title)).setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        setTextOrHide(R.id.success_subtitle, subtitle);
    }

    public void setFooter(CharSequence footer) {
        setTextOrHide(R.id.success_footer, footer);
    }

    public void setButtonText(CharSequence text) {
        ((AppButton) findViewById(R.id.success_button)).setText(text);
    }

    /**
     * A null banner (none to show) leaves the place empty.
     */
    public void setBanner(ViewGroup banner) {
        ViewGroup container = findViewById(R.id.success_banner_container);
        container.removeAllViews();
        if (banner != null) {
            container.addView(banner);
        }
    }

    // The texts of an input view (InputContracts.InputView), which the status-change success
    // screens implement: the text goes to the subtitle, the hint to the footer. There is no input
    // field here, so its type is not kept.

    public void setInputType(int inputType) {
    }

    public void setHint(CharSequence hint) {
        setFooter(hint);
    }

    public void setError(CharSequence error) {
        setSubtitle(error);
    }

    public void setText(CharSequence text) {
        setSubtitle(text);
    }

    public void setFormattedText(CharSequence input, String format, String formattingPattern) {
        setSubtitle(input);
    }

    public void setPlaceholder(CharSequence placeholder) {
        setSubtitle(placeholder);
    }

    public void setFormattedPlaceholder(CharSequence rawInput, String phoneNumberFormat, String numberPlaceholder) {
        setSubtitle(rawInput);
    }

    private void setTextOrHide(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Text view that shows the translated app name beside a logo drawable, themed with the AppLogoView
 * style. Both constructors wrap the context in that style and then run initialize, which injects
 * the language service, sets the drawable and its padding and loads the name. Text routed through
 * the two-argument setText is parsed as HTML before display.
 */
package com.meldalio.oneapp.core.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import app.core.R;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import app.core.CoreWidgetInjector;
import app.core.ServiceLocator;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.TranslatedTextView;

public class AppLogoView extends TranslatedTextView {

    @Inject
    public LanguageService mLanguageService;

    public AppLogoView(Context context) {
        super(new ContextThemeWrapper(context, R.style.AppLogoView));
        initialize();
    }

    public AppLogoView(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.AppLogoView), attrs);
        initialize();
    }

    @SuppressLint("SetTextI18n")
    private void initialize() {
        ((CoreWidgetInjector) ServiceLocator.getComponent()).inject(this);

        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_telekom_logo, 0, 0, 0);
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.xs_spacing));
        // mLanguageService is only filled by the inject call above, so this lookup must stay after
        // it.
        CharSequence appName = mLanguageService.getString(app.core.R.string.app_name_telekom, new Object[0]);
        setText(appName);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        //Avoid html span parsing in case of null string
        String htmlString = text == null ? null : text.toString();
        // Null text becomes an empty spanned string, so HtmlSpanner never receives null; any other
        // text, for example "<b>Hi</b>", is parsed into styled spans.
        CharSequence sequence = htmlString == null ? new SpannedString("") : new HtmlSpanner().fromHtml(htmlString);
        super.setText(sequence, type);
    }
}

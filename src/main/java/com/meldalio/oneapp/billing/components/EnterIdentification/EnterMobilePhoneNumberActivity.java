/*
 * Hosts an identification-entry screen with a container and a submit button. After injection it
 * registers itself with the injected navigator, cast to BillingBuilder, which can then push item
 * views, a click listener, button text and the button's enabled state into it. addItem first binds
 * a view to the activity's lifecycle stream when the view accepts one. getIdentificationType tells
 * the builder which identification mode the screen serves, and subclasses override it.
 */
package com.meldalio.oneapp.billing.components.EnterIdentification;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.EnterIdentificationContract;
import app.core.EnterIdentificationPresenter;
import app.core.ErrorContract;
import app.core.IdentificationType;
import app.core.LanguageService;
import app.core.R;
import app.core.ServiceLocator;
import javax.inject.Inject;

public class EnterMobilePhoneNumberActivity extends BaseActivity<EnterIdentificationPresenter> implements EnterIdentificationContract.IdentificationView
{
    @Inject
    public BillingNavigator mBillingBuilder;

    @Inject
    public LanguageService mLanguageService;

    @BindView(R.id.containerId)
    LinearLayout mContainer;

    @BindView(R.id.submitButtonId)
    SubmitButton mSubmitButton;

    @Override
    public void setView()
    {
        setContentView(R.layout.enterIdentification);
    }

    /**
     * Injection has to come first because the attach step reads mBillingBuilder; the cast expects
     * the injected navigator to be a BillingBuilder.
     */
    @Override
    public void initPresenter()
    {
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ((BillingBuilder) mBillingBuilder).attachIdentificationView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addItem(View view)
    {

        // If no lifecycle stream exists yet, binding is skipped and the view is still added, so it
        // gets no lifecycle events.
        if(getLifecycleObservable() != null && view instanceof ErrorContract)
        {
            ((ErrorContract) view).bindToLifecycle(getLifecycleObservable());
        }
        mContainer.addView(view);
    }

    @Override
    public IdentificationType getIdentificationType()
    {
        return IdentificationType.MOBILE_NUMBER;
    }

    /**
     * The flag goes straight into the button's enabled state, so true enables the button.
     */
    @Override
    public final void setLoadingVisible(boolean enabled)
    {
        mSubmitButton.setEnabled(enabled);
    }

    @Override
    public final void setClickListener(View.OnClickListener listener)
    {
        mSubmitButton.setOnClickListener(listener);
    }

    @Override
    public final void setMessage(CharSequence text)
    {
        mSubmitButton.setText(text);
    }
}

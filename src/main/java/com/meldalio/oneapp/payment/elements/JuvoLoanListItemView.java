/*
 * Custom list row that inflates its layout into itself, binds its child views with ButterKnife and
 * gets its dependencies injected through the shared component. A radio button shows selection, and
 * the row can be dimmed and disabled. Taps on the info button go to the presenter handed in
 * through setPresenter. bindDataStream does nothing with the event stream it receives.
 */
package com.meldalio.oneapp.payment.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ServiceLocator;
import app.core.BaseView;
import com.meldalio.oneapp.core.base.ViewEvent;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.payment.JuvoLoanPresenter;
import app.core.R;
import com.meldalio.oneapp.payment.di.PaymentComponent;

import io.reactivex.Observable;

import javax.inject.Inject;

public class JuvoLoanListItemView extends FrameLayout implements BaseView, JuvoLoanListItemContract.View {

    @Inject
    JuvoLoanPresenter injector;

    @BindView(R.id.radio)
    RadioButton selectedRadioButtonadio;
    @BindView(R.id.list_item)
    LinearLayout mListItem;
    @BindView(R.id.juvo_info_cta)
    AppButton mJuvoInfoCta;

    protected JuvoLoanListItemContract.Presenter mPresenter;

    public JuvoLoanListItemView(Context context) {
        super(context);

        // Inflating with attachToRoot true must come before ButterKnife.bind, because binding
        // looks up the radio, list item and info button among this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.item_view_juvo_loan_card, this, true);
        ButterKnife.bind(this);
        ((PaymentComponent) ServiceLocator.getComponent()).inject(this);
        // The injected JuvoLoanPresenter then injects this view in turn, after component injection
        // has set it.
        injector.inject(this);
        mJuvoInfoCta.setOnClickListener(v -> onInfoCtaClicked(v));
    }

    /**
     * setPresenter must have been called before the info button is tapped, since this calls
     * mPresenter directly.
     */
    private void onInfoCtaClicked(android.view.View v) {
        mPresenter.onInfoCtaClicked();
    }

    @Override
    public void bindDataStream(Observable<ViewEvent> events) {

    }

    public void setChecked(boolean check) {
        selectedRadioButtonadio.setChecked(check);
    }

    @Override
    public void setPresenter(JuvoLoanListItemContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public void setEnableView(boolean enable) {
        mListItem.setEnabled(enable);
        selectedRadioButtonadio.setEnabled(enable);
        // Alpha is dimmed when disabling and restored when enabling again.
        if (!enable) {
            mListItem.setAlpha(0.33f);
        } else {
            mListItem.setAlpha(1f);
        }
    }
}

package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.RoamingLimitFragment;

/** A tap on one of the roaming limit sheet's amounts: selects it. */
public final class AmountOptionClickListener implements View.OnClickListener {
    private final RoamingLimitFragment fragment;
    private final AmountOptionView option;

    public AmountOptionClickListener(RoamingLimitFragment fragment, AmountOptionView option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        RoamingLimitFragment.onAmountOptionClick(fragment, option);
    }
}

package com.meldalio.oneapp.screenlock.components.screenlock;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;

import javax.inject.Inject;

import app.core.LanguageService;
import app.core.ScreenLockBuilder;
import app.core.ScreenLockComponent;
import app.core.ServiceLocator;
import app.core.ScreenLockFactory;
import app.core.ScreenLockTypes;

/**
 * A step of the screen lock's settings (set, change or remove the PIN, by its "actionType"): it
 * runs the lock screen's cards of that step and, once they end, hands back to its host.
 */
public class ScreenLockFragment extends Fragment {

    private static final int REQUEST_STEP = 4711;

    @Inject
    public ScreenLockFactory mScreenLockBuilder;

    @Inject
    public LanguageService mLanguageService;

    public ScreenLockTypes.ScreenLockMode getActionType() {
        return (ScreenLockTypes.ScreenLockMode) requireArguments().getSerializable("actionType");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ScreenLockComponent) ServiceLocator.getComponent()).inject(this);
        if (savedInstanceState == null) {
            startActivityForResult(ScreenLockBuilder.createScreenLockIntent(requireContext(), getActionType()), REQUEST_STEP);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STEP && getActivity() instanceof ManageScreenLockActivity) {
            ((ManageScreenLockActivity) getActivity()).onStepEnded(this);
        }
    }
}

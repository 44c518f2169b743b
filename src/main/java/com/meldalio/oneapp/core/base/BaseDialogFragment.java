package com.meldalio.oneapp.core.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs that a screen shows through its fragment manager.
 */
public class BaseDialogFragment extends DialogFragment {
}

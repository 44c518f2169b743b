/*
 * Lets the user give a service a new name. The current name is shown beside an input capped at
 * maxNameLength characters, with a live count of the characters left. The service id, category,
 * source screen and deep link flag come from intent extras, and the presenter reads and updates
 * the screen through the contract methods. A KeyboardLayoutListener is attached to the container's
 * layout passes, and updateKeyboardState measures the visible frame to set keyboardVisible. Back
 * and cancel consult that flag before acting. The counter reads maxNameLength on each text change,
 * so a new limit shows up on the next edit.
 */
package com.meldalio.oneapp.service.components.serviceslists.renameservice;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;

import javax.inject.Inject;

import app.core.ActivityComponent;
import app.core.ServiceEnumMapper;
import app.core.AppComponent;
import app.core.BuilderHolder;
import app.core.CancelButton;
import app.core.ServiceLocator;
import app.core.EditTextView;
import app.core.KeyboardLayoutListener;
import app.core.KeyboardHelper;
import app.core.Logger;
import app.core.RenameServiceContract;
import app.core.RenameServicePresenter;
import app.core.RenameServiceRepository;
import app.core.RenameServiceRouter;
import app.core.ProductCategory;
import app.core.TextChangeListener;

/**
 * Activity view for renaming an existing business account/service.
 */
public class RenameServiceActivity extends BaseActivity<RenameServiceContract.Presenter> implements RenameServiceContract.View {

    @BindView(app.core.R.id.container)
    LinearLayout mContainer;
    @BindView(app.core.R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(2131298386)
    TextView mCurrentNameText;
    @BindView(2131298433)
    AppEditText mNewNameText;
    @BindView(2131298376)
    TextView mCharsRemainingText;
    @BindView(2131296599)
    SubmitButton mSubmitButton;
    @BindView(2131296561)
    CancelButton mCancelButton;
    /**
     * Injected as BuilderHolder and cast to ActivityComponent in initPresenter, so the injected
     * object must be an ActivityComponent or the cast throws.
     */
    @Inject
    public BuilderHolder mBuilder;
    /**
     * Shared by the input's length filter and the counter; 30 is both the starting value and what
     * resetMaxNameLength restores.
     */
    protected int maxNameLength = 30;
    /**
     * Written by updateKeyboardState and read by onBackPressed and onCancelButtonClick.
     */
    private boolean keyboardVisible = false;
    /**
     * Set by the presenter through setServiceCategory and mapped by getCategoryName, while
     * getServiceCategory reads the intent instead.
     */
    private ProductCategory serviceCategory;

    @Override
    public void setView() {
        setContentView(2131493059);
    }

    @Override
    public void initPresenter() {
        ((AppComponent) ServiceLocator.getComponent()).inject(this);
        ActivityComponent actBuilder = (ActivityComponent) mBuilder;
        // The repository, scheduler, main-thread handle, settings, analytics and error handler all
        // come from the one cast component.
        setPresenter(new RenameServicePresenter(this,
                new RenameServiceRepository(actBuilder.serviceApi, actBuilder.resources),
                new RenameServiceRouter(getViewContext()),
                actBuilder.scheduler,
                actBuilder.mainThread,
                actBuilder.serviceModule.getServiceSettings(),
                actBuilder.analytics,
                actBuilder.errorHandler));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The filter caps typed and pasted text at maxNameLength characters.
        mNewNameText.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(maxNameLength)
        });
        CharCounterWatcher watcher = new CharCounterWatcher();
        // Running the watcher once on empty text shows the full count, 30 remaining, before the
        // user types anything.
        watcher.onTextChanged(Editable.Factory.getInstance().newEditable(""));
        mNewNameText.addAfterTextChangedListener(watcher);
        // Each layout pass of the container goes to a KeyboardLayoutListener built with this
        // activity.
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    @Override
    public void onBackPressed() {
        // When the keyboard is up, the first back press only hides it and the screen stays open.
        if (keyboardVisible) {
            KeyboardHelper.hideKeyboard(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void setCancelEnabled(boolean enable) {
        mCancelButton.setEnabled(enable);
    }

    @Override
    public final String getServiceId() {
        return getIntent().getStringExtra("serviceId");
    }

    @Override
    public final void showLoading() {
        mContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        mContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final void setCurrentName(String currentName) {
        // A null name is shown as empty text in both the label and the input.
        if (currentName == null) {
            currentName = "";
        }
        mCurrentNameText.setText(currentName);
        mNewNameText.setText(currentName);
        mNewNameText.requestFocus();
        // Selecting all the text means the first keystroke replaces the prefilled name; the length
        // is read back from the field, which can be shorter than currentName once the length
        // filter applies.
        int length = mNewNameText.getText().length();
        if (length >= 0 && length <= currentName.length()) {
            mNewNameText.setSelection(0, length);
        }
        // SETTINGS as the source gives the settings wording; any other value, or none, gives the
        // manage-service wording. getSourceName makes the same split.
        if ("SETTINGS".equals(getIntent().getStringExtra("source"))) {
            mNewNameText.setLabel(mLanguageService.getText(R.string.settings__services_ba__rename_ba__input_new_name_label));
        } else {
            mNewNameText.setLabel(mLanguageService.getText(R.string.service__manage_service__rename_service__new_name_title));
        }
        KeyboardHelper.showKeyboard(this);
    }

    @Override
    public final String getSourceName() {
        if ("SETTINGS".equals(getIntent().getStringExtra("source"))) {
            return "Settings";
        } else {
            return "Manage Services";
        }
    }

    @Override
    public final EditTextView getNewNameInput() {
        return mNewNameText;
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return mSubmitButton;
    }

    @Override
    public final void resetMaxNameLength() {
        // A fresh filter is installed because a LengthFilter keeps the limit it was constructed
        // with.
        maxNameLength = 30;
        mNewNameText.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(maxNameLength)
        });
    }

    @Override
    public final ProductCategory getServiceCategory() {
        // Returns null when the serviceCategory extra is missing.
        return (ProductCategory) getIntent().getSerializableExtra("serviceCategory");
    }

    /**
     * Cancel button click listener, hides the keyboard if visible and notifies the presenter.
     */
    @OnClick(2131296561)
    void onCancelButtonClick() {
        // Unlike back, cancel hides the keyboard and still notifies the presenter in the same tap.
        if (keyboardVisible) {
            KeyboardHelper.hideKeyboard(this);
        }
        mPresenter.onCancel();
    }

    /**
     * Overridden to force keyboard hiding.
     */
    @Override
    public void finish() {
        // Hides the keyboard whatever keyboardVisible says, on every path that calls finish.
        KeyboardHelper.hideKeyboard(this);
        super.finish();
    }

    @Override
    public final void setServiceCategory(ProductCategory serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    @Override
    public final String getCategoryName() {
        // Uses the category set through setServiceCategory, not the intent extra, so it reflects
        // what the presenter supplied.
        return ServiceEnumMapper.toProductKey(serviceCategory);
    }

    @Override
    public final Boolean isDeepLinkFlag() {
        // Defaults to false when the extra is absent.
        return getIntent().getBooleanExtra("is_deep_link_flag", false);
    }

    /**
     * OnGlobalLayout listener callback for detecting keyboard appear/hide state of the given activity.
     */
    public static void updateKeyboardState(RenameServiceActivity activity) {
        Rect r = new Rect();
        activity.mContainer.getWindowVisibleDisplayFrame(r);
        // The root view height is the reference that the visible frame's bottom edge is compared
        // with.
        int screenHeight = activity.mContainer.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - r.bottom;
        // Example: on a 2000 pixel root with r.bottom at 1200, the keypad height is 800, above the
        // 300 threshold, so the keyboard counts as visible; with r.bottom at 1950 the gap of 50
        // counts as hidden.
        activity.keyboardVisible = keypadHeight > screenHeight * 0.15; // 0.15 ratio is perhaps enough to determine keypad height.
        Logger.debug("Keyboard visible: %s", activity.keyboardVisible);
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    public final class CharCounterWatcher implements TextChangeListener {

        /**
         * Holds the enclosing activity so the counter reads its current maxNameLength and counter
         * view.
         */
        private RenameServiceActivity activity = RenameServiceActivity.this;

        protected CharCounterWatcher() {
        }

        /**
         * Update counter view.
         */
        @Override
        public final void onTextChanged(Editable s) {
            // Example: with a limit of 30 and 12 characters typed, remaining is 18; clamping keeps
            // the count from going negative when the text is longer than the limit.
            int remaining = activity.maxNameLength - s.length();
            if (remaining < 0) {
                remaining = 0;
            }
            activity.mCharsRemainingText.setText(mLanguageService.getText(R.string.settings__services_ba__rename_ba__input_new_name_counter, remaining));
        }
    }
}

/*
 * Bottom-sheet form for renaming a service, with texts that switch between a settings variant and
 * a manage-services variant depending on the "source" argument. The presenter reads the service
 * id, category and deep-link flag from the fragment's arguments through the getters here. It
 * drives the loading state, the shown name and completion through the view methods. The host
 * context must implement BottomSheetHost, which is captured in onAttach and used to collapse or
 * dismiss the sheet. The static helpers are entry points for the listener and runnable objects
 * that hold a fragment reference. A character counter tracks the remaining room under
 * mMaxNameLength.
 */
package com.meldalio.oneapp.service.components.serviceslists.renameservice;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar;

import com.meldalio.oneapp.core.base.BaseFragment;
import app.core.BottomSheetHost;
import app.core.BuilderHolder;
import app.core.FormButton;
import app.core.LanguageService;
import app.core.Logger;
import app.core.ProductCategory;
import app.core.R;
import app.core.RenameServiceClickListener;
import app.core.RenameServiceContract;
import app.core.RenameServiceLayoutListener;
import app.core.RenameServiceRunnable;
import app.core.ServiceBuilder;
import app.core.ServiceComponent;
import app.core.ServiceEnumMapper;
import app.core.ServiceLocator;
import app.core.TextChangeListener;
import javax.inject.Inject;

public class RenameServiceFragment extends BaseFragment<RenameServiceContract.Presenter> implements RenameServiceContract.RenameView {
    @Inject
    public LanguageService mLanguageService;

    @Inject
    public BuilderHolder mBuilder;
    @BindView(R.id.toolbar_container)
    LinearLayout mContainer;
    @BindView(R.id.action_loader)
    ProgressBar mProgressBar;
    @BindView(R.id.rename_service_edit_text)
    AppEditText mNewNameText;
    @BindView(R.id.rename_service_text_limit_description)
    TextView mCharsRemainingText;
    @BindView(R.id.rename_service_submit_button)
    SubmitButton mSubmitButton;
    @BindView(R.id.rename_dialog_toolbar)
    AppFullBottomSheetToolbar mToolbar;
    @BindView(R.id.rename_service_text_field_info)
    TextView mTextFieldInfo;
    @BindView(R.id.rename_service_rest_buton)
    AppButton mResetButton;
    /**
     * Cap on name length, applied through an InputFilter and used by the remaining-characters
     * counter. resetMaxLength restores it to 30.
     */
    protected int mMaxNameLength = 30;
    private BottomSheetHost mNavigator;
    protected boolean mKeyboardVisible = false;
    private ProductCategory serviceCategory;
    /**
     * Last name supplied by the presenter, handed back to it when the reset button is clicked.
     */
    private String mNewName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.service_rename_dialog, container, false);
    }

    @Override
    public void initPresenter() {
        ((ServiceComponent) ServiceLocator.getComponent()).injectRenameService(this);
        ((ServiceBuilder) mBuilder).initRenameServicePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getName returns "Settings" only when the "source" argument is "SETTINGS", so every other
        // case takes the manage-services texts.
        if (getName().equals("Settings")) {
            mNewNameText.setHint(mLanguageService.getString(R.string.settings_rename_hint));
            mNewNameText.setLabel(mLanguageService.getString(R.string.settings_rename_label));
            mTextFieldInfo.setText(mLanguageService.getString(R.string.settings_rename_info));
            mSubmitButton.setLabel(mLanguageService.getString(R.string.settings_rename_submit));
        } else {
            mNewNameText.setHint(mLanguageService.getString(R.string.rename_service_hint));
            mNewNameText.setLabel(mLanguageService.getString(R.string.rename_service_label));
            mTextFieldInfo.setText(mLanguageService.getString(R.string.rename_service_info));
            mSubmitButton.setLabel(mLanguageService.getString(R.string.rename_service_submit));
        }
        // LengthFilter stops typed or pasted input beyond mMaxNameLength characters.
        mNewNameText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxNameLength)});
        CharCountWatcher textWatcher = new CharCountWatcher();
        // Runs the watcher once on empty text, so the counter shows the full 30 before the first
        // keystroke.
        textWatcher.onTextChanged(Editable.Factory.getInstance().newEditable(""));
        mNewNameText.addAfterTextChangedListener(textWatcher);
        mResetButton.setOnClickListener(new RenameServiceClickListener(this));
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new RenameServiceLayoutListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement BottomSheetHost. finish and
        // completeRename depend on this reference.
        mNavigator = (BottomSheetHost) context;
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
    public final void setName(String name) {
        // Null is treated as an empty name.
        name = name == null ? "" : name;
        mNewNameText.setText(name);
        // Reads the field back after setText. The cursor moves to the end of the shown text only
        // while that length stays within the passed name.
        int textLength = mNewNameText.getValue().length();
        if (textLength >= 0 && textLength <= name.length()) {
            mNewNameText.setSelection(textLength);
        }
    }

    @Override
    public final void setNewName(String name) {
        mNewName = name;
    }

    @Override
    public final String getName() {
        Bundle args = getArguments();
        // Missing arguments or a missing key give a null source, which selects "Manage Services".
        String source = args != null && args.containsKey("source")
                ? args.getString("source") : null;
        // Calling equals on the constant keeps a null source from throwing.
        boolean isSettings = "SETTINGS".equals(source);

        return isSettings ? "Settings" : "Manage Services";
    }

    @Override
    public final FormButton getNameInput() {
        return mNewNameText;
    }

    @Override
    public final FormButton getSubmitButton() {
        return mSubmitButton;
    }

    @Override
    public final void resetMaxLength() {
        // Restores the 30-character cap on both the field filter and the counter's reference
        // value.
        mMaxNameLength = 30;
        mNewNameText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
    }

    @Override
    public final void setNavigationClickListener(View.OnClickListener listener) {
        mToolbar.setNavigationOnClickListener(listener);
    }

    @Override
    public final void setAssetData(ProductCategory assetData) {
        serviceCategory = assetData;
    }

    @Override
    public final String getSubtitle() {
        // Uses the category stored by setAssetData, not the one in the arguments.
        return ServiceEnumMapper.toProductKey(serviceCategory);
    }

    @Override
    public final ProductCategory getAssetData() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("serviceCategory")) {
            // The argument must hold a ProductCategory, or the cast throws.
            return ((ProductCategory) args.getSerializable("serviceCategory"));
        }
        return null;
    }

    @Override
    public final Boolean isDeepLink() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("is_deep_link_flag")) {
            // The flag defaults to false when the key is absent or the arguments are null.
            return args.getBoolean("is_deep_link_flag", false);
        }
        return Boolean.FALSE;
    }

    @Override
    public final void completeRename() {
        // Collapses the sheet, then dismisses it through finish.
        mNavigator.collapseBottomSheet();
        finish();
    }

    @Override
    public final String getServiceId() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("serviceId")) {
            return args.getString("serviceId");
        }
        return null;
    }

    @Override
    public void finish() {
        mNavigator.dismissBottomSheet();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers focusing the input until the view's message queue runs, after this resume
        // pass.
        mNewNameText.post(new RenameServiceRunnable(this));
    }

    // Invoked by the reset button click listener.
    public static void onResetButtonClicked(RenameServiceFragment fragment) {
        // mPresenter is inherited from BaseFragment.
        fragment.mPresenter.onResetClicked(fragment.mNewName);
    }

    // Treats the keyboard as visible when it covers more than 15% of the root view.
    public static void onContainerLayoutChanged(RenameServiceFragment fragment) {
        Rect rect = new Rect();
        fragment.mContainer.getWindowVisibleDisplayFrame(rect);
        int height = fragment.mContainer.getRootView().getHeight();
        // Example: with a root height of 2000 and a visible bottom of 1400, the 600 hidden pixels
        // exceed 300, so the keyboard counts as visible.
        fragment.mKeyboardVisible = height - rect.bottom > height * 0.15;
        Logger.debug("Keyboard visible: %s", fragment.mKeyboardVisible);
    }

    public static void focusNameInput(RenameServiceFragment fragment) {
        fragment.mNewNameText.getEditText().requestFocus();
        // Without an attached activity there is no input service, so only focus is requested.
        if (fragment.getActivity() != null) {
            ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(fragment.mNewNameText.getEditText(), 1);
        }
    }

    /**
     * Inner class, so it reads the fragment's live mMaxNameLength and texts on every change.
     */
    protected final class CharCountWatcher implements TextChangeListener {

        @Override
        public final void onTextChanged(Editable s) {
            // Clamped at zero so the counter never goes negative. For example, 12 characters
            // against a cap of 30 leaves 18.
            int numberOfCharsLeft = Math.max(mMaxNameLength - s.length(), 0);
            if (getName().equals("Settings")) {
                mCharsRemainingText.setText(mLanguageService.getString(R.string.settings_rename_chars_remaining, numberOfCharsLeft));
            } else {
                mCharsRemainingText.setText(mLanguageService.getString(R.string.rename_service_chars_remaining, numberOfCharsLeft));
            }
        }
    }
}

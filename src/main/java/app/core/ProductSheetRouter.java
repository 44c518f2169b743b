/*
 * Turns ServiceManageView calls into screens: each show method asks ServiceBuilder for a bottom
 * sheet and hands it to the inherited mFragmentCallback, each observe method returns a built sheet
 * to the caller without opening it, and hideLoading starts an Activity. Only showDeactivation and
 * showActivation use the injected builder instance; the rest call static ServiceBuilder methods.
 * mFragmentCallback and mContext come from BaseRouter and must be non-null before these methods
 * run.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.VasCategory;
import com.meldalio.oneapp.serviceinterface.data.entities.selfcare.BalanceType;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import java.io.Serializable;
import java.util.List;

public final class ProductSheetRouter extends BaseRouter implements ServiceManageContracts.ServiceManageView {
    /**
     * Used only for buildProductSheet, the one instance method of ServiceBuilder called here.
     */
    private final ServiceBuilder builder;
    /**
     * Used only by hideLoading, to create the Intent it starts.
     */
    private final IPaymentBuilder intentFactory;

    public ProductSheetRouter(Context context, ServiceBuilder builder, IPaymentBuilder intentFactory) {
        super(context);
        this.builder = builder;
        this.intentFactory = intentFactory;
    }

    @Override
    public void showValueAddedService(ValueAddedService value) {
        // Only the service id reaches the sheet builder, not the whole ValueAddedService.
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.buildValueAddedServiceSheet(value.getId()));
    }

    @Override
    public void showDeactivation(DetailedProduct manageableProduct) {
        // Deactivation and activation build the same product sheet and differ only in the int
        // passed: 1 here, 2 in showActivation.
        mFragmentCallback.openFullBottomSheetFragment(builder.buildProductSheet(manageableProduct, 1));
    }

    @Override
    public void showActivation(DetailedProduct manageableProduct) {
        mFragmentCallback.openFullBottomSheetFragment(builder.buildProductSheet(manageableProduct, 2));
    }

    @Override
    public void showProductDetails(DetailedProduct value) {
        // The Serializable cast is checked at run time, so a DetailedProduct instance that is not
        // Serializable throws ClassCastException here.
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.buildProductDetailsSheet((Serializable) value));
    }

    /**
     * The observe methods open nothing; the caller receives the sheet and decides when to show it.
     */
    @Override
    public BottomSheetFragment observeActivation(DetailedProduct product) {
        return ServiceBuilder.createActivateAction(product);
    }

    @Override
    public BottomSheetFragment observeChange(DetailedProduct product) {
        // The first argument to createChangeAction is always null from this router.
        return ServiceBuilder.createChangeAction(null, product);
    }

    @Override
    public BottomSheetFragment observeCancellation(DetailedProduct product) {
        return ServiceBuilder.createCancelAction(product);
    }

    @Override
    public BottomSheetFragment observeRemoval(DetailedProduct product) {
        return ServiceBuilder.createRemoveAction(product);
    }

    @Override
    public void showAsset(ManageableAsset value) {
        // The only sheet opened with openBottomSheetFragment; every other show method uses
        // openFullBottomSheetFragment.
        mFragmentCallback.openBottomSheetFragment(ServiceBuilder.buildAssetSheet(value));
    }

    @Override
    public void showCategory(DetailedProduct product, UserRole role, VasCategory value) {
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.buildCategorySheet(product, role, value));
    }

    @Override
    public void showSummary(String prefix, String title, String subtitle, String greyTitle, String greySubtitle,
                            String cost) {
        // The step is fixed to SEND_CODE_STEP, so callers cannot choose another one.
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.buildSummarySheet(prefix, VerificationCodeContract.Step.SEND_CODE_STEP, title,
                subtitle, greyTitle, greySubtitle, cost));
    }

    @Override
    public void showBalanceOptions(String otpSid, ProductCategory category, UserRole role,
                                   List<BalanceType> revenueTypes) {
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.buildBalanceOptionsSheet(otpSid, category, role, revenueTypes));
    }

    @Override
    public void showOptionsDialog(String context, ProductCategory category) {
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.buildOptionsSheet(context, category));
    }

    @Override
    public void showTitle(final String title) {
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.buildTitleSheet(title));
    }

    @Override
    public void showSubtitle(final String subtitle) {
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.buildSubtitleSheet(subtitle));
    }

    @Override
    public void showMessage(String message) {
        // The message, target name, phone number, status and success sheets all get a null host
        // fragment, cast to BaseFragment to fix the parameter type the call resolves to;
        // showErrorMessage passes no fragment at all.
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createMessageSheet((BaseFragment) null, message));
    }

    @Override
    public void showTargetName(String name) {
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createTargetNameSheet((BaseFragment) null, name));
    }

    @Override
    public void showPhoneNumber(final String phoneNumber) {
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createPhoneNumberSheet((BaseFragment) null, phoneNumber));
    }

    @Override
    public void showStatus(String message) {
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createStatusSheet((BaseFragment) null, message));
    }

    @Override
    public void showSuccessMessage(String message) {
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createSuccessSheet((BaseFragment) null, message));
    }

    @Override
    public void showErrorMessage(String message) {
        mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createErrorSheet(message));
    }

    @Override
    public void hideLoading() {
        // Starts the Activity for the overview Intent that intentFactory builds from mContext; no
        // loading view is touched here.
        mContext.startActivity(intentFactory.createOverviewIntent(mContext));
    }

}

/*
 * Lets the user rename a home-gateway device and pick an icon for it from a grid. initPresenter
 * injects the dependencies, builds the presenter and its interactor, and creates the ToolbarHelper
 * that the icon lookups use. onCreate caps the name at 30 characters, hooks up a watcher that
 * keeps the remaining-count label current, and builds a six-column icon grid. Grid taps update
 * selectedDeviceId. The presenter reads the chosen icon, the typed name, the host from the
 * launching intent and the submit button through the View contract methods.
 */
package com.meldalio.oneapp.homegateway.components.device.components.renamedevice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import app.core.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import app.core.CharacterCountWatcher;
import app.core.DeviceGridAdapter;
import app.core.DeviceModel.DeviceItem;
import app.core.EditTextView;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.RenameDeviceContract;
import app.core.RenameDevicePresenter;
import app.core.RenameDeviceInteractor;
import app.core.ToolbarHelper;
import app.core.WifiScanSupport;
import javax.inject.Inject;

public class RenameDeviceActivity extends BaseActivity<RenameDeviceContract.Presenter> implements RenameDeviceContract.View {

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Inject
    public IGatewayDataManager gatewayDataManager;

    @Inject
    public IGateway gateway;

    /**
     * The view fields are filled in by RenameDeviceActivity_ViewBinding and are null again after
     * its unbind.
     */
    @BindView(2131297364)
    AppEditText mDeviceNameInput;

    @BindView(2131298030)
    SubmitButton mRenameDeviceBtn;

    @BindView(2131298375)
    TextView mCharacterRemainingText;

    @BindView(2131296833)
    LinearLayout mDeviceGridContainer;

    private ToolbarHelper toolbarHelper;

    private DeviceGridAdapter<DeviceItem> deviceGridAdapter;

    /**
     * Holds 0 until an icon is selected. It stays 0 if the presenter's current device id matches
     * no icon in the grid.
     */
    private int selectedDeviceId = 0;

    @Override
    public void setView() {
        setContentView(R.layout.activity_settingrename_device);
    }

    @Override
    public void initPresenter() {
        // Injection must come first, because the cast and the constructors below read the injected
        // mBuilder, gatewayDataManager and gateway.
        HomeGatewayInjector.getInstance().inject(this);
        HomeGatewayComponents builder = (HomeGatewayComponents) mBuilder;
        setPresenter(new RenameDevicePresenter(this, new RenameDeviceInteractor(builder.deviceRepository, gatewayDataManager, gateway), builder.scheduler));
        // toolbarHelper is created here because createViewHolder and initToolbar both pass it to
        // WifiScanSupport.getIcon.
        toolbarHelper = ToolbarHelper.create(this);
    }

    private void setupDeviceGrid() {
        // The anonymous adapter supplies the item layout, icon binding and column count for a
        // generic grid view.
        deviceGridAdapter = new DeviceGridAdapter<DeviceItem>(this) {
            @Override
            public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DeviceItem item) {
                if (viewHolder instanceof DeviceViewHolder) {
                    DeviceViewHolder holder = (DeviceViewHolder) viewHolder;
                    if (item != null) {
                        // The bitmap depends on the item's selected flag, so after a selection
                        // change each cell must be rebound to show the new state.
                        Bitmap bitmap = WifiScanSupport.getIcon(holder.helper, item.id, item.selected);
                        holder.deviceIcon.setImageBitmap(bitmap);
                    }
                }
            }

            @Override
            public final RecyclerView.ViewHolder createViewHolder() {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_device_icon, null, false);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new DeviceViewHolder(view, toolbarHelper);
            }

            @Override
            public final int getColumnCount() {
                // Fixes the grid at six icons per row.
                return 6;
            }
        };

        List<DeviceItem> items = new ArrayList<>();
        List<Integer> deviceIds = WifiScanSupport.getDeviceIds();
        for (int i = 0; i < deviceIds.size(); i++) {
            int deviceId = deviceIds.get(i);
            DeviceItem item = new DeviceItem(deviceId);
            // Preselection: if the presenter already has a device id, only the matching icon is
            // selected, otherwise the first one is. For example, with ids [3, 7, 9] and presenter
            // id 7, only 7 is selected and selectedDeviceId becomes 7. With presenter id 0, 3 is
            // selected.
            if (mPresenter.getDeviceId() > 0) {
                item.selected = deviceId == mPresenter.getDeviceId();
            } else {
                item.selected = i == 0;
            }
            items.add(item);
            if (item.selected) {
                selectedDeviceId = deviceId;
            }
        }

        deviceGridAdapter.setItems(items);
        if (deviceGridAdapter.adapter != null) {
            deviceGridAdapter.adapter.notifyDataSetChanged();
            deviceGridAdapter.adapter.getItemCount();
        }
        // Taps are routed to selectDevice, which moves the selection.
        deviceGridAdapter.setIRecyclerItemClicked(this::selectDevice);

        // Clearing the container first keeps a repeated call from stacking a second grid.
        mDeviceGridContainer.removeAllViews();
        mDeviceGridContainer.addView(deviceGridAdapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        androidx.appcompat.widget.Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // The toolbar logo shows the icon for the presenter's current device id in its
            // selected style, not the one chosen in the grid.
            toolbar.setLogo(new android.graphics.drawable.BitmapDrawable(getResources(), WifiScanSupport.getIcon(toolbarHelper, mPresenter.getDeviceId(), true)));
            toolbar.setTitle(mPresenter.getTitle());
            toolbar.setSubtitle(mPresenter.getSubtitle());
        }
    }

    /**
     * Marks only the tapped item as selected by comparing each item to it with DeviceItem.equals,
     * then asks the adapter to redraw so every icon picks up its new state.
     */
    private void selectDevice(DeviceItem deviceItem) {
        selectedDeviceId = deviceItem.id;
        for (DeviceItem item : deviceGridAdapter.items) {
            item.selected = deviceItem.equals(item);
        }
        if (deviceGridAdapter.adapter != null) {
            deviceGridAdapter.adapter.notifyDataSetChanged();
            deviceGridAdapter.adapter.getItemCount();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override reports the event through Callback before calling super.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        final HashMap<String, Object> characterMap = new HashMap<>();
        // The steps after super.onCreate use the bound views, mLanguageService and mPresenter, so
        // they must stay after that call.
        mDeviceNameInput.setMaxLength(30);
        // The count starts at 30 to match the field's length limit. The same map is passed to the
        // watcher and updated in place on each change.
        characterMap.put("CharacterRemaining", 30);
        mCharacterRemainingText.setText(mLanguageService.getString(R.string.homegateway__devices__device_settings__rename_device__characters_remaining, characterMap));
        mDeviceNameInput.addTextChangedListener(new CharacterCountWatcher(this, characterMap));
        setupDeviceGrid();
    }

    // Invoked by the name input's watcher whenever the entered text changes.
    public static void updateCharactersRemaining(RenameDeviceActivity activity, HashMap<String, Object> characterMap, Editable editable) {
        // Example: after 12 typed characters the map holds 18, which the localized string then
        // shows.
        characterMap.put("CharacterRemaining", 30 - editable.length());
        activity.mCharacterRemainingText.setText(activity.mLanguageService.getString(R.string.homegateway__devices__device_settings__rename_device__characters_remaining,
                characterMap));
    }

    @Override
    public final ViewGroup getContainerView() {
        return null;
    }

    @Override
    public final Host getHost() {
        // Returns null when the launching intent has no "host" extra.
        return (Host) getIntent().getSerializableExtra("host");
    }

    @Override
    public final void close() {
        finish();
    }

    @Override
    public final EditTextView getNameInput() {
        return mDeviceNameInput;
    }


    @Override
    public final String getDeviceName() {
        // Returns the text exactly as typed; no trimming or checking happens here.
        return mDeviceNameInput.getText().toString();
    }

    @Override
    public final int getSelectedDeviceId() {
        // This is the icon id from the last grid selection or preselection, not the device id the
        // presenter started with.
        return selectedDeviceId;
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return mRenameDeviceBtn;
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

    /**
     * Holds one grid cell's icon view and the ToolbarHelper that bindViewHolder passes to
     * WifiScanSupport.getIcon.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder {

        private RenameDeviceActivity activity;
        private ViewGroup container;
        ToolbarHelper helper;

        ImageView deviceIcon;

        public DeviceViewHolder(View itemView, ToolbarHelper helper) {
            super(itemView);
            activity = RenameDeviceActivity.this;
            container = itemView.findViewById(app.core.R.id.container);
            deviceIcon = itemView.findViewById(R.id.icon);
            this.helper = helper;
        }

    }
}

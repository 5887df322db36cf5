/*
 * Finds nearby Bluetooth LE devices that advertise the service UUID held in the filter_uuid string
 * and lets the user pick one. onCreate sets up the list and then either starts the scan or asks
 * for permission; onRequestPermissionsResult starts the scan once permission is granted.
 * scanCallback adds each newly seen device to deviceList, a list it shares with the adapter, and
 * refreshes the view. A tap stops the scan and passes the chosen device to HomeActivity in the
 * SELECTED_BLE extra.
 */
package com.evralio.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evralio.R;
import com.evralio.adapter.DeviceListAdapter;
import com.evralio.utils.AppConstant;
import com.evralio.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Launcher screen: scans for devices offering the timing service, lists each one once, and opens
 * HomeActivity with the tapped device.
 */
public class DeviceListActivity extends AppCompatActivity implements DeviceListAdapter.OnItemClickListner {

    private Context mContext;
    /**
     * The adapter gets this same list object, so adding to it and then calling
     * notifyDataSetChanged is enough to show a new row.
     */
    private List<BluetoothDevice> deviceList = new ArrayList<>();
    private DeviceListAdapter adapter;
    /**
     * Kept in a field so the tap handler can stop the scan that startScan began.
     */
    private BluetoothLeScanner mLEScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        mContext = this;

        RecyclerView rvDevice = findViewById(R.id.rvDevice);
        rvDevice.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DeviceListAdapter(deviceList, this);
        rvDevice.setAdapter(adapter);

        // From API 23 a BLE scan needs location permission; the scan starts once it is granted.
        if (PermissionUtils.checkIsMarshMallowVersion() && !PermissionUtils.checkBluetoothPermission(mContext)) {
            PermissionUtils.requestBluetoothPermission(this);
        } else {
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. After a denial no scan starts and the list stays
        // empty.
        if (requestCode == PermissionUtils.Permission_BlueTooth && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        }
    }

    /*Scan only for devices that offer the timing service*/
    private void startScan() {
        // Low-latency mode scans at the highest duty cycle, so devices appear quickly at the cost
        // of battery.
        ScanSettings settings = new ScanSettings.Builder().
                setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        List<ScanFilter> filters = new ArrayList<>();
        filters.add(new ScanFilter.Builder().
                setServiceUuid(new ParcelUuid(UUID.fromString(mContext.getString(R.string.filter_uuid)))).build());

        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mLEScanner = bluetoothManager.getAdapter().getBluetoothLeScanner();
        // stopScan needs this same callback object to end the scan.
        mLEScanner.startScan(filters, settings, scanCallback);
    }

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // A device advertises again and again, so the same device arrives many times.
            // BluetoothDevice equality compares hardware addresses, so each device is added only
            // once.
            if (!deviceList.contains(device)) {
                deviceList.add(device);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onItemClickListner(int position) {
        mLEScanner.stopScan(scanCallback);
        // The position indexes deviceList in the order devices were found. A BluetoothDevice is
        // Parcelable, which lets it travel in the Intent.
        startActivity(new Intent(mContext, HomeActivity.class).putExtra(AppConstant.SELECTED_BLE, deviceList.get(position)));
    }
}

/*
 * Runs a start/stop timing session against a Bluetooth LE device and shows each time the device
 * reports. Pressing start waits a configured or random delay, then opens a GATT connection. Its
 * callbacks discover the timing service, turn on notifications and write 1 to the send
 * characteristic. Each notification carries a float of milliseconds, which gattCallback passes by
 * a local broadcast to UpdateUiReceiver. The receiver shows it, stores it through SaveHistory and
 * HistoryTable, and after another such delay writes 1 again while the session still runs. The
 * start button's tag, not a field, holds whether a session is running.
 */
package com.evralio.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.evralio.R;
import com.evralio.databaseUtils.table.HistoryTable;
import com.evralio.databinding.ActivityHomeBinding;
import com.evralio.interfaces.DialogClick;
import com.evralio.model.SaveHistory;
import com.evralio.utils.AppConstant;
import com.evralio.utils.CommonUtils;
import com.evralio.utils.Constant;
import com.evralio.utils.DisplayUtils;
import com.evralio.utils.LogUtils;
import com.evralio.utils.PrefManager;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = HomeActivity.class.getSimpleName();
    private Context mContext;
    private PrefManager prefManager;
    private ActivityHomeBinding binding;
    /**
     * Set true on connect and false on disconnect by gattCallback; in this class it is only read
     * for the log line written when start is pressed.
     */
    private boolean isBLE_Connected;
    /**
     * Counts back presses since the last onResume, so the first press only warns and the second
     * one exits.
     */
    private int exitClick =0;
    protected PowerManager.WakeLock mWakeLock;
    private UpdateUiReceiver updateUiReceiver;
    /**
     * Beep used as the start signal; created once in onCreate from the raw beep resource and
     * replayed on every start.
     */
    private MediaPlayer mp ;

    /*BLE variables*/
    private BluetoothGattCharacteristic writeCharacteristic; // Use to write data to ble device
    private BluetoothLeScanner mLEScanner;
    private ScanSettings settings;
    private BluetoothAdapter mBluetoothAdapter;
    private ArrayList<ScanFilter> filters ;
    /**
     * Main-thread handler kept in a field so the re-arm runnable posted by the receiver can remove
     * itself with removeCallbacks.
     */
    private Handler mHandler;
    /**
     * Current GATT client; every connection and discovery callback replaces it with the gatt it is
     * given, and it is closed before a new connection and in onDestroy.
     */
    private BluetoothGatt clientGatt;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // To control media volume with hardware keys
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        /*Keep the device awake while this screen is shown*/
        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
        mContext = HomeActivity.this;
        prefManager = PrefManager.getInstance(mContext);
        mp = MediaPlayer.create(mContext, R.raw.beep);
        mHandler = new Handler();
        // A device passed in the launch intent replaces the shared one in Constant; without the
        // extra, the device already stored there is used when start is pressed.
        if (getIntent() != null && getIntent().getParcelableExtra(AppConstant.SELECTED_BLE) != null){
            Constant.bluetoothDevice = getIntent().getParcelableExtra(AppConstant.SELECTED_BLE);
        }

        /*For start marquee of time*/
        binding.tvSec.setSelected(true);
        binding.tvMilliSec.setSelected(true);
        setListener();

    }

    private void setListener() {
        //Restore saved setting
        SaveHistory saveHistory = prefManager.getKeySetting();
        // Settings saved by onPause or onDestroy are copied into the SaveHistory singleton so
        // other screens start from them; with nothing saved the singleton keeps its current
        // values.
        if(saveHistory !=null){
            SaveHistory.getInstance().setData(saveHistory);
        }
        binding.ivStartStop.setOnClickListener(this);
        binding.ivSetting.setOnClickListener(this);
        binding.ivTimer.setOnClickListener(this);
        binding.ivHistory.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Settings are persisted on every pause, so they are kept even when onDestroy is never
        // reached.
        prefManager.setKeySetting(SaveHistory.getInstance());
        registerAndUnRegisterReceiver(false);
        mWakeLock.release();
    }

    /**
     * Registers a fresh UpdateUiReceiver for the update action, or unregisters the current one.
     * Calls should alternate, starting with registration in onResume, because unregistering uses
     * whatever receiver the last registration stored in the field. Between onPause and onResume no
     * receiver is registered, so readings that arrive then are neither shown nor stored.
     */
    private void registerAndUnRegisterReceiver(boolean isToBeRegister) {
        if (isToBeRegister) {
            updateUiReceiver = new UpdateUiReceiver();
            IntentFilter filter = new IntentFilter(AppConstant.INTENT_UPDATE_UI);
            LocalBroadcastManager.getInstance(mContext).registerReceiver(updateUiReceiver, filter);
        } else {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(updateUiReceiver);
        }
    }

    /*For do BLE initial setup*/
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initBle() {
        settings = new ScanSettings.Builder().
                setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        filters = new ArrayList<>();
        ScanFilter sf = new ScanFilter.Builder().
                setServiceUuid(new ParcelUuid(UUID.fromString(mContext.getString(R.string.filter_uuid)))).build();
        filters.add(sf);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager.getAdapter();
        } else {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        mLEScanner = mBluetoothAdapter.getBluetoothLeScanner();
    }

    @Override
    @RequiresApi(api = 18)
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivStartStop:
                // The tag text is the session state: start means idle, stop means running, and
                // each press flips both the tag and the image.
                if (binding.ivStartStop.getTag().toString().equalsIgnoreCase(getString(R.string.start))) {
                    binding.ivStartStop.setImageResource(R.mipmap.stop);
                    binding.ivStartStop.setTag(getString(R.string.stop));
                    LogUtils.errorLog(TAG,"isBLE_Connected: "+isBLE_Connected);
                   // The wait is the saved start delay, or a random one from CommonUtils when the
                   // setting equals RANDAM_DELAY. The tag is checked again when it ends, so a
                   // second press during the wait cancels the session before anything connects.
                   new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding.ivStartStop.getTag().toString().equalsIgnoreCase(getString(R.string.stop))) {
                                // Connecting is asynchronous; the start byte itself is written by
                                // onDescriptorWrite once notifications are enabled.
                                connectToDevice(Constant.bluetoothDevice);
                                // The beep sounds 555 ms after the connection is requested, as the
                                // start signal.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        /*To give indicator for start*/
                                        mp.start();
                                    }
                                },555);
                                startBLE(true);
                            }
                        }
                    }, prefManager.getStartDelay()==AppConstant.RANDAM_DELAY?CommonUtils.getRandomNumber(): prefManager.getStartDelay() );
                } else {
                    binding.ivStartStop.setImageResource(R.mipmap.start);
                    binding.ivStartStop.setTag(getString(R.string.start));
                    startBLE(false);
                }
                break;
            case R.id.ivSetting:
                // Settings, history and graph screens stay closed while a session runs; the dialog
                // only explains why.
                if (!binding.ivStartStop.getTag().toString().equalsIgnoreCase(getString(R.string.start))) {
                    showWaringDialog();
                } else {
                    startActivity(new Intent(mContext, SettingActivity.class));
                }
                break;
            case R.id.ivHistory:
                if (!binding.ivStartStop.getTag().toString().equalsIgnoreCase(getString(R.string.start))) {
                    showWaringDialog();
                } else {
                    startActivity(new Intent(mContext, RecoverFromBleActivity.class));
                }
                break;
            case R.id.ivTimer:
                if (!binding.ivStartStop.getTag().toString().equalsIgnoreCase(getString(R.string.start))) {
                    showWaringDialog();
                } else {
                    startActivity(new Intent(mContext, GraphActivity.class));
                }
                break;

        }

    }

    @RequiresApi(api = 18)
    private void startBLE(boolean isToStartBLE) {

        if (isToStartBLE) {
            if (clientGatt != null && writeCharacteristic != null) {
                mp.start();
                writeCharacteristic.setValue(1, BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                clientGatt.writeCharacteristic(writeCharacteristic);
            }
        } else {
            if (clientGatt != null && writeCharacteristic != null) {
                writeCharacteristic.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                clientGatt.writeCharacteristic(writeCharacteristic);
            }
        }
    }

    /**
     * Android may have cached the device services and characteristics.
     * This forces the framework to repopulate the cache by calling the hidden
     * refresh() method through reflection.
     */
    public boolean refreshDeviceCache() {
        try {
            BluetoothGatt gatt = clientGatt;
            Method refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                boolean refreshed = (Boolean) refresh.invoke(gatt);
                if (refreshed) {
                    Log.d(TAG, "Bluetooth refresh cache");
                }
                // Returns what the hidden method reported; any failure, including a null client,
                // ends in the catch and gives false.
                return refreshed;
            }
        } catch (Exception e) {
            Log.e(TAG, "An exception occurred while refreshing device");
        }
        return false;
    }


    @RequiresApi(api = 18)
    private void disconnectGatts(BluetoothGatt clientGatt) {
        // disconnect ends the link and close frees the client, after which that object must not be
        // used for further calls.
        clientGatt.disconnect();
        clientGatt.close();
    }

    private void showWaringDialog() {
        // The listener's onClick is left empty; only the dialog's own button is handled, and it
        // just dismisses the dialog.
        CommonUtils.showAlertOk(mContext, true, getString(R.string.waring_message), new DialogClick() {
            @Override
            public void onClick(View view) {

            }

            @Override
            public void onDialogClick(View view, Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerAndUnRegisterReceiver(true);
        // Reset so the double-press exit starts over each time this screen comes back to the
        // front.
        exitClick=0;
        mWakeLock.acquire();
    }

    /**
     * Receives each reading broadcast by gattCallback. The broadcast is sent with
     * sendBroadcastSync, so onReceive runs on the Bluetooth callback thread and the UI work is
     * posted with runOnUiThread.
     */
    public class UpdateUiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            /**
             * when data arrive from bluetooth
             * */

            if (intent.getAction().equalsIgnoreCase(AppConstant.INTENT_UPDATE_UI)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The float from the device is cut to whole milliseconds and split for the
                        // two views: 2345.7 becomes 2345, shown as 02 seconds and 345
                        // milliseconds. A missing extra gives 0, shown as 00 and 000.
                        long millis = (long) intent.getFloatExtra(AppConstant.DATA, 0);
                        long second = (millis / 1000);
                        long milliSecond = millis % 1000;
                        binding.tvSec.setText("" + String.format("%1$02d", second));
                        binding.tvMilliSec.setText("" + String.format("%1$03d", milliSecond));
                        // Red marks a fresh reading; the runnable below turns both views back to
                        // black after one second.
                        binding.tvSec.setTextColor(ContextCompat.getColor(HomeActivity.this.mContext, R.color.colorRed));
                        binding.tvMilliSec.setTextColor(ContextCompat.getColor(HomeActivity.this.mContext, R.color.colorRed));

                        /**
                         * save the received time to history
                         * */
                        HistoryTable historyTable = HistoryTable.getInstance();
                        // insertHistory takes no arguments, so the date and delay must be set on
                        // the shared SaveHistory before it is called.
                        SaveHistory.getInstance().setCurrentDate();
                        SaveHistory.getInstance().setDelay(millis);
                        historyTable.insertHistory();

                        /*Reset the text color after a second*/
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.tvSec.setTextColor(ContextCompat.getColor(HomeActivity.this.mContext, R.color.colorBlack));
                                binding.tvMilliSec.setTextColor(ContextCompat.getColor(HomeActivity.this.mContext, R.color.colorBlack));
                            }
                        }, 1000);
                        //Aim and start on trigger action
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            @RequiresApi(api = 18)
                            public void run() {
                                if (binding.ivStartStop.getTag().toString().equalsIgnoreCase(getString(R.string.stop))) {
                                    startBLE(true);
                                } else {
                                    startBLE(false);
                                    mHandler.removeCallbacks(this);
                                }
                            }
                        }, prefManager.getStartDelay()==AppConstant.RANDAM_DELAY?CommonUtils.getRandomNumber(): prefManager.getStartDelay());

                    }
                });
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void connectToDevice(BluetoothDevice device) {

        // autoConnect is false, so the connection is tried directly once. Every result comes back
        // through gattCallback. The connection of an earlier Start is closed first.
        if (clientGatt != null) {
            disconnectGatts(clientGatt);
            clientGatt = null;
        }
        device.connectGatt(mContext, false, gattCallback);
    }
    /**
     * Drives the sequence connect, discover services, enable notifications, write 1, and keeps
     * clientGatt pointing at the gatt each callback is given. These callbacks run on a Bluetooth
     * binder thread, not the main thread.
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            LogUtils.errorLog("onConnectionStateChange", "@@: " + status);
            clientGatt = gatt;
            switch (newState) {
                // Once connected, service discovery is started; its result arrives in
                // onServicesDiscovered.
                case BluetoothProfile.STATE_CONNECTED: {
                    isBLE_Connected = true;
                    gatt.connect();
                    gatt.discoverServices();
                    LogUtils.errorLog("gattCallback", "STATE_CONNECTED");
                }
                break;
                case BluetoothProfile.STATE_DISCONNECTED: {
                    isBLE_Connected = false;

                    /*On these error statuses refresh the cached services and discover them again*/
                    if (status == 133 || status == 22 || status == 62) {
                            refreshDeviceCache();
                        clientGatt.discoverServices();
                    }

                    LogUtils.errorLog("gattCallback", "STATE_DISCONNECTED");
                }
                break;
                default:
                    LogUtils.errorLog("gattCallback", "STATE_OTHER");
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            clientGatt = gatt;

            // Look up the timing service and its characteristics.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                List<BluetoothGattCharacteristic> gattCharacteristics =
                        gatt.getService(AppConstant.UUID_BLE_MORGAN_TIMING_SERVICE_UID).getCharacteristics();

                // Loops through available Characteristics and finds the ones with UUID 2221 and 2222.
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    // Matching is by substring of the UUID text, so each characteristic whose UUID
                    // contains RECEIVE_UUID or SEND_UUID is picked, and one characteristic can
                    // match both tests.
                    if (gattCharacteristic.getUuid().toString().contains(AppConstant.RECEIVE_UUID)) {
                        //Enables notifications for the characteristic with UUID 2221.

                        gatt.setCharacteristicNotification(gattCharacteristic, true);
                        // Writing ENABLE_NOTIFICATION_VALUE to this configuration descriptor makes
                        // the device push value changes; completion of the write is reported in
                        // onDescriptorWrite.
                        BluetoothGattDescriptor descriptor =
                                gattCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                    }
                    if (gattCharacteristic.getUuid().toString().contains(AppConstant.SEND_UUID)) {
                        //remember characteristic 2
                        writeCharacteristic = gattCharacteristic;
                    }
                }
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic
                                                 characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor
                descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

            //Write 1 to the send characteristic
            BluetoothGattCharacteristic sendCharacteristic =
                    gatt.getService(AppConstant.UUID_BLE_MORGAN_TIMING_SERVICE_UID)
                            .getCharacteristic(AppConstant.UUID_BLE_MORGAN_TIMING_SEND_UUID);
            sendCharacteristic.setValue(1, BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            gatt.writeCharacteristic(sendCharacteristic);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            // The first four bytes of the value are read as a little-endian IEEE 754 float, the
            // time in milliseconds that UpdateUiReceiver splits for display.
            final float data = ByteBuffer.wrap(characteristic.getValue())
                    .order(ByteOrder.LITTLE_ENDIAN).getFloat();

            //send data to the UI receiver
            Intent intent = new Intent();
            intent.setAction(AppConstant.INTENT_UPDATE_UI);
            intent.putExtra(AppConstant.DATA, data);
            // sendBroadcastSync delivers to the registered receiver on this callback thread before
            // returning.
            LocalBroadcastManager.getInstance(HomeActivity.this.mContext).sendBroadcastSync(intent);
            LogUtils.errorLog("onCharacteristicChanged", "@@: " + characteristic.getUuid());
            LogUtils.errorLog("onCharacteristicChanged", "@@: " + data);

        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            LogUtils.errorLog("onCharacteristicWrite", "@@: " + characteristic.getValue());
        }

        @Override
        @RequiresApi(api = 18)
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            LogUtils.errorLog("onCharacteristicWrite 2", "@@: " + gatt.beginReliableWrite());
        }
    };


    @Override
    protected void onDestroy() {
        prefManager.setKeySetting(SaveHistory.getInstance());
        registerAndUnRegisterReceiver(false);
        // The GATT client is disconnected and closed so the Bluetooth link does not outlive the
        // screen.
        if (clientGatt != null) {
            disconnectGatts(clientGatt);
        }
        /*Release the wake lock acquired in onCreate*/
        mWakeLock.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the snackbar; any later press exits, with no time limit,
        // until onResume resets the count.
        if (exitClick < 1) {
            exitClick++;
            DisplayUtils.showSnackbar(binding.ivHistory, "Click again to exit from the app.");
        } else {
            super.onBackPressed();
        }
    }
}

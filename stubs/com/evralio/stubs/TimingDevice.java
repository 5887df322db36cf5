/*
 * Stand-in for the BLE timing device (a device, not rebuilt here). It is played through
 * Robolectric's Bluetooth shadows: it advertises the timing service 0x2220 to the phone's LE
 * scanner, answers a GATT connection with that service (0x2221 notifies, with its 0x2902
 * descriptor; 0x2222 takes commands), takes 1 written on 0x2222 as start and 0 as stop, and on
 * shoot() sends the milliseconds since the last start, on Robolectric's clock, as a 4-byte
 * little-endian float through 0x2221's change notification; nothing while stopped.
 */
package com.evralio.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TimingDevice {
    static final UUID SERVICE = UUID.fromString("00002220-0000-1000-8000-00805f9b34fb");
    static final UUID RECEIVE = UUID.fromString("00002221-0000-1000-8000-00805f9b34fb");
    static final UUID SEND = UUID.fromString("00002222-0000-1000-8000-00805f9b34fb");
    static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final Map<String, TimingDevice> DEVICES = new HashMap<>();

    private final String name;
    private final BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic receive;
    private long startedAt = -1;

    public TimingDevice(String name, String address) {
        this.name = name;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::answer);
        DEVICES.put(address, this);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public boolean isRunning() {
        return startedAt >= 0;
    }

    /** Advertises the timing service, with flags, the 16-bit service id and the name. */
    public void advertise() {
        byte[] nameBytes = name.getBytes();
        ByteBuffer record = ByteBuffer.allocate(7 + 2 + nameBytes.length);
        record.put(new byte[] {2, 0x01, 0x06, 3, 0x03, 0x20, 0x22});
        record.put((byte) (nameBytes.length + 1)).put((byte) 0x09).put(nameBytes);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record.array()), -50,
                SystemClock.elapsedRealtimeNanos());
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(result);
    }

    /** Answers a new connection: offers the service, then reports the link as connected. */
    private void answer(BluetoothGatt newGatt) {
        gatt = newGatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        receive = new BluetoothGattCharacteristic(RECEIVE, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        receive.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(receive);
        service.addCharacteristic(new BluetoothGattCharacteristic(SEND, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        ShadowBluetoothGatt link = Shadow.extract(gatt);
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(receive);
        link.notifyConnection(device.getAddress());
    }

    private void command(BluetoothGattCharacteristic characteristic) {
        if (!SEND.equals(characteristic.getUuid())) {
            return;
        }
        int value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        if (value == 1) {
            startedAt = SystemClock.uptimeMillis();
        } else if (value == 0) {
            startedAt = -1;
        }
    }

    /** The shooter draws and fires: reports the time since the last start while running. */
    public void shoot() {
        if (!isRunning()) {
            return;
        }
        float millis = SystemClock.uptimeMillis() - startedAt;
        receive.setValue(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(millis).array());
        ShadowBluetoothGatt link = Shadow.extract(gatt);
        link.getGattCallback().onCharacteristicChanged(gatt, receive);
    }

    /**
     * The device's end of a GATT link: connect() on a live link reports nothing again, and each
     * write reaches the device as a command.
     */
    @Implements(BluetoothGatt.class)
    public static class Link extends ShadowBluetoothGatt {
        @RealObject
        private BluetoothGatt realGatt;

        @Implementation
        @Override
        protected boolean connect() {
            return isConnected() || super.connect();
        }

        @Implementation
        @Override
        protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
            boolean written = super.writeCharacteristic(characteristic);
            TimingDevice timingDevice = DEVICES.get(realGatt.getDevice().getAddress());
            if (written && timingDevice != null) {
                timingDevice.command(characteristic);
            }
            return written;
        }
    }
}

/*
 * Lists a caller-supplied set of Bluetooth devices in a RecyclerView. Each row shows the device
 * name above its address, or only the address when the name is null. The separator line is hidden
 * on the last row. A row tap reports its position to the OnItemClickListner given to the
 * constructor.
 */
package com.evralio.adapter;

import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evralio.R;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.MyViewHolder> {

    /**
     * The caller's list is stored by reference, and getItemCount reads its size on each call.
     */
    private List<BluetoothDevice> deviceList;
    private OnItemClickListner onItemClickListner;


    public DeviceListAdapter(List<BluetoothDevice> deviceList, OnItemClickListner onItemClickListner) {
        this.deviceList = deviceList;
        this.onItemClickListner = onItemClickListner;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_device, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        BluetoothDevice device = deviceList.get(position);

        // getName can return null when the device name is unknown; in that case only the address
        // is shown.
        if(device.getName() != null)
            holder.title.setText(device.getName()+"\n"+device.getAddress());
        else
            holder.title.setText(device.getAddress());


        // Example: with three devices only position 2 hides its separator; the else branch
        // restores visibility because a recycled holder may come from a last row.
        if (position == deviceList.size()-1) {
            holder.seperator.setVisibility(View.GONE);
        } else {
            holder.seperator.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind and reports the position this row had when it
        // was bound.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListner(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    /**
     * The callback receives the adapter position of the tapped row.
     */
    public interface OnItemClickListner {
        void onItemClickListner(int position);

    }

    /**
     * Caches the name text, the clickable root and the separator, found by id in row_device.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private LinearLayout llRoot;
        private View seperator;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_devicename);
            llRoot = view.findViewById(R.id.llRoot);
            seperator = view.findViewById(R.id.seperator);

        }
    }



}

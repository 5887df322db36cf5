/*
 * Fills a RecyclerView with saved HistoryModel records, one data-bound row_history layout per
 * record. On bind it copies seven fields into the row's text views. The date, distance, holster,
 * position, concealment and target are shown as stored. The delay is first formatted by
 * CommonUtils.parseDelay. The list and context come from the constructor.
 */
package com.evralio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evralio.R;
import com.evralio.databinding.RowHistoryBinding;
import com.evralio.model.HistoryModel;
import com.evralio.utils.CommonUtils;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private List<HistoryModel> listHistory;
    private Context mContext;

    public HistoryAdapter(List<HistoryModel> listHistory, Context mContext) {
        this.listHistory = listHistory;
        this.mContext = mContext;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        RowHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.row_history, parent, false);
        // Only the root view is handed over; the holder recovers the binding object from it with
        // DataBindingUtil.bind.
        return new HistoryViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryModel model = listHistory.get(position);
        // For a null entry nothing is set, so a recycled row keeps the text of the record it last
        // showed.
        if(model != null){
            holder.binding.tvDate.setText(model.getCurrentDate());
            // The raw delay is passed through parseDelay; all other fields go into their views
            // unchanged.
            holder.binding.tvDelay.setText(CommonUtils.parseDelay(model.getDelay()));
            holder.binding.tvDistance.setText(model.getDistance());
            holder.binding.tvHolster.setText(model.getHolsterType());
            holder.binding.tvPosition.setText(model.getPositionAngle());
            holder.binding.tvConcealment.setText(model.getConcealment());
            holder.binding.tvTarget.setText(model.getTarget());

        }

    }

    @Override
    public int getItemCount() {
        return listHistory.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        private RowHistoryBinding binding;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            // Returns the binding attached to a view inflated from a data-binding layout, giving
            // typed access to the row's text views.
            binding = DataBindingUtil.bind(itemView);

        }
    }
}

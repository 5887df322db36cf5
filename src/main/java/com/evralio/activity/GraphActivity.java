/*
 * Loads the saved history rows from HistoryTable into a RecyclerView list and fills two summary
 * panels: the row with the smallest delay as best, and the mean delay as average. onCreate sets up
 * the wake lock, loads and summarizes the data, then wires the footer and legend clicks. Back and
 * home both go to the home screen, and the next arrow or the legend text opens
 * SettingsLegendsActivity.
 */
package com.evralio.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evralio.R;
import com.evralio.adapter.HistoryAdapter;
import com.evralio.databaseUtils.table.HistoryTable;
import com.evralio.databinding.ActivityGraphBinding;
import com.evralio.model.HistoryModel;
import com.evralio.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class GraphActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityGraphBinding binding;
    private Context mContext;
    protected PowerManager.WakeLock mWakeLock;
    private HistoryAdapter adapter;

    @Override
    protected void onDestroy() {
        //releasing wake lock
        mWakeLock.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is kept lit only while it is in front; onPause lets it sleep again.
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        mWakeLock.release();
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_graph);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
        mContext = this;
        fetchDataFromDB();
        setListener();
    }

    private void fetchDataFromDB() {
        HistoryTable historyTable = HistoryTable.getInstance();
        List<HistoryModel> historyModelList = new ArrayList<>();
        // Rows are copied into a new list, so the adapter and the summary share this list rather
        // than the collection getHistory returns.
        historyModelList.addAll(historyTable.getHistory());

        adapter = new HistoryAdapter(historyModelList, mContext);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHistory.setNestedScrollingEnabled(false);
        binding.rvHistory.setAdapter(adapter);
        setBestAndAverageTime(historyModelList);
    }

    /**
     * One pass finds the minimum delay and sums all delays. Ties keep the earlier row because the
     * test is strictly greater; for example delays 300, 200, 200 give best 200 from the second
     * row, a sum of 700 and an average of 700 / 3 = 233 after integer division.
     */
    private void setBestAndAverageTime(List<HistoryModel> historyModelList) {
        long bestTime = 0, sumOfDelay = 0;
        for (int i = 0; i < historyModelList.size(); i++) {
            HistoryModel model = historyModelList.get(i);
            if (i == 0 || bestTime > model.getDelay()) {
                bestTime = model.getDelay();
                binding.tvDateBest.setText(model.getCurrentDate());
                binding.tvDistanceBest.setText(model.getDistance());
                binding.tvHolsterBest.setText(model.getHolsterMaterial());
                binding.tvPositionBest.setText(model.getPositionAngle());
                binding.tvConcealmentBest.setText(model.getConcealment());
                binding.tvTargetBest.setText(model.getTarget());
            }
            sumOfDelay += model.getDelay();
            // The average panel's text fields are overwritten on every pass, so they end up
            // showing the last row's date, distance, holster, position, concealment and target;
            // only the delay is averaged.
            binding.tvDateAverage.setText(model.getCurrentDate());
            binding.tvDistanceAverage.setText(model.getDistance());
            binding.tvHolsterAverage.setText(model.getHolsterMaterial());
            binding.tvPositionAverage.setText(model.getPositionAngle());
            binding.tvConcealmentAverage.setText(model.getConcealment());
            binding.tvTargetAverage.setText(model.getTarget());
        }
        long averageTime = 0;
        try {
            // With an empty list this divides a long by zero, which throws ArithmeticException;
            // the catch leaves averageTime at 0 and the average delay text is still set from it.
            averageTime = sumOfDelay / historyModelList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvDelayAverage.setText(CommonUtils.parseDelay(averageTime));
        // A best delay of 0, which is also what an empty list leaves, keeps the best delay text as
        // the layout set it.
        if (bestTime != 0)
            binding.tvDelayBest.setText(CommonUtils.parseDelay(bestTime));
    }

    private void setListener() {
        binding.tvSettingLegend.setOnClickListener(this);
        binding.flFooter.ivBack.setOnClickListener(this);
        binding.flFooter.ivHome.setOnClickListener(this);
        binding.flFooter.ivNext.setOnClickListener(this);
        binding.flFooter.ivNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back goes to the home screen like ivHome instead of returning to the previous
                // screen.
                CommonUtils.goToHomeScreen(mContext);
                break;
            case R.id.ivHome:
                CommonUtils.goToHomeScreen(mContext);
                break;

            case R.id.tvSettingLegend:
            case R.id.ivNext:
                startActivity(new Intent(mContext, SettingsLegendsActivity.class));
                break;
        }
    }
}

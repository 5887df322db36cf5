/*
 * Confirms a recovery. The confirm button clears the history through HistoryTable.clearAllHistory
 * and closes the screen. Back closes it without touching the history, and home goes to the home
 * screen. A full wake lock with counting off is held from onCreate, acquired again on resume, and
 * released on pause and destroy.
 */
package com.evralio.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evralio.R;
import com.evralio.databaseUtils.table.HistoryTable;
import com.evralio.databinding.ActivityRecoveredBinding;
import com.evralio.utils.CommonUtils;

public class RecoveredActivity extends AppCompatActivity implements View.OnClickListener{

    protected PowerManager.WakeLock mWakeLock;

    private ActivityRecoveredBinding binding;
    private Context mContext;

    @Override
    protected void onDestroy() {
        // The lock is not reference counted, so this is safe after onPause released it.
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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recovered);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        mWakeLock.setReferenceCounted(false);
        // Acquiring here and again in onResume holds the lock only once while reference counting
        // is off, so the single release in onPause drops it.
        mWakeLock.acquire();
        mContext = this;

        setListener();
    }

    private void setListener() {
        // Only confirm and the footer back and home buttons are wired to onClick on this screen.
        binding.ivConfirm.setOnClickListener(this);
        binding.flFooter.ivBack.setOnClickListener(this);
        binding.flFooter.ivHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivConfirm:
                // The history is cleared before finish is called, so the screen closes only after
                // the call returns. Back skips this step entirely.
                HistoryTable.getInstance().clearAllHistory();
                finish();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivHome:
                CommonUtils.goToHomeScreen(mContext);
                break;

        }
    }
}

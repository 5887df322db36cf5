/*
 * Shows a screen whose tvRecoverFromBle action and footer next button both open RecoveredActivity,
 * while footer back and home both go to the home screen through CommonUtils. The same wake-lock
 * pattern as the sibling screens (not reference counted) keeps the display on from onCreate and
 * through resume and pause.
 */
package com.evralio.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evralio.R;
import com.evralio.databinding.ActivityRecoverFromBleBinding;
import com.evralio.utils.CommonUtils;

public class RecoverFromBleActivity extends AppCompatActivity implements View.OnClickListener{

    protected PowerManager.WakeLock mWakeLock;

    private ActivityRecoverFromBleBinding binding;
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
        // Because acquires are not counted, this one release undoes both the onCreate and the
        // onResume acquire.
        mWakeLock.release();
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recover_from_ble);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Screen stays on while this activity is in front, until onPause.
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
        mContext = this;

        setListener();
    }

    private void setListener() {
        binding.tvRecoverFromBle.setOnClickListener(this);
        binding.flFooter.ivBack.setOnClickListener(this);
        binding.flFooter.ivHome.setOnClickListener(this);
        // Only this screen's setup makes the shared footer's next button visible, so it is offered
        // here alongside back and home.
        binding.flFooter.ivNext.setOnClickListener(this);
        binding.flFooter.ivNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back falls through to the home case, so it behaves exactly like home instead of
            // calling onBackPressed.
            case R.id.ivBack:
            case R.id.ivHome:
                CommonUtils.goToHomeScreen(mContext);
                break;
            case R.id.ivNext:
            case R.id.tvRecoverFromBle:
                // This activity is not finished, so returning from RecoveredActivity lands back on
                // this screen.
                startActivity(new Intent(mContext, RecoveredActivity.class));
                break;
        }
    }
}

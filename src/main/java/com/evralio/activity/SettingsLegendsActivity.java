package com.evralio.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evralio.R;
import com.evralio.databinding.ActivitySettingsLegendsBinding;
import com.evralio.utils.CommonUtils;

/**
 * Explains the option labels shown in the results: holster, position, concealment and target.
 */
public class SettingsLegendsActivity extends AppCompatActivity implements View.OnClickListener {

    protected PowerManager.WakeLock mWakeLock;

    private ActivitySettingsLegendsBinding binding;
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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_legends);
        // Volume keys on this screen adjust the media stream rather than the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen fully lit while held.
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        // With counting off, one release undoes any number of acquires. So the acquire here plus
        // the one in onResume need only the single release in onPause.
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
        mContext = this;

        setListener();
    }

    private void setListener() {
        // Only the footer's back and home icons take clicks on this screen.
        binding.flFooter.ivBack.setOnClickListener(this);
        binding.flFooter.ivHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivHome:
                CommonUtils.goToHomeScreen(mContext);
                break;
        }
    }
}

/*
 * Settings hub with four on/off switches (distance, position, holster and concealment) backed by
 * PrefManager, plus entries that open the detail screens. onCreate wires the listeners, then
 * initailiseControl reads each stored flag and passes it to the matching setter. Restore and taps
 * therefore share one path: each setter persists the flag, enables or disables the matching entry
 * text, and swaps the on/off images. A disabled entry no longer delivers clicks, so its detail
 * screen cannot be opened while its switch is off.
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
import com.evralio.databinding.ActivitySettingBinding;
import com.evralio.utils.CommonUtils;
import com.evralio.utils.PrefManager;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    protected PowerManager.WakeLock mWakeLock;
    ActivitySettingBinding binding;
    private Context mContext;
    /**
     * Assigned in initailiseControl. Every setter writes through it, so it must be assigned before
     * any setter runs.
     */
    private PrefManager prefManager;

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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
        mContext = this;

        // Listeners are attached before prefManager is assigned. Taps are only processed on the
        // main thread after onCreate returns, so no setter can run before initailiseControl sets
        // it.
        setListener();
        initailiseControl();
    }

    private void initailiseControl() {
        prefManager = PrefManager.getInstance(mContext);

        // Each setter writes back the flag it was just given, so restoring also re-saves the same
        // four stored values.
        setDistance(prefManager.isEnableDistance());
        setPosition(prefManager.isEnablePosition());
        setHolster(prefManager.isEnableHolster());
        setConcealment(prefManager.isEnableConcealment());

    }


    private void setListener() {
        binding.ivDistanceOn.setOnClickListener(this);
        binding.ivDistanceOff.setOnClickListener(this);
        binding.ivPostionOn.setOnClickListener(this);
        binding.ivPostionOff.setOnClickListener(this);
        binding.ivConcealmentOn.setOnClickListener(this);
        binding.ivConcealmentOff.setOnClickListener(this);
        binding.ivHolsterOff.setOnClickListener(this);
        binding.ivHolsterOn.setOnClickListener(this);

        binding.flFooter.ivBack.setOnClickListener(this);
        binding.flFooter.ivHome.setOnClickListener(this);

        binding.tvDistance.setOnClickListener(this);
        binding.tvHolster.setOnClickListener(this);
        binding.tvPosition.setOnClickListener(this);
        binding.tvConcealment.setOnClickListener(this);
        // Target, start delay and timer beep have no switch, so this class never disables their
        // entries.
        binding.tvTarget.setOnClickListener(this);
        binding.tvStartDelay.setOnClickListener(this);
        binding.tvTimerBeep.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // On this screen back goes to the home screen, the same as home, rather than returning
            // to the previous activity.
            case R.id.ivBack:
                CommonUtils.goToHomeScreen(mContext);
                break;

            case R.id.ivConcealmentOff:
                setConcealment(false);
                break;

            case R.id.ivConcealmentOn:
                setConcealment(true);
                break;

            case R.id.ivDistanceOff:
                setDistance(false);
                break;

            case R.id.ivDistanceOn:
                setDistance(true);
                break;

            case R.id.ivHolsterOff:
                setHolster(false);
                break;

            case R.id.ivHolsterOn:
                setHolster(true);
                break;

            case R.id.ivHome:
                CommonUtils.goToHomeScreen(mContext);
                break;

            case R.id.ivPostionOff:
                setPosition(false);
                break;

            case R.id.ivPostionOn:
                setPosition(true);
                break;

            case R.id.tvConcealment:
                // With FLAG_ACTIVITY_SINGLE_TOP, if the target activity is already at the top of
                // the back stack, the existing instance receives the intent instead of a new one
                // being created. The same applies to each detail entry below.
                startActivity(new Intent(mContext, ConcealmentActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;

            case R.id.tvDistance:
                startActivity(new Intent(mContext, DistanceActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;


            case R.id.tvHolster:
                startActivity(new Intent(mContext, HolsterActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;

            case R.id.tvPosition:
                startActivity(new Intent(mContext, PositionActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;

            case R.id.tvStartDelay:
                startActivity(new Intent(mContext, StartDelayActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;

            case R.id.tvTarget:
                startActivity(new Intent(mContext, TargetActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;

            case R.id.tvTimerBeep:
                startActivity(new Intent(mContext, TimerBeepActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
        }
    }

    /**
     * All four setters share this shape: persist the flag, enable the entry text only when the
     * switch is on, and show the lit image on the chosen side with the dimmed one on the other.
     * Example: setDistance(false) stores false, disables tvDistance so its taps stop reaching
     * onClick, and shows on_u beside off.
     */
    public void setDistance(boolean isSelected){
        prefManager.setEnableDistance(isSelected);
        binding.tvDistance.setEnabled(isSelected);
        if (isSelected){
            binding.ivDistanceOn.setImageResource(R.mipmap.on);
            binding.ivDistanceOff.setImageResource(R.mipmap.off_u);
        }else{
            binding.ivDistanceOn.setImageResource(R.mipmap.on_u);
            binding.ivDistanceOff.setImageResource(R.mipmap.off);
        }
    }

    public void setPosition(boolean isSelected){
        prefManager.setEnablePosition(isSelected);
        binding.tvPosition.setEnabled(isSelected);
        if (isSelected){
            binding.ivPostionOn.setImageResource(R.mipmap.on);
            binding.ivPostionOff.setImageResource(R.mipmap.off_u);
        }else{
            binding.ivPostionOn.setImageResource(R.mipmap.on_u);
            binding.ivPostionOff.setImageResource(R.mipmap.off);
        }
    }

    public void setHolster(boolean isSelected){
        prefManager.setEnableHolster(isSelected);
        binding.tvHolster.setEnabled(isSelected);
        if (isSelected){
            binding.ivHolsterOn.setImageResource(R.mipmap.on);
            binding.ivHolsterOff.setImageResource(R.mipmap.off_u);
        }else{
            binding.ivHolsterOn.setImageResource(R.mipmap.on_u);
            binding.ivHolsterOff.setImageResource(R.mipmap.off);
        }
    }

    /**
     * The last of the four setters, with the same effect on tvConcealment and its two images.
     */
    public void setConcealment(boolean isSelected){
        prefManager.setEnableConcealment(isSelected);
        binding.tvConcealment.setEnabled(isSelected);
        if (isSelected){
            binding.ivConcealmentOn.setImageResource(R.mipmap.on);
            binding.ivConcealmentOff.setImageResource(R.mipmap.off_u);
        }else{
            binding.ivConcealmentOn.setImageResource(R.mipmap.on_u);
            binding.ivConcealmentOff.setImageResource(R.mipmap.off);
        }
    }
}

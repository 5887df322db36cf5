/*
 * Offers one start-delay option, a random delay, and records it when tapped. onCreate reads the
 * stored delay from PrefManager and shows the option green only if it equals
 * AppConstant.RANDAM_DELAY. A tap paints it green, writes that value to preferences and sets the
 * shared Constant.delayType. Nothing on this screen turns the option off again. The same full wake
 * lock as the target screen keeps the display on between onResume and onPause.
 */
package com.evralio.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evralio.R;
import com.evralio.databinding.ActivityTimerBeepBinding;
import com.evralio.utils.AppConstant;
import com.evralio.utils.CommonUtils;
import com.evralio.utils.Constant;
import com.evralio.utils.PrefManager;

public class TimerBeepActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    protected PowerManager.WakeLock mWakeLock;
    private ActivityTimerBeepBinding binding;
    /**
     * Obtained in onCreate; it is read once there for the initial highlight and written on each
     * tap.
     */
    private PrefManager prefManager;

    @Override
    protected void onDestroy() {
        // The lock has no timeout and is not reference counted, so this is safe after onPause.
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
        binding = DataBindingUtil.setContentView(TimerBeepActivity.this, R.layout.activity_timer_beep);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        PowerManager mgr = (PowerManager) TimerBeepActivity.this.getSystemService(Context.POWER_SERVICE);
        mWakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        // Reference counting is off, so the acquire here and the one in onResume make a single
        // hold that one release frees.
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
        mContext = this;
        prefManager = PrefManager.getInstance(mContext);


        // Any stored delay other than RANDAM_DELAY leaves the option with the plain outline.
        if(prefManager.getStartDelay() == AppConstant.RANDAM_DELAY)
            binding.tvRandam.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
        else
            binding.tvRandam.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));

        // Listeners are attached after the initial highlight, so a tap cannot happen before it is
        // painted.
        setListener();


    }

    private void setListener() {
        binding.flFooter.ivBack.setOnClickListener(this);
        binding.flFooter.ivHome.setOnClickListener(this);
        binding.tvRandam.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivHome:
                CommonUtils.goToHomeScreen(mContext);
                break;

            case R.id.tvRandam:
                // The tap only ever paints green; repeated taps leave it selected.
                binding.tvRandam.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
                // Persisting it makes the check in onCreate highlight the option again next time.
                prefManager.setStartDelay(AppConstant.RANDAM_DELAY);
                // The shared Constant.delayType is set along with the preference; 2 stands for
                // the random delay.
                Constant.delayType = 2;

                break;
        }
    }
}

/*
 * Lets the user choose a start delay of 5, 7 or 10 seconds, stored in milliseconds through
 * PrefManager. onCreate reads the stored delay and passes it to the numeric setSelectedDelay. That
 * method turns it into the matching label, and the string overload gives one of the three options
 * a green background. A tap repaints the options, saves the new number of milliseconds, and sets
 * the shared Constant.delayType. The screen is kept lit by the same wake lock as the sibling
 * screens, with counting off.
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
import com.evralio.databinding.ActivityStartDelayBinding;
import com.evralio.utils.CommonUtils;
import com.evralio.utils.Constant;
import com.evralio.utils.PrefManager;

public class StartDelayActivity extends AppCompatActivity implements View.OnClickListener {

    protected PowerManager.WakeLock mWakeLock;

    private ActivityStartDelayBinding binding;
    private Context mContext;
    /**
     * Assigned in onCreate before the stored delay is restored and before any tap can arrive;
     * onClick writes the new delay through it.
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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_delay);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
        mContext = this;

        prefManager = PrefManager.getInstance(mContext);
        setListner();

        // Restoring only repaints the options; nothing is written back to the preferences here.
        setSelectedDelay(prefManager.getStartDelay());
    }

    /**
     * Maps a stored delay in milliseconds to its label. For example, 7000 selects the _7_sec
     * string, which highlights tv7Sec. Any value other than 5000, 7000 or 10000 matches no case
     * and leaves every option unhighlighted. The long is narrowed to int because a Java switch
     * cannot take a long.
     */
    private void setSelectedDelay(long startDelay) {
        switch ((int)startDelay){
            case 5000:
                setSelectedDelay(getString(R.string._5_sec));
                break;
            case 7000:
                setSelectedDelay(getString(R.string._7_sec));
                break;
            case 10000:
                setSelectedDelay(getString(R.string._10_sec));
                break;
        }
    }

    /**
     * Matches the label case-insensitively against the three resource strings, paints the match
     * green and the other two plain. An unmatched label changes nothing. Unlike the holster
     * position screen, this method only repaints and saves nothing.
     */
    private void setSelectedDelay(String time) {
        if (time.equalsIgnoreCase(getString(R.string._5_sec))) {
            binding.tv5Sec.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tv7Sec.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv10Sec.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (time.equalsIgnoreCase(getString(R.string._7_sec))) {
            binding.tv5Sec.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv7Sec.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tv10Sec.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (time.equalsIgnoreCase(getString(R.string._10_sec))) {
            binding.tv5Sec.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv7Sec.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv10Sec.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
        }
    }

    private void setListner() {

        binding.flFooter.ivHome.setOnClickListener(this);
        binding.flFooter.ivBack.setOnClickListener(this);
        binding.tv5Sec.setOnClickListener(this);
        binding.tv7Sec.setOnClickListener(this);
        binding.tv10Sec.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back uses normal back navigation here, unlike the settings screen, which sends
                // back to home.
                onBackPressed();
                break;

            case R.id.ivHome:
                CommonUtils.goToHomeScreen(mContext);
                break;

            // The label and the milliseconds are set separately and must stay in step. Here 10
            // seconds pairs with 10000L, which setSelectedDelay(long) maps back to the same label
            // on the next visit.
            case R.id.tv10Sec:
                setSelectedDelay(getString(R.string._10_sec));
                prefManager.setStartDelay(10000L);
                // Every fixed delay choice sets the shared delay type to 1; the random timer beep
                // sets 2.
                Constant.delayType = 1;
                break;


            case R.id.tv5Sec:
                setSelectedDelay(getString(R.string._5_sec));
                // 5000L is one of the three values that the numeric setSelectedDelay recognises,
                // so this choice is highlighted again on the next onCreate.
                prefManager.setStartDelay(5000L);
                Constant.delayType = 1;
                break;

            case R.id.tv7Sec:
                setSelectedDelay(getString(R.string._7_sec));
                // Likewise 7000L restores the tv7Sec highlight on the next visit.
                prefManager.setStartDelay(7000L);
                Constant.delayType =1;
                break;
        }
    }
}

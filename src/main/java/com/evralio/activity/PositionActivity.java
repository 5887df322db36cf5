/*
 * Lets the user pick one of six holster positions (appendix, or two to six o'clock) and shows the
 * choice by giving one option a green rounded background. The choice lives in the SaveHistory
 * singleton. onCreate reads it back to restore the highlight. Each tap goes through
 * setSelectedHolsterPosition, which both stores the choice and repaints the options. A full wake
 * lock with reference counting turned off keeps the screen on from onCreate and through each
 * resume and pause. onClick dispatches by view id for the views that setListener registers,
 * including the footer back and home buttons.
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
import com.evralio.databinding.ActivityPositionBinding;
import com.evralio.model.SaveHistory;
import com.evralio.utils.CommonUtils;

public class PositionActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Created in onCreate and used by every lifecycle callback, so those callbacks assume onCreate
     * has already run. With counting off, one release undoes any number of acquires.
     */
    protected PowerManager.WakeLock mWakeLock;

    private ActivityPositionBinding binding;
    /**
     * Always this activity; used as the Context for loading drawables and for home navigation.
     */
    private Context mContext;

    @Override
    protected void onDestroy() {
        // The lock is not reference counted, so releasing it again after onPause does not throw.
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
        // A single release here drops both the onCreate acquire and the onResume acquire, because
        // the lock does not count them.
        mWakeLock.release();
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and returns the generated binding. Every view reference below goes
        // through it, so it must be set before setListener and before the highlight is restored.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_position);
        // The hardware volume keys adjust the media stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A full wake lock keeps the screen and keyboard lit while this activity is in front;
        // onPause releases it.
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        mWakeLock.setReferenceCounted(false);
        // Acquired here and again in onResume. With reference counting off, the second acquire
        // adds no extra hold.
        mWakeLock.acquire();
        mContext = this;

        setListener();

        // A null saved position would throw in equalsIgnoreCase, so when nothing is saved no
        // option is highlighted. Restoring also writes the same value back into SaveHistory.
        if (SaveHistory.getInstance().getPositionAngle()!=null)
            setSelectedHolsterPosition(SaveHistory.getInstance().getPositionAngle());
    }

    /**
     * Stores the position first, then compares it case-insensitively with the six string
     * resources. The matching view is painted green and the other five plain. Example: a tap on
     * tv4Clock passes getString(R.string._4_o_clock), which fails the first three tests and
     * matches the fourth, so only tv4Clock turns green. A string that matches none of the six is
     * still stored, but it leaves every background as it was.
     */
    private void setSelectedHolsterPosition(String holsterPosition) {
        SaveHistory.getInstance().setPositionAngle(holsterPosition);

        if (holsterPosition.equalsIgnoreCase(getString(R.string.appendix))) {
            binding.tvAppendix.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tv2Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv3Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv4Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv5Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv6Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (holsterPosition.equalsIgnoreCase(getString(R.string._2_o_clock))) {
            binding.tvAppendix.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv2Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tv3Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv4Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv5Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv6Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (holsterPosition.equalsIgnoreCase(getString(R.string._3_o_clock))) {
            binding.tvAppendix.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv2Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv3Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tv4Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv5Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv6Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (holsterPosition.equalsIgnoreCase(getString(R.string._4_o_clock))) {
            binding.tvAppendix.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv2Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv3Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv4Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tv5Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv6Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (holsterPosition.equalsIgnoreCase(getString(R.string._5_o_clock))) {
            binding.tvAppendix.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv2Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv3Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv4Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv5Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tv6Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (holsterPosition.equalsIgnoreCase(getString(R.string._6_o_clock))) {
            binding.tvAppendix.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv2Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv3Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv4Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv5Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tv6Clock.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
        }
    }

    /**
     * Each option and both footer buttons send their taps to onClick. A view left out here never
     * reaches it.
     */
    private void setListener() {
        binding.flFooter.ivBack.setOnClickListener(this);
        binding.flFooter.ivHome.setOnClickListener(this);
        binding.tvAppendix.setOnClickListener(this);
        binding.tv2Clock.setOnClickListener(this);
        binding.tv3Clock.setOnClickListener(this);
        binding.tv4Clock.setOnClickListener(this);
        binding.tv5Clock.setOnClickListener(this);
        binding.tv6Clock.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back uses normal back navigation. Each position id passes its own label from getString,
        // so any value stored by a tap is one of the six resource strings in the locale current at
        // that moment.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivHome:
                CommonUtils.goToHomeScreen(mContext);
                break;
            case R.id.tv2Clock:
                setSelectedHolsterPosition(getString(R.string._2_o_clock));
                break;
            case R.id.tv3Clock:
                setSelectedHolsterPosition(getString(R.string._3_o_clock));
                break;
            case R.id.tv4Clock:
                setSelectedHolsterPosition(getString(R.string._4_o_clock));
                break;
            case R.id.tv5Clock:
                setSelectedHolsterPosition(getString(R.string._5_o_clock));
                break;
            case R.id.tv6Clock:
                setSelectedHolsterPosition(getString(R.string._6_o_clock));
                break;
            case R.id.tvAppendix:
                setSelectedHolsterPosition(getString(R.string.appendix));
                break;
        }
    }
}

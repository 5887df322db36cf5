/*
 * Shows five shooting-target choices and keeps whichever one is picked. Tapping a choice stores
 * its label string in the SaveHistory singleton and paints that view with the green outline while
 * the other four get the plain outline. onCreate repaints the stored label, so leaving and
 * returning shows the same pick. A full wake lock is created in onCreate and then held from
 * onResume to onPause, so the screen stays lit while this screen is in front. The footer offers
 * back and home.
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
import com.evralio.databinding.ActivityTargetBinding;
import com.evralio.model.SaveHistory;
import com.evralio.utils.CommonUtils;

public class TargetActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned to this activity in onCreate; it is used for loading drawables and for home
     * navigation.
     */
    private Context mContext;
    /**
     * Created in onCreate; onResume and onPause acquire and release it for each foreground period.
     */
    protected PowerManager.WakeLock mWakeLock;
    /**
     * Filled by setContentView in onCreate; every view access goes through it, so nothing here may
     * touch views before that call.
     */
    private ActivityTargetBinding binding;

    @Override
    protected void onDestroy() {
        // Releases the lock taken with no timeout; it is not reference counted, so this is safe
        // after onPause released it.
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
        binding = DataBindingUtil.setContentView(TargetActivity.this, R.layout.activity_target);

        // While this screen is shown, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        PowerManager mgr = (PowerManager) TargetActivity.this.getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen and keyboard lit while the activity is in front.
        mWakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        // With reference counting off, the acquire here and the one in onResume do not stack, so
        // the single release in onPause frees the lock.
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();

        // Must be set before setSelectedTarget runs below, because that method loads drawables
        // through mContext.
        mContext = this;
        setListener();
        // Highlights the stored target again, as the sibling screens do with their choice.
        if(SaveHistory.getInstance().getTarget() != null){
            setSelectedTarget(SaveHistory.getInstance().getTarget());

        }
    }

    /**
     * Stores the label, then compares it case-insensitively with the five label resources and
     * paints only the matching view green. A label that matches none of them is still stored, but
     * no background changes. A null target would fail at equalsIgnoreCase, which is why onCreate
     * checks for null first.
     */
    private void setSelectedTarget(String target){
        // Runs before the comparison, so the value is kept even if it matches no branch; on
        // restore in onCreate it rewrites the same value.
        SaveHistory.getInstance().setTarget(target);
        // Example: tapping tvIpsc passes getString(R.string.ipsc), the first two tests fail, and
        // the third branch makes tvIpsc green and the other four plain.
        if(target.equalsIgnoreCase(getString(R.string.bullseye))){
            binding.tvBulleye.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tvIdpa.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvIpsc.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvanatomy.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));

        } else if(target.equalsIgnoreCase(getString(R.string.idpa))){
            binding.tvBulleye.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvIdpa.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tvIpsc.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvanatomy.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));

        } else if(target.equalsIgnoreCase(getString(R.string.ipsc))){
            binding.tvBulleye.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvIdpa.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvIpsc.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tvanatomy.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));

        } else if(target.equalsIgnoreCase(getString(R.string.anatomy))){
            binding.tvBulleye.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvIdpa.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvIpsc.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvanatomy.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tvOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));

        } else if(target.equalsIgnoreCase(getString(R.string.other))){
            binding.tvBulleye.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvIdpa.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvIpsc.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvanatomy.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
        }
    }

    /**
     * All seven views share this activity as their listener; onClick tells them apart by view id.
     */
    private void setListener() {
        binding.flFooter.ivBack.setOnClickListener(this);
        binding.flFooter.ivHome.setOnClickListener(this);
        binding.tvBulleye.setOnClickListener(this);
        binding.tvIdpa.setOnClickListener(this);
        binding.tvIpsc.setOnClickListener(this);
        binding.tvanatomy.setOnClickListener(this);
        binding.tvOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // ivBack and ivHome live in the included footer layout, while the tv ids are the five
        // target labels in this layout.
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivHome:
                // Navigation is handed to CommonUtils with this activity as context.
                CommonUtils.goToHomeScreen(mContext);
                break;

            // Each target id passes its own label resource, so the stored string always matches
            // exactly one branch of setSelectedTarget.
            case R.id.tvBulleye:
                setSelectedTarget(getString(R.string.bullseye));
                break;
            case R.id.tvIdpa:
                setSelectedTarget(getString(R.string.idpa));
                break;
            case R.id.tvIpsc:
                setSelectedTarget(getString(R.string.ipsc));
                break;
            case R.id.tvOther:
                setSelectedTarget(getString(R.string.other));
                break;
            case R.id.tvanatomy:
                setSelectedTarget(getString(R.string.anatomy));
                break;
        }
    }
}

/*
 * Lets the user pick one of four concealment options, shows the pick as the one green-outlined
 * button and stores its name in the shared SaveHistory singleton. onCreate inflates the layout,
 * creates a screen wake lock, routes the footer and option clicks to onClick and re-applies any
 * name SaveHistory already holds; every option click then passes through setSelectedConcealment.
 * The wake lock is taken in onCreate and onResume and dropped in onPause and onDestroy, so the
 * screen stays lit only while this screen is in front.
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
import com.evralio.databinding.ActivityConcealmentBinding;
import com.evralio.model.SaveHistory;
import com.evralio.utils.CommonUtils;

public class ConcealmentActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityConcealmentBinding binding;
    private Context mContext;
    /**
     * Created in onCreate, so onPause and onDestroy, which release it, depend on onCreate having
     * run first.
     */
    protected PowerManager.WakeLock mWakeLock;

    /**
     * The wake lock is held while the screen is in front and released here once more; it is not
     * reference counted, so that second release does not throw.
     */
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_concealment);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps screen and keyboard lit while this screen is in front; the tag is only
        // a label for the lock.
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        // With reference counting off, the acquire on the next line plus the one in onResume still
        // need only a single release in onPause.
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
        mContext = this;
        // Back and home sit in the included footer layout, and their ids are matched in onClick
        // alongside the four options.
        binding.flFooter.ivBack.setOnClickListener(this);
        binding.flFooter.ivHome.setOnClickListener(this);
        setListener();
        // Restores a choice already held in SaveHistory; with nothing saved, all four options keep
        // their layout backgrounds.
        if (SaveHistory.getInstance().getConcealment() != null) {
            String value = SaveHistory.getInstance().getConcealment();
            setSelectedConcealment(value);
        }
    }

    /**
     * Saves the name before comparing it, so a name that matches none of the four string resources
     * is still stored but changes no background. The match ignores case, and the matching view
     * gets the green outline while the other three are reset to the plain one, so after a match
     * exactly one option shows as chosen.
     */
    private void setSelectedConcealment(String concealmentName) {
        SaveHistory.getInstance().setConcealment(concealmentName);
        if (concealmentName.equalsIgnoreCase(getString(R.string.p_pull))) {
            binding.tvPull.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tvSweep.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvOpen.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (concealmentName.equalsIgnoreCase(getString(R.string.sw_sweep))) {
            binding.tvPull.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvSweep.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tvOpen.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (concealmentName.equalsIgnoreCase(getString(R.string.op_open))) {
            binding.tvPull.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvSweep.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvOpen.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tvOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (concealmentName.equalsIgnoreCase(getString(R.string.o_other))) {
            binding.tvPull.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvSweep.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvOpen.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.tvOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
        }
    }

    private void setListener() {
        binding.tvPull.setOnClickListener(this);
        binding.tvSweep.setOnClickListener(this);
        binding.tvOpen.setOnClickListener(this);
        binding.tvOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each option passes the same string resource that setSelectedConcealment compares
        // against, so a click always lands in the matching branch.
        switch (view.getId()) {
            // Back uses the normal back navigation; the chosen concealment was already saved when
            // it was clicked, so nothing is stored here.
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ivHome:
                CommonUtils.goToHomeScreen(mContext);
                break;

            case R.id.tvOpen:
                setSelectedConcealment(getString(R.string.op_open));
                break;

            case R.id.tvOther:
                setSelectedConcealment(getString(R.string.o_other));
                break;

            case R.id.tvPull:
                setSelectedConcealment(getString(R.string.p_pull));
                break;

            case R.id.tvSweep:
                setSelectedConcealment(getString(R.string.sw_sweep));
                break;
        }
    }
}

/*
 * Lets the user pick a drill distance from seven fixed numbers and a unit of meters or yards,
 * stores the pick in the SaveHistory singleton as one label made of the number, a space and the
 * unit abbreviation, and shows it as the one green-outlined button. onCreate reads any saved label
 * back, splits it into number and unit, relabels the seven buttons for that unit, highlights the
 * unit and then the number; with nothing saved it falls back to 5 in meters. Number and unit
 * clicks end in setUpSelectedDistance, which both recolors the buttons and writes the label back,
 * taking the text from the button itself. The wake lock is acquired in onCreate and onResume and
 * released in onPause and onDestroy.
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
import com.evralio.databinding.ActivityDistanceBinding;
import com.evralio.model.SaveHistory;
import com.evralio.utils.CommonUtils;

public class DistanceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Generated binding for the distance layout; the seven number views, the two unit views and
     * the footer are all reached through it.
     */
    private ActivityDistanceBinding binding;
    /**
     * Used as the Context for drawable lookups and for CommonUtils.goToHomeScreen.
     */
    private Context mContext;
    protected PowerManager.WakeLock mWakeLock;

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
        // Must come before the listener and restore steps below, which all go through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_distance);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Screen stays lit while this screen is in front; released in onPause and onDestroy.
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        // Reference counting is off, so acquiring here and again in onResume leaves one hold that
        // a single release clears.
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
        mContext = this;
        setListener();
        // A saved label has the shape number, space, unit; for example a value of "15", a space
        // and the unit abbreviation splits into "15" and the abbreviation. Index 1 is read
        // directly, so the label must contain a space.
        if (SaveHistory.getInstance().getDistance() != null) {
            String value = SaveHistory.getInstance().getDistance();
            String[] valueSplited = value.split(" ");
            // Any unit other than the meters abbreviation, compared without case, is treated as
            // yards.
            if (valueSplited[1].equalsIgnoreCase(getString(R.string.m))) {
                setUpDistance(getString(R.string.m));
                setUpUnitState(getString(R.string.meters));
            } else {
                setUpDistance(getString(R.string.y));
                setUpUnitState(getString(R.string.yards));
            }
            // Runs after setUpDistance so the buttons already carry the restored unit;
            // setUpSelectedDistance then saves the label it reads back from the matching button.
            setUpSelectedDistance(valueSplited[0]);
        } else {
            // With nothing saved, meters and 5 become the defaults, and setUpSelectedDistance("5")
            // also passes the 5 button's new label to SaveHistory.setDistance.
            setUpDistance(getString(R.string.m));
            setUpUnitState(getString(R.string.meters));
            setUpSelectedDistance("5");
        }
    }

    //Method to setListener
    private void setListener() {
        // Registers the seven distance buttons, the two unit buttons and the footer's back and
        // home, which together are every id handled in onClick.
        binding.tvMeters.setOnClickListener(this);
        binding.tvYard.setOnClickListener(this);
        binding.tv3Unit.setOnClickListener(this);
        binding.tv5Unit.setOnClickListener(this);
        binding.tv7Unit.setOnClickListener(this);
        binding.tv10Unit.setOnClickListener(this);
        binding.tv15Unit.setOnClickListener(this);
        binding.tv20Unit.setOnClickListener(this);
        binding.tv25Unit.setOnClickListener(this);
        binding.flFooter.ivBack.setOnClickListener(this);
        binding.flFooter.ivHome.setOnClickListener(this);
    }

    //Method to setUp UnitState
    private void setUpUnitState(String stateName) {
        // Only the meters string selects meters; any other name, compared without case, outlines
        // yards instead, and the other unit button always gets the plain outline.
        if (stateName.equalsIgnoreCase(getString(R.string.meters))) {
            binding.tvMeters.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tvYard.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else {
            binding.tvYard.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.tvMeters.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        }
    }

    //Method to setUpDistance
    private void setUpDistance(String unit) {
        // Each label is the number resource, a space and the unit, the same number-space-unit
        // shape that onCreate and the unit clicks split on; changing the separator would break
        // those splits.
        binding.tv3Unit.setText(getString(R.string._3) + " " + unit);
        binding.tv5Unit.setText(getString(R.string._5) + " " + unit);
        binding.tv7Unit.setText(getString(R.string._7) + " " + unit);
        binding.tv10Unit.setText(getString(R.string._10) + " " + unit);
        binding.tv15Unit.setText(getString(R.string._15) + " " + unit);
        binding.tv20Unit.setText(getString(R.string._20) + " " + unit);
        binding.tv25Unit.setText(getString(R.string._25) + " " + unit);
    }


    @Override
    public void onClick(View view) {
        // Number clicks pass the number resource alone, and setUpSelectedDistance must find it
        // among its literal cases.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            // Home is delegated to CommonUtils; back uses the normal back behavior, and either way
            // the current pick was already stored on its click.
            case R.id.ivHome:
                CommonUtils.goToHomeScreen(mContext);
                break;

            case R.id.tv10Unit:
                setUpSelectedDistance(getString(R.string._10));
                break;

            case R.id.tv15Unit:
                setUpSelectedDistance(getString(R.string._15));
                break;

            case R.id.tv20Unit:
                setUpSelectedDistance(getString(R.string._20));
                break;
            case R.id.tv25Unit:
                setUpSelectedDistance(getString(R.string._25));
                break;
            case R.id.tv3Unit:
                setUpSelectedDistance(getString(R.string._3));
                break;
            case R.id.tv5Unit:
                setUpSelectedDistance(getString(R.string._5));
                break;
            case R.id.tv7Unit:
                setUpSelectedDistance(getString(R.string._7));
                break;
            // Changing the unit relabels the views and saves the selected distance again with the
            // new unit.
            case R.id.tvMeters:
                setUpUnitState(getString(R.string.meters));
                setUpDistance(getString(R.string.m));
                // getDistance is split without a null check, so a label must already be saved
                // before either unit is tapped. Its number part keeps the same distance selected:
                // a saved "7" with the old unit becomes the 7 button's text in the new unit,
                // because setUpDistance relabeled the buttons one line above, so the order of
                // these three calls matters.
                setUpSelectedDistance(SaveHistory.getInstance().getDistance().split(" ")[0]);
                break;
            // Same sequence as meters, relabeling with the yards abbreviation before reselecting.
            case R.id.tvYard:
                setUpUnitState(getString(R.string.yards));
                setUpDistance(getString(R.string.y));
                setUpSelectedDistance(SaveHistory.getInstance().getDistance().split(" ")[0]);
                break;
        }
    }

    //Method to set Up Selected Distance
    private void setUpSelectedDistance(String distance) {
        // Matches only the literal strings "3", "5", "7", "10", "15", "20" and "25"; the number
        // resources passed from onClick must equal these, and any other value falls through with
        // no highlight and nothing saved. Each case outlines its one button green, resets the
        // other six and saves that button's current text, so the saved unit is whatever
        // setUpDistance last wrote.
        switch (distance) {
            case "3":
                binding.tv3Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
                binding.tv5Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv7Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv10Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv15Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv20Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv25Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                // Saved from the view text rather than built from the argument, so the unit comes
                // from the current labels.
                SaveHistory.getInstance().setDistance(binding.tv3Unit.getText().toString());
                break;
            // The default pick made in onCreate when nothing is saved lands here.
            case "5":
                binding.tv3Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv5Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
                binding.tv7Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv10Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv15Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv20Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv25Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                SaveHistory.getInstance().setDistance(binding.tv5Unit.getText().toString());
                break;
            case "7":
                binding.tv3Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv5Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv7Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
                binding.tv10Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv15Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv20Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv25Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                SaveHistory.getInstance().setDistance(binding.tv7Unit.getText().toString());
                break;
            case "10":
                binding.tv3Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv5Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv7Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv10Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
                binding.tv15Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv20Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv25Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                SaveHistory.getInstance().setDistance(binding.tv10Unit.getText().toString());
                break;
            case "15":
                binding.tv3Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv5Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv7Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv10Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv15Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
                binding.tv20Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv25Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                SaveHistory.getInstance().setDistance(binding.tv15Unit.getText().toString());
                break;
            case "20":
                binding.tv3Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv5Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv7Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv10Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv15Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv20Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
                binding.tv25Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                SaveHistory.getInstance().setDistance(binding.tv20Unit.getText().toString());
                break;
            case "25":
                binding.tv3Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv5Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv7Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv10Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv15Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv20Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
                binding.tv25Unit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
                SaveHistory.getInstance().setDistance(binding.tv25Unit.getText().toString());
                break;
        }
    }
}

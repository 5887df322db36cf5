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
import com.evralio.databinding.ActivityHolsterBinding;
import com.evralio.model.SaveHistory;
import com.evralio.utils.CommonUtils;
import com.evralio.utils.DisplayUtils;

/**
 * Screen for picking a holster material (leather, kydex, other) and a holster type (outside or
 * inside the waistband); every choice is written straight into the shared SaveHistory singleton.
 */
public class HolsterActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityHolsterBinding binding;
    private Context mContext;

    protected PowerManager.WakeLock mWakeLock;

    /*Release the wake lock acquired in onCreate*/
    @Override
    protected void onDestroy() {
        // The wake lock is not reference counted, so one release frees it however often it was
        // acquired, and releasing it again after onPause does not throw.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_holster);
        // To control media volume with hardware keys
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

          /*Keep the device awake while this screen is shown*/
        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();

        mContext = HolsterActivity.this;
        setListener();

        // Restores the choice already stored in SaveHistory, so reopening the screen checks and
        // highlights what was picked before. A null value means nothing was chosen, and nothing is
        // highlighted.
        if (SaveHistory.getInstance().getHolsterMaterial() != null) {
            setSelectedHolster(SaveHistory.getInstance().getHolsterMaterial());
        }

        if (SaveHistory.getInstance().getHolsterType() != null) {
            setSelectedType(SaveHistory.getInstance().getHolsterType());
        }
    }

    /**
     * Stores the type and checks and highlights the matching option. The comparison ignores case,
     * and any value other than the outside-the-waistband string selects the inside option.
     */
    private void setSelectedType(String holsterType) {
        SaveHistory.getInstance().setHolsterType(holsterType);
        if (holsterType.equalsIgnoreCase(getString(R.string.owb_outside_the_waistband))) {
            binding.rbOutside.setChecked(true);
            binding.rbOutside.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.rbInside.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else {
            binding.rbInside.setChecked(true);
            binding.rbOutside.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.rbInside.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
        }
    }

    /**
     * Stores the material and checks and highlights the matching option. A value that matches none
     * of the three strings is still stored, but nothing is checked and no background is changed.
     */
    private void setSelectedHolster(String holsterMaterial) {
        SaveHistory.getInstance().setHolsterMaterial(holsterMaterial);
        if (holsterMaterial.equalsIgnoreCase(getString(R.string.l_leather))) {
            binding.rbLeather.setChecked(true);
            binding.rbLeather.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.rbKyndex.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.rbOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (holsterMaterial.equalsIgnoreCase(getString(R.string.k_kydex))) {
            binding.rbKyndex.setChecked(true);
            binding.rbLeather.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.rbKyndex.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
            binding.rbOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
        } else if (holsterMaterial.equalsIgnoreCase(getString(R.string.o_other))) {
            binding.rbOther.setChecked(true);
            binding.rbLeather.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.rbKyndex.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.round_rec_with_stroke));
            binding.rbOther.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_round_rec_with_stroke));
        }
    }

    private void setListener() {
        binding.flFooter.ivBack.setOnClickListener(this);
        binding.flFooter.ivHome.setOnClickListener(this);
        binding.rbLeather.setOnClickListener(this);
        binding.rbKyndex.setOnClickListener(this);
        binding.rbOther.setOnClickListener(this);
        binding.rbOutside.setOnClickListener(this);
        binding.rbInside.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {

        // Leaving is blocked while only one of the two groups has a choice; a half-finished
        // selection shows a snackbar instead.
        if (checkValidation()) {
            finish();
        } else {
            showErrorMessage();
        }
    }

    /*Valid when both a material and a type are selected, or when neither is*/
    private boolean checkValidation() {
        boolean isValid = true;

        // The outer test is true when at least one group is empty. The inner tests then reject the
        // case where the other group has a choice, so "both empty" still passes.
        if ((!binding.rbLeather.isChecked() && !binding.rbKyndex.isChecked() && !binding.rbOther.isChecked()) ||
                (!binding.rbInside.isChecked() && !binding.rbOutside.isChecked())) {
            if (binding.rbLeather.isChecked() || binding.rbKyndex.isChecked() || binding.rbOther.isChecked()) {
                isValid = false;
            } else if (binding.rbInside.isChecked() || binding.rbOutside.isChecked()) {
                isValid = false;
            }
        }

        return isValid;
    }


    private void showErrorMessage() {
        // Only reached for a half-finished selection. A checked material means the type is the
        // missing part; otherwise the type is set and the material is missing.
        if (binding.rbLeather.isChecked() || binding.rbKyndex.isChecked() || binding.rbOther.isChecked()) {
            DisplayUtils.showSnackbar(binding.getRoot(), mContext.getString(R.string.please_select_a_holster_type));
        } else {
            DisplayUtils.showSnackbar(binding.getRoot(), mContext.getString(R.string.please_select_holster_material));
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivBack:
                // The footer back icon goes through the same validation as the hardware back key.
                onBackPressed();
                break;
            case R.id.ivHome:
                CommonUtils.goToHomeScreen(mContext);
                break;
            case R.id.rbLeather:
                setSelectedHolster(getString(R.string.l_leather));
                break;
            case R.id.rbKyndex:
                setSelectedHolster(getString(R.string.k_kydex));
                break;
            case R.id.rbOther:
                setSelectedHolster(getString(R.string.o_other));
                break;
            case R.id.rbOutside:
                setSelectedType(getString(R.string.owb_outside_the_waistband));
                break;
            case R.id.rbInside:
                setSelectedType(getString(R.string.iwb_inside_the_waistband));
                break;
        }
    }
}

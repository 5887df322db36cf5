/*
 * Binds activity_setting: four label-and-switch rows, each with an on and an off image (distance,
 * position, holster, concealment), three plain rows (target, start delay, timer beep), the root,
 * and an included footer. mapBindings places each view by the slot numbers in sViewsWithIds, and
 * the constructor copies the slots into typed final fields. The footer is observed as local field
 * 0. Its changes set flag value 1, while invalidateAll sets flag value 2 and invalidates the
 * footer too. hasPendingBindings and executeBindings both pass through to the footer, so the two
 * stay in step.
 */
package com.evralio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evralio.R;
import com.evralio.widgets.RegularTextView;

/**
 * Binding for activity_setting: root at slot 0, footer include at slot 1, 15 views with ids at
 * slots 2 to 16, 17 slots in all.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutFooterBinding flFooter;
    @NonNull
    public final ImageView ivConcealmentOff;
    @NonNull
    public final ImageView ivConcealmentOn;
    @NonNull
    public final ImageView ivDistanceOff;
    @NonNull
    public final ImageView ivDistanceOn;
    @NonNull
    public final ImageView ivHolsterOff;
    @NonNull
    public final ImageView ivHolsterOn;
    @NonNull
    public final ImageView ivPostionOff;
    @NonNull
    public final ImageView ivPostionOn;
    @NonNull
    public final RegularTextView tvConcealment;
    @NonNull
    public final RegularTextView tvDistance;
    @NonNull
    public final RegularTextView tvHolster;
    @NonNull
    public final RegularTextView tvPosition;
    @NonNull
    public final RegularTextView tvStartDelay;
    @NonNull
    public final RegularTextView tvTarget;
    @NonNull
    public final RegularTextView tvTimerBeep;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // 17 slots: root 0, footer 1, and fifteen id views at 2 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // On the root view at slot 0, the include named "layout_footer" becomes a
        // LayoutFooterBinding at slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_footer"}, new int[]{1}, new int[]{R.layout.layout_footer});
        sViewsWithIds = new SparseIntArray();
        // Slots follow the rows in order: each row's label comes first, then its on image and its
        // off image. For example, tvDistance 2, ivDistanceOn 3, ivDistanceOff 4.
        sViewsWithIds.put(R.id.tvDistance, 2);
        sViewsWithIds.put(R.id.ivDistanceOn, 3);
        sViewsWithIds.put(R.id.ivDistanceOff, 4);
        sViewsWithIds.put(R.id.tvPosition, 5);
        sViewsWithIds.put(R.id.ivPostionOn, 6);
        sViewsWithIds.put(R.id.ivPostionOff, 7);
        sViewsWithIds.put(R.id.tvHolster, 8);
        sViewsWithIds.put(R.id.ivHolsterOn, 9);
        sViewsWithIds.put(R.id.ivHolsterOff, 10);
        sViewsWithIds.put(R.id.tvConcealment, 11);
        sViewsWithIds.put(R.id.ivConcealmentOn, 12);
        sViewsWithIds.put(R.id.ivConcealmentOff, 13);
        // The last three rows have only a label each, so their slots are 14, 15 and 16 in a row.
        sViewsWithIds.put(R.id.tvTarget, 14);
        sViewsWithIds.put(R.id.tvStartDelay, 15);
        sViewsWithIds.put(R.id.tvTimerBeep, 16);
    }

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the footer, as local field 0.
        super(bindingComponent, root, 1);
        // All bits stay set during construction; invalidateAll then sets the value to 2.
        this.mDirtyFlags = -1;
        // A slot number in sViewsWithIds of 17 or more would fall outside this array.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        flFooter = (LayoutFooterBinding) bindings[1];
        // Registers the footer as a child binding, which sends its changes to onFieldChange with
        // localFieldId 0.
        setContainedBinding(flFooter);
        // Each cast must match the view type in the layout at that slot; a mismatch throws
        // ClassCastException here. For example, slot 13 must be an ImageView.
        ivConcealmentOff = (ImageView) bindings[13];
        ivConcealmentOn = (ImageView) bindings[12];
        ivDistanceOff = (ImageView) bindings[4];
        ivDistanceOn = (ImageView) bindings[3];
        ivHolsterOff = (ImageView) bindings[10];
        ivHolsterOn = (ImageView) bindings[9];
        ivPostionOff = (ImageView) bindings[7];
        ivPostionOn = (ImageView) bindings[6];
        mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag means a later bind on this root view fails the tag check and throws.
        mboundView0.setTag(null);
        tvConcealment = (RegularTextView) bindings[11];
        tvDistance = (RegularTextView) bindings[2];
        tvHolster = (RegularTextView) bindings[8];
        tvPosition = (RegularTextView) bindings[5];
        tvStartDelay = (RegularTextView) bindings[15];
        tvTarget = (RegularTextView) bindings[14];
        tvTimerBeep = (RegularTextView) bindings[16];
        // Links this binding to its root view before the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means layout params from the root's XML are not applied.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // With the constant string first, a null tag reaches the exception instead of a
        // NullPointerException.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks the whole layout. Footer changes OR in 1, so both together read 3.
            this.mDirtyFlags = (long) 2;
        }
        // The footer gets its own invalidation, so its pass is not skipped.
        this.flFooter.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the footer counts as pending here.
        if (this.flFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the footer, is handled; every other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFlFooter((LayoutFooterBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFlFooter(LayoutFooterBinding FlFooter, int fieldId) {
        // Field id 0 is BR._all, a change to the whole footer; any other id leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps the invalidateAll value 2 if it is set, giving 3.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 under the lock makes hasPendingBindings false unless the footer still
            // has work.
            this.mDirtyFlags = 0;
        }
        // Runs the footer's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(this.flFooter);
    }
}

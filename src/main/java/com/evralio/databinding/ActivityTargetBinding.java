/*
 * Holds the views of the target screen: five text views found by id plus an included footer with
 * its own binding. The static tables describe the slot array for mapBindings, the constructor
 * copies each slot into its field, and every inflate and bind overload reaches that constructor.
 * The object lock guards a dirty mask that invalidateAll and footer changes set and
 * executeBindings clears. Each of those three calls also passes work down to the footer binding.
 * Nothing here writes to the text views; they are only exposed for callers to use.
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
import android.widget.LinearLayout;

import com.evralio.R;
import com.evralio.widgets.RegularTextView;

/**
 * Binding for activity_target: root at slot 0, footer include at slot 1, 5 views with ids at slots
 * 2 to 6, 7 slots in all.
 */
public class ActivityTargetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutFooterBinding flFooter;
    @NonNull
    public final RegularTextView tvanatomy;
    @NonNull
    public final RegularTextView tvBulleye;
    @NonNull
    public final RegularTextView tvIdpa;
    @NonNull
    public final RegularTextView tvIpsc;
    @NonNull
    public final RegularTextView tvOther;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // There are seven slots: the root at 0, the footer include at 1, and 2 to 6 for the five
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_footer"}, new int[]{1}, new int[]{R.layout.layout_footer});
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of these puts, not the field names: tvBulleye 2, tvIdpa 3, tvIpsc
        // 4, tvanatomy 5 and tvOther 6.
        sViewsWithIds.put(R.id.tvBulleye, 2);
        sViewsWithIds.put(R.id.tvIdpa, 3);
        sViewsWithIds.put(R.id.tvIpsc, 4);
        sViewsWithIds.put(R.id.tvanatomy, 5);
        sViewsWithIds.put(R.id.tvOther, 6);
    }

    public ActivityTargetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is reserved, number 0, and onFieldChange maps it to the footer.
        super(bindingComponent, root, 1);
        // -1 sets all 64 bits, so the binding reads as pending until invalidateAll sets the mask
        // to 2.
        this.mDirtyFlags = -1;
        // mapBindings returns the 7-element array read below; every slot number in sViewsWithIds
        // must be under 7.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        flFooter = (LayoutFooterBinding) bindings[1];
        // The footer becomes a contained binding, so rebinds it asks for go through this binding.
        setContainedBinding(flFooter);
        mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping no longer needs it.
        mboundView0.setTag(null);
        // tvanatomy is declared first but reads slot 5, as set in the id table.
        tvanatomy = (RegularTextView) bindings[5];
        tvBulleye = (RegularTextView) bindings[2];
        tvIdpa = (RegularTextView) bindings[3];
        tvIpsc = (RegularTextView) bindings[4];
        tvOther = (RegularTextView) bindings[6];
        // Records this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the data binding inflater with a parent and attach flag chosen by the caller, and
        // casts the result to this class.
        return (ActivityTargetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_target, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, and bind checks its tag before the constructor
        // runs.
        return bind(inflater.inflate(R.layout.activity_target, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTargetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other view ends in a
        // RuntimeException.
        if ("layout/activity_target_0".equals(view.getTag())) {
            return new ActivityTargetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit, value 2; bit value 1 is kept for footer changes.
            this.mDirtyFlags = (long) 2;
        }
        // The footer has its own mask, so it has to be invalidated separately.
        this.flFooter.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // If the local mask is clear, pending work in the footer still counts.
        if (this.flFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the footer; any other local id returns false.
                return onChangeFlFooter((LayoutFooterBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFlFooter(LayoutFooterBinding FlFooter, int fieldId) {
        // A whole-object change, field id 0, ORs in bit value 1 and asks for a rebind; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the mask inside the lock keeps changes that arrive later for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The footer's pending bindings are the only ones run, because no view here has a bound
        // expression.
        executeBindingsOn(this.flFooter);
    }
}

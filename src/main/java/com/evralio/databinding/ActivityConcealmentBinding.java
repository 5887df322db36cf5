/*
 * Binds the activity_concealment layout to typed fields: the root LinearLayout, an included
 * layout_footer with its own binding, a logo image and four RegularRadioButton choices. The static
 * tables give each view an index in the array that mapBindings fills, and the constructor casts
 * those slots into the fields. No variables are bound, so a rebind only forwards to the footer
 * binding, while mDirtyFlags records whether a full refresh or a footer change is pending.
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

import com.evralio.BR;
import com.evralio.R;
import com.evralio.widgets.RegularRadioButton;

public class ActivityConcealmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    public final LayoutFooterBinding flFooter;
    public final ImageView ivLogo;
    public final RegularRadioButton tvOpen;
    public final RegularRadioButton tvOther;
    public final RegularRadioButton tvPull;
    public final RegularRadioButton tvSweep;

    /**
     * Bit 0x1 marks a change reported by the footer and bit 0x2 a full invalidation; starting at
     * -1 sets every bit, so the first check reports pending work.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The footer is included inside the root view at index 0 and takes slot 1 in the bindings
        // array.
        sIncludes.setIncludes(0, new String[] {"layout_footer"}, new int[] {1}, new int[] {R.layout.layout_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.tvPull, 3);
        sViewsWithIds.put(R.id.tvSweep, 4);
        sViewsWithIds.put(R.id.tvOpen, 5);
        sViewsWithIds.put(R.id.tvOther, 6);
    }
    public ActivityConcealmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, id 0, which onFieldChange maps to the
        // footer binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flFooter = (LayoutFooterBinding) bindings[1];
        setContainedBinding(this.flFooter);
        this.ivLogo = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOpen = (RegularRadioButton) bindings[5];
        this.tvOther = (RegularRadioButton) bindings[6];
        this.tvPull = (RegularRadioButton) bindings[3];
        this.tvSweep = (RegularRadioButton) bindings[4];
        setRootTag(root);
        // Schedules the first binding pass as soon as all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending footer flag 0x1 is replaced by
                // the full-refresh flag.
                mDirtyFlags = 0x2L;
        }
        // The footer is invalidated too, so a full refresh also covers the included layout.
        flFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when only the footer has work, even if its own flags
        // are clear.
        if (flFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, yet every id is reported as set and the value is never
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlFooter((LayoutFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlFooter(LayoutFooterBinding FlFooter, int fieldId) {
        // Only a whole-object change marks this binding dirty; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use, so a change arriving
        // during the pass leaves a fresh flag for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(flFooter);
    }
    @NonNull
    public static ActivityConcealmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcealmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConcealmentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_concealment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityConcealmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcealmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_concealment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityConcealmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcealmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected with a RuntimeException.
        if (!"layout/activity_concealment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConcealmentBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_position layout. The static tables give mapBindings 9 slots: the root, the
 * included layout_footer and seven views with ids. The constructor casts those slots into a logo
 * field and six radio button fields, then clears the root's layout tag and stores the binding on
 * it. flFooter is the one observed child; a change in it sets bit 1 of mDirtyFlags, and
 * executeBindings resets the flags under the lock and forwards to the footer.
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
import com.evralio.widgets.RegularRadioButton;

public class ActivityPositionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Observed as local field 0; onFieldChange routes its changes to onChangeFlFooter.
     */
    @Nullable
    public final LayoutFooterBinding flFooter;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final RegularRadioButton tv2Clock;
    @NonNull
    public final RegularRadioButton tv3Clock;
    @NonNull
    public final RegularRadioButton tv4Clock;
    @NonNull
    public final RegularRadioButton tv5Clock;
    @NonNull
    public final RegularRadioButton tv6Clock;
    @NonNull
    public final RegularRadioButton tvAppendix;
    /**
     * Slot 0 root, kept to clear its layout tag at construction.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Value 1 is a footer change and value 2 means invalidate all; it starts at -1 so all bits are
     * set.
     */
    private long mDirtyFlags;

    static {
        // Nine slots: 0 root, 1 footer, 2 to 8 the views listed next; mapBindings receives the
        // same 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_footer"}, new int[]{1}, new int[]{R.layout.layout_footer});
        // Each value is the slot the constructor casts back; the ids are not in slot order, for
        // example tv4Clock is slot 4 and tv2Clock slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.tvAppendix, 3);
        sViewsWithIds.put(R.id.tv4Clock, 4);
        sViewsWithIds.put(R.id.tv2Clock, 5);
        sViewsWithIds.put(R.id.tv5Clock, 6);
        sViewsWithIds.put(R.id.tv3Clock, 7);
        sViewsWithIds.put(R.id.tv6Clock, 8);
    }

    public ActivityPositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 observable local field, which is flFooter.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        flFooter = (LayoutFooterBinding) bindings[1];
        // The footer becomes a child binding, so its pending work runs from this binding's
        // executeBindings.
        setContainedBinding(flFooter);
        ivLogo = (ImageView) bindings[2];
        mboundView0 = (LinearLayout) bindings[0];
        // The marker tag bind looks for is cleared here, so a second bind on this view throws.
        mboundView0.setTag(null);
        tv2Clock = (RegularRadioButton) bindings[5];
        tv3Clock = (RegularRadioButton) bindings[7];
        tv4Clock = (RegularRadioButton) bindings[4];
        tv5Clock = (RegularRadioButton) bindings[6];
        tv6Clock = (RegularRadioButton) bindings[8];
        tvAppendix = (RegularRadioButton) bindings[3];
        setRootTag(root);
        // Starts the first pass; the flags go from -1 to 2.
        invalidateAll();
    }

    @NonNull
    public static ActivityPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPositionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_position, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params apply, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_position, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root inflated from activity_holster carries that layout's tag, so it fails
        // here and throws.
        if ("layout/activity_position_0".equals(view.getTag())) {
            return new ActivityPositionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The flags become exactly 2, discarding a pending footer bit, then the footer is invalidated
     * and a rebind requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 2;
        }
        this.flFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Checks local bits under the lock, then asks the footer outside it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.flFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Nothing is stored; every id returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFlFooter((LayoutFooterBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true; other ids leave the flags unchanged.
     */
    private boolean onChangeFlFooter(LayoutFooterBinding FlFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are captured and zeroed together under the lock, so a later change starts a fresh
     * pass; the footer's bindings are the only ones executed.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.flFooter);
    }
}

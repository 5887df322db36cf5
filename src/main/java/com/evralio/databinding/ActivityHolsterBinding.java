/*
 * Binds the activity_holster layout. mapBindings fills an 8-slot array from the static include and
 * id tables, and the constructor casts each slot into a public field for the logo and five radio
 * buttons. The included layout_footer binding in flFooter is the only observed child. Its changes
 * set a bit in mDirtyFlags, and executeBindings clears the bits and forwards to the footer, with
 * every flag access holding the binding's lock.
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

public class ActivityHolsterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Local field 0; changes in it arrive through onFieldChange.
     */
    @Nullable
    public final LayoutFooterBinding flFooter;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final RegularRadioButton rbInside;
    @NonNull
    public final RegularRadioButton rbKyndex;
    @NonNull
    public final RegularRadioButton rbLeather;
    @NonNull
    public final RegularRadioButton rbOther;
    @NonNull
    public final RegularRadioButton rbOutside;
    /**
     * Root view in slot 0, used only to clear its layout tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Value 1 is a footer change and value 2 a full invalidation; -1 at construction leaves every
     * bit set.
     */
    private long mDirtyFlags;

    static {
        // Slots: 0 root, 1 footer include, 2 to 7 the id table below; the constructor passes the
        // same 8 to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_footer"}, new int[]{1}, new int[]{R.layout.layout_footer});
        // Values are slot indices that the constructor reads back; both sides must agree or a
        // field gets the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.rbLeather, 3);
        sViewsWithIds.put(R.id.rbKyndex, 4);
        sViewsWithIds.put(R.id.rbOther, 5);
        sViewsWithIds.put(R.id.rbOutside, 6);
        sViewsWithIds.put(R.id.rbInside, 7);
    }

    public ActivityHolsterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, flFooter.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        flFooter = (LayoutFooterBinding) bindings[1];
        // Registers the footer as a child binding so this binding drives its rebinds.
        setContainedBinding(flFooter);
        ivLogo = (ImageView) bindings[2];
        mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag checked in bind, so binding this same view again throws.
        mboundView0.setTag(null);
        rbInside = (RegularRadioButton) bindings[7];
        rbKyndex = (RegularRadioButton) bindings[4];
        rbLeather = (RegularRadioButton) bindings[3];
        rbOther = (RegularRadioButton) bindings[5];
        rbOutside = (RegularRadioButton) bindings[6];
        setRootTag(root);
        // Queues the first pass and sets the flags from -1 to 2.
        invalidateAll();
    }

    @NonNull
    public static ActivityHolsterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHolsterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHolsterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_holster, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHolsterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHolsterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means no parent layout params are applied before the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_holster, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHolsterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHolsterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout, or one whose tag was cleared by an earlier bind, fails
        // this check and throws.
        if ("layout/activity_holster_0".equals(view.getTag())) {
            return new ActivityHolsterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Overwrites the flags with 2 rather than OR-ing, invalidates the footer too, then requests a
     * rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 2;
        }
        this.flFooter.invalidateAll();
        requestRebind();
    }

    /**
     * True if local bits remain or the footer reports pending work.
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
     * Keeps no variables; every id is reported as handled.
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
     * fieldId 0 sets bit 1 and returns true to request a rebind; any other fieldId is not treated
     * as a change.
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
     * The flag snapshot and reset happen under the lock; this layout binds no values of its own,
     * so only the footer's bindings run.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.flFooter);
    }
}

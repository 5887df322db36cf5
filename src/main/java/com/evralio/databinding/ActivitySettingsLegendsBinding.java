/*
 * Holds the views of the settings legends screen, where the only bound parts are the root layout
 * and an included footer that has its own binding. The static tables tell mapBindings where the
 * include sits. The constructor takes the views out of the filled slot array, and every inflate
 * and bind factory ends in that constructor. A 64-bit dirty mask, guarded by the object lock,
 * records pending work: invalidateAll sets it, onFieldChange adds to it when the footer changes,
 * and executeBindings clears it before passing the rebind down to the footer.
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

/**
 * Binding for activity_settings_legends: root at slot 0, footer include at slot 1, 2 slots in all.
 */
public class ActivitySettingsLegendsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutFooterBinding flFooter;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // The include table is sized to the 2 slots; the root, at index 0, declares the footer
        // include, which mapBindings binds from layout_footer into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"layout_footer"}, new int[]{1}, new int[]{R.layout.layout_footer});
        // No view outside the include is looked up by id, so there is no id table.
        sViewsWithIds = null;
    }

    public ActivitySettingsLegendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed local field, number 0, which onFieldChange
        // treats as the footer.
        super(bindingComponent, root, 1);
        // With all bits set, hasPendingBindings reads true while the constructor runs;
        // invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        flFooter = (LayoutFooterBinding) bindings[1];
        // Makes this binding the footer's container, so a rebind the footer asks for is routed
        // through this binding.
        setContainedBinding(flFooter);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once the slots are filled.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingsLegendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsLegendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingsLegendsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_settings_legends, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingsLegendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsLegendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_settings_legends, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingsLegendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsLegendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check, and the exception message shows the tag
        // it had, null included.
        if ("layout/activity_settings_legends_0".equals(view.getTag())) {
            return new ActivitySettingsLegendsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the invalidate-all bit and value 1 is left for footer changes, so a
            // footer change after this gives 2 | 1 = 3.
            this.mDirtyFlags = (long) 2;
        }
        // The footer keeps its own dirty mask, so it has to be invalidated separately.
        this.flFooter.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The local mask is checked first under the lock; the footer is asked only when the
            // mask is 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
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
                return onChangeFlFooter((LayoutFooterBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, a change to the footer object as a whole, sets bit value 1 and returns true
     * to ask for a rebind; any other id returns false and leaves the mask alone.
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

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the mask in one locked block means a change that arrives later
            // sets fresh bits for the next pass instead of being lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No view of this layout has a bound expression, so the only work is running the footer's
        // pending bindings.
        executeBindingsOn(this.flFooter);
    }
}

/*
 * Holds typed references to the root and the six id-carrying views of activity_home, all found
 * once by mapBindings in the constructor. The layout has no variables and no includes, so the
 * dirty flag has a single bit: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it without writing anything to the views. bind accepts only a view tagged
 * "layout/activity_home_0". The inflate overloads either go through DataBindingUtil or inflate the
 * layout themselves and then call bind.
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
 * Binding for activity_home: root at slot 0, 6 views with ids at slots 1 to 6, 7 slots in all.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHistory;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivStartStop;
    @NonNull
    public final ImageView ivTimer;
    @NonNull
    public final RegularTextView tvMilliSec;
    @NonNull
    public final RegularTextView tvSec;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Null because activity_home has no include tags.
        sIncludes = null;
        // Maps each view id to its slot, for example R.id.tvSec to 1, so bindings[1] below is the
        // tvSec view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSec, 1);
        sViewsWithIds.put(R.id.tvMilliSec, 2);
        sViewsWithIds.put(R.id.ivStartStop, 3);
        sViewsWithIds.put(R.id.ivSetting, 4);
        sViewsWithIds.put(R.id.ivTimer, 5);
        sViewsWithIds.put(R.id.ivHistory, 6);
    }

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed local fields, and there are none here.
        super(bindingComponent, root, 0);
        // All bits stay set while the constructor runs; invalidateAll below narrows this to 1.
        this.mDirtyFlags = -1;
        // 7 slots: the root at 0 plus ids at 1 to 6. A slot number put into sViewsWithIds must
        // stay below this count.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        ivHistory = (ImageView) bindings[6];
        ivSetting = (ImageView) bindings[4];
        ivStartStop = (ImageView) bindings[3];
        ivTimer = (ImageView) bindings[5];
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the "layout/activity_home_0" tag, so calling bind again on this same root view
        // fails the tag check and throws.
        mboundView0.setTag(null);
        tvMilliSec = (RegularTextView) bindings[2];
        tvSec = (RegularTextView) bindings[1];
        // Links this binding to the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, layout params written on the root in XML are
        // not applied.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant is compared first, so a null tag gives false and reaches the exception
        // instead of a NullPointerException.
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this binding uses.
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never marks this binding dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 under the lock is what makes hasPendingBindings report false after
            // the pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

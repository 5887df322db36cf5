/*
 * Holds the three image views of the footer layout, which the screen bindings include and bind as
 * a child. It has no include and no observed field, so its dirty mask only records invalidation:
 * invalidateAll sets it to 1 and executeBindings clears it. Parent bindings call invalidateAll and
 * hasPendingBindings on it, and reach executeBindings through executeBindingsOn. This mask
 * therefore decides whether a parent still reads as pending. Each bind path checks the root view's
 * tag before the constructor runs.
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

/**
 * Binding for layout_footer: root at slot 0, 3 views with ids at slots 1 to 3, 4 slots in all.
 */
public class LayoutFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // The footer includes no other layout, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The back, home and next images take slots 1 to 3; the root is slot 0.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivHome, 2);
        sViewsWithIds.put(R.id.ivNext, 3);
    }

    public LayoutFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local field is observed, so onFieldChange below is never given a field to report.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root and the three ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ivBack = (ImageView) bindings[1];
        ivHome = (ImageView) bindings[2];
        ivNext = (ImageView) bindings[3];
        mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once the slots are filled.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutFooterBinding) DataBindingUtil.inflate(inflater, R.layout.layout_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then handed to bind, which checks the tag.
        return bind(inflater.inflate(R.layout.layout_footer, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout throws a RuntimeException carrying the tag it had.
        if ("layout/layout_footer_0".equals(view.getTag())) {
            return new LayoutFooterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only bit this binding uses; a parent sees it through
            // hasPendingBindings.
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask, whether 1 or the -1 set at construction, means work is pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change ever asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing is all the work, because the images have no bound expressions;
            // hasPendingBindings then returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}

/*
 * Holds the seven text views of one history row, found by id in the row_history layout.
 * mapBindings fills an eight-slot array from the id table, and the constructor copies the slots
 * into the public fields. Every inflate and bind overload reaches that constructor. With no
 * include and no observed field, the dirty mask only records invalidation: invalidateAll sets it
 * to 1 and executeBindings clears it. Nothing here writes text into the views; callers set it
 * through the fields.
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
 * Binding for row_history: root at slot 0, 7 views with ids at slots 1 to 7, 8 slots in all.
 */
public class RowHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RegularTextView tvConcealment;
    @NonNull
    public final RegularTextView tvDate;
    @NonNull
    public final RegularTextView tvDelay;
    @NonNull
    public final RegularTextView tvDistance;
    @NonNull
    public final RegularTextView tvHolster;
    @NonNull
    public final RegularTextView tvPosition;
    @NonNull
    public final RegularTextView tvTarget;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // The row includes no other layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 7 in the order of these puts; the root is 0. Each number is the index the
        // constructor reads for that field.
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvDelay, 2);
        sViewsWithIds.put(R.id.tvDistance, 3);
        sViewsWithIds.put(R.id.tvHolster, 4);
        sViewsWithIds.put(R.id.tvPosition, 5);
        sViewsWithIds.put(R.id.tvConcealment, 6);
        sViewsWithIds.put(R.id.tvTarget, 7);
    }

    public RowHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local field is observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 8 covers the root plus the seven ids; a slot number of 8 or more would fall
        // outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Fields are filled in declaration order, so tvConcealment reads slot 6 and tvTarget,
        // last, reads slot 7.
        tvConcealment = (RegularTextView) bindings[6];
        tvDate = (RegularTextView) bindings[1];
        tvDelay = (RegularTextView) bindings[2];
        tvDistance = (RegularTextView) bindings[3];
        tvHolster = (RegularTextView) bindings[4];
        tvPosition = (RegularTextView) bindings[5];
        tvTarget = (RegularTextView) bindings[7];
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given and attachToRoot false, the layout params come from the parent but
        // the view is not added to it.
        return (RowHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.row_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout params in the row's root XML are ignored; bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.row_history, null, false), bindingComponent);
    }

    @NonNull
    public static RowHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws a RuntimeException that carries the tag it had.
        if ("layout/row_history_0".equals(view.getTag())) {
            return new RowHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag; it marks the whole row for a rebind.
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask, whether 1 or the -1 set at construction, reads as pending.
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
            // The mask is reset under the lock; no view has a bound expression, so there is
            // nothing else to run.
            this.mDirtyFlags = 0;
        }
    }
}

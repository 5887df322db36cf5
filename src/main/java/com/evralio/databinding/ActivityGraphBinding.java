/*
 * Binds the activity_graph layout to typed view fields. A static table maps each view id to a slot
 * in the array that mapBindings fills, and the constructor copies each slot into its field. The
 * layout includes layout_footer, whose binding is held in flFooter and driven by this one. A long
 * of dirty bits records pending work; invalidateAll, the footer change callback and
 * executeBindings share it under the binding's lock. executeBindings does nothing for this
 * layout's own views and only forwards to the footer.
 */
package com.evralio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evralio.R;
import com.evralio.widgets.RegularTextView;

public class ActivityGraphBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Observed as local field 0, the only observed field since the constructor passes 1 to super;
     * its changes reach onFieldChange.
     */
    @Nullable
    public final LayoutFooterBinding flFooter;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final RegularTextView tvConcealmentAverage;
    @NonNull
    public final RegularTextView tvConcealmentBest;
    @NonNull
    public final RegularTextView tvDateAverage;
    @NonNull
    public final RegularTextView tvDateBest;
    @NonNull
    public final RegularTextView tvDelayAverage;
    @NonNull
    public final RegularTextView tvDelayBest;
    @NonNull
    public final RegularTextView tvDistanceAverage;
    @NonNull
    public final RegularTextView tvDistanceBest;
    @NonNull
    public final RegularTextView tvHolsterAverage;
    @NonNull
    public final RegularTextView tvHolsterBest;
    @NonNull
    public final RegularTextView tvPositionAverage;
    @NonNull
    public final RegularTextView tvPositionBest;
    @NonNull
    public final RegularTextView tvSettingLegend;
    @NonNull
    public final RegularTextView tvTargetAverage;
    @NonNull
    public final RegularTextView tvTargetBest;
    /**
     * Root LinearLayout in slot 0; it is used only to clear its layout tag in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Value 1 marks a footer change and value 2 a full invalidation; it starts at -1 so every bit
     * is set until the first executeBindings clears it.
     */
    private long mDirtyFlags;

    static {
        // 20 slots in all: 0 is the root, 1 the included footer, and 2 to 19 the views with ids
        // below. mapBindings is called with the same count, so the two must stay equal.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"layout_footer"}, new int[]{1}, new int[]{R.layout.layout_footer});
        // Each id's value is its slot in the bindings array, and the constructor reads those same
        // indices; renumbering one side alone would cast the wrong view into a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.ivSetting, 3);
        sViewsWithIds.put(R.id.rvHistory, 4);
        sViewsWithIds.put(R.id.tvDateBest, 5);
        sViewsWithIds.put(R.id.tvDelayBest, 6);
        sViewsWithIds.put(R.id.tvDistanceBest, 7);
        sViewsWithIds.put(R.id.tvHolsterBest, 8);
        sViewsWithIds.put(R.id.tvPositionBest, 9);
        sViewsWithIds.put(R.id.tvConcealmentBest, 10);
        sViewsWithIds.put(R.id.tvTargetBest, 11);
        sViewsWithIds.put(R.id.tvDateAverage, 12);
        sViewsWithIds.put(R.id.tvDelayAverage, 13);
        sViewsWithIds.put(R.id.tvDistanceAverage, 14);
        sViewsWithIds.put(R.id.tvHolsterAverage, 15);
        sViewsWithIds.put(R.id.tvPositionAverage, 16);
        sViewsWithIds.put(R.id.tvConcealmentAverage, 17);
        sViewsWithIds.put(R.id.tvTargetAverage, 18);
        sViewsWithIds.put(R.id.tvSettingLegend, 19);
    }

    public ActivityGraphBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields, with flFooter as field 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        flFooter = (LayoutFooterBinding) bindings[1];
        // Makes the footer binding a child of this one, so its pending bindings run from this
        // binding's executeBindings.
        setContainedBinding(flFooter);
        ivLogo = (ImageView) bindings[2];
        ivSetting = (ImageView) bindings[3];
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked on this root, so calling bind again on
        // the same view throws.
        mboundView0.setTag(null);
        rvHistory = (RecyclerView) bindings[4];
        tvConcealmentAverage = (RegularTextView) bindings[17];
        tvConcealmentBest = (RegularTextView) bindings[10];
        tvDateAverage = (RegularTextView) bindings[12];
        tvDateBest = (RegularTextView) bindings[5];
        tvDelayAverage = (RegularTextView) bindings[13];
        tvDelayBest = (RegularTextView) bindings[6];
        tvDistanceAverage = (RegularTextView) bindings[14];
        tvDistanceBest = (RegularTextView) bindings[7];
        tvHolsterAverage = (RegularTextView) bindings[15];
        tvHolsterBest = (RegularTextView) bindings[8];
        tvPositionAverage = (RegularTextView) bindings[16];
        tvPositionBest = (RegularTextView) bindings[9];
        tvSettingLegend = (RegularTextView) bindings[19];
        tvTargetAverage = (RegularTextView) bindings[18];
        tvTargetBest = (RegularTextView) bindings[11];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first binding pass and replaces the initial -1 flags with 2.
        invalidateAll();
    }

    /**
     * Uses the default component; the view is attached to root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGraphBinding) DataBindingUtil.inflate(inflater, R.layout.activity_graph, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied, then goes through bind
        // and its tag check.
        return bind(inflater.inflate(R.layout.activity_graph, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGraphBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGraphBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view from another layout carries a different tag, and a view already bound
        // has a null tag; both reach the throw below.
        if ("layout/activity_graph_0".equals(view.getTag())) {
            return new ActivityGraphBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets the flags to exactly 2, dropping any footer bit, then invalidates the footer as well
     * and asks for executeBindings to be scheduled.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 2;
        }
        this.flFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when any local bit is set or the footer has work of its own; the lock covers only
     * the local read.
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
     * Stores nothing and reports every variable id as accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only local field 0, the footer, is observed; any other id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFlFooter((LayoutFooterBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts: it sets bit 1 and returns true so a rebind is requested, while any
     * other fieldId returns false.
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
     * Reads and clears the flags under the lock, so a change flagged after this point starts a new
     * pass; the only work left is running the footer's pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.flFooter);
    }
}

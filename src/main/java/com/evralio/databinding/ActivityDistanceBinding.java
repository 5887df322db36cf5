/*
 * Binds the activity_distance layout: the root LinearLayout, an included footer binding, a logo,
 * six RegularRadioButton distance choices and three RegularTextView views (tv5Unit, tvMeters and
 * tvYard). Like the concealment binding, it binds no variables, so a rebind only clears
 * mDirtyFlags and re-runs the footer's bindings.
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
import com.evralio.widgets.RegularTextView;

public class ActivityDistanceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    public final LayoutFooterBinding flFooter;
    public final ImageView ivLogo;
    public final RegularRadioButton tv10Unit;
    public final RegularRadioButton tv15Unit;
    public final RegularRadioButton tv20Unit;
    public final RegularRadioButton tv25Unit;
    public final RegularRadioButton tv3Unit;
    /**
     * Unlike the views around it, this field is typed RegularTextView, so the constructor's cast
     * throws ClassCastException if slot 5 holds some other view type.
     */
    public final RegularTextView tv5Unit;
    public final RegularRadioButton tv7Unit;
    @NonNull
    public final RegularTextView tvMeters;
    @NonNull
    public final RegularTextView tvYard;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // There are twelve slots: root 0, footer 1, then the ids in slots 2 through 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"layout_footer"}, new int[] {1}, new int[] {R.layout.layout_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 2);
        // Slot numbers do not follow the numbers in the names: tv15Unit is slot 4 and tv5Unit is
        // slot 5, so the constructor must read the slot listed here.
        sViewsWithIds.put(R.id.tv3Unit, 3);
        sViewsWithIds.put(R.id.tv15Unit, 4);
        sViewsWithIds.put(R.id.tv5Unit, 5);
        sViewsWithIds.put(R.id.tv20Unit, 6);
        sViewsWithIds.put(R.id.tv7Unit, 7);
        sViewsWithIds.put(R.id.tv25Unit, 8);
        sViewsWithIds.put(R.id.tv10Unit, 9);
        sViewsWithIds.put(R.id.tvMeters, 10);
        sViewsWithIds.put(R.id.tvYard, 11);
    }
    public ActivityDistanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, the footer at id 0.
        super(bindingComponent, root, 1);
        // mapBindings fills the array by slot, with the root in slot 0, the footer binding in slot
        // 1 and each id listed above in its own slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flFooter = (LayoutFooterBinding) bindings[1];
        setContainedBinding(this.flFooter);
        this.ivLogo = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv10Unit = (RegularRadioButton) bindings[9];
        this.tv15Unit = (RegularRadioButton) bindings[4];
        this.tv20Unit = (RegularRadioButton) bindings[6];
        this.tv25Unit = (RegularRadioButton) bindings[8];
        this.tv3Unit = (RegularRadioButton) bindings[3];
        this.tv5Unit = (RegularTextView) bindings[5];
        this.tv7Unit = (RegularRadioButton) bindings[7];
        this.tvMeters = (RegularTextView) bindings[10];
        this.tvYard = (RegularTextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x2 and drops any pending 0x1 footer flag, since
                // 0x2 already asks for a complete pass.
                mDirtyFlags = 0x2L;
        }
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
        if (flFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and dropped, because the layout has nothing to bind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer; every other id is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeFlFooter((LayoutFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlFooter(LayoutFooterBinding FlFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The OR keeps a pending 0x2 while adding the footer bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the field before any work lets this binding's own flags read as clear during
            // the footer pass, and changes arriving meanwhile set fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work here is refreshing the included footer.
        executeBindingsOn(flFooter);
    }
    @NonNull
    public static ActivityDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the inflated root to the given parent
        // when attachToRoot is true.
        return (ActivityDistanceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_distance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDistanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then has bind check the root's tag.
        return bind(inflater.inflate(R.layout.activity_distance, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDistanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDistanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected with a RuntimeException, so bind
        // cannot wrap an unrelated view.
        if (!"layout/activity_distance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDistanceBinding(bindingComponent, view);
    }
}

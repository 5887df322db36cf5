/*
 * Translates between layout resource ids, root view tags and binding classes for the fifteen
 * binding layouts listed in both switches. getLayoutId turns a root tag such as
 * "layout/row_history_0" into a layout id, and getDataBinder turns that id plus the inflated root
 * view into a binding by calling the matching class's static bind. Both switches must name the
 * same layouts: a layout present in only one of them gets null from getDataBinder or 0 from
 * getLayoutId. The array overload and convertBrIdToString only have answers for the cases this app
 * has, so both return null for almost every input.
 */
package android.databinding;

import android.view.View;

import com.evralio.BR;
import com.evralio.R;
import com.evralio.databinding.ActivityConcealmentBinding;
import com.evralio.databinding.ActivityDistanceBinding;
import com.evralio.databinding.ActivityGraphBinding;
import com.evralio.databinding.ActivityHolsterBinding;
import com.evralio.databinding.ActivityHomeBinding;
import com.evralio.databinding.ActivityPositionBinding;
import com.evralio.databinding.ActivityRecoverFromBleBinding;
import com.evralio.databinding.ActivityRecoveredBinding;
import com.evralio.databinding.ActivitySettingBinding;
import com.evralio.databinding.ActivitySettingsLegendsBinding;
import com.evralio.databinding.ActivityStartDelayBinding;
import com.evralio.databinding.ActivityTargetBinding;
import com.evralio.databinding.ActivityTimerBeepBinding;
import com.evralio.databinding.LayoutFooterBinding;
import com.evralio.databinding.RowHistoryBinding;

/**
 * Maps the app's binding layouts to their binding classes; data binding 1.3.1's DataBindingUtil and
 * ViewDataBinding call it by this name, as its build tool would generate it.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    /**
     * The result comes from the binding class's own bind, which checks the view's tag and throws
     * if it does not match. A layout id paired with a view from a different layout therefore
     * throws instead of returning null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Each case here has a twin in getLayoutId; adding a binding layout means adding it to
            // both switches.
            case R.layout.activity_concealment:
                return ActivityConcealmentBinding.bind(view, bindingComponent);
            case R.layout.activity_distance:
                return ActivityDistanceBinding.bind(view, bindingComponent);
            case R.layout.activity_graph:
                return ActivityGraphBinding.bind(view, bindingComponent);
            case R.layout.activity_holster:
                return ActivityHolsterBinding.bind(view, bindingComponent);
            case R.layout.activity_home:
                return ActivityHomeBinding.bind(view, bindingComponent);
            case R.layout.activity_position:
                return ActivityPositionBinding.bind(view, bindingComponent);
            case R.layout.activity_recover_from_ble:
                return ActivityRecoverFromBleBinding.bind(view, bindingComponent);
            case R.layout.activity_recovered:
                return ActivityRecoveredBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return ActivitySettingBinding.bind(view, bindingComponent);
            case R.layout.activity_settings_legends:
                return ActivitySettingsLegendsBinding.bind(view, bindingComponent);
            case R.layout.activity_start_delay:
                return ActivityStartDelayBinding.bind(view, bindingComponent);
            case R.layout.activity_target:
                return ActivityTargetBinding.bind(view, bindingComponent);
            case R.layout.activity_timer_beep:
                return ActivityTimerBeepBinding.bind(view, bindingComponent);
            case R.layout.layout_footer:
                return LayoutFooterBinding.bind(view, bindingComponent);
            case R.layout.row_history:
                return RowHistoryBinding.bind(view, bindingComponent);
        }
        // Any other layout id gets null, including activity_device_list, which DeviceListActivity
        // loads with plain setContentView.
        return null;
    }

    /**
     * No binding layout here is a merge layout, so a binding never spans several root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Every argument gives null, whatever the layout id.
        return null;
    }

    /**
     * Layout id for a root tag such as "layout/activity_home_0", or 0 for any other tag.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a view with no tag is turned
        // into 0 here first.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_concealment_0":
                return R.layout.activity_concealment;
            case "layout/activity_distance_0":
                return R.layout.activity_distance;
            case "layout/activity_graph_0":
                return R.layout.activity_graph;
            case "layout/activity_holster_0":
                return R.layout.activity_holster;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_position_0":
                return R.layout.activity_position;
            case "layout/activity_recover_from_ble_0":
                return R.layout.activity_recover_from_ble;
            case "layout/activity_recovered_0":
                return R.layout.activity_recovered;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_settings_legends_0":
                return R.layout.activity_settings_legends;
            case "layout/activity_start_delay_0":
                return R.layout.activity_start_delay;
            case "layout/activity_target_0":
                return R.layout.activity_target;
            case "layout/activity_timer_beep_0":
                return R.layout.activity_timer_beep;
            case "layout/layout_footer_0":
                return R.layout.layout_footer;
            case "layout/row_history_0":
                return R.layout.row_history;
        }
        // Unknown tags fall through to 0, including a listed layout with a different suffix, such
        // as "layout/activity_home_1".
        return 0;
    }

    String convertBrIdToString(int id) {
        // Only BR._all, whose value is 0, has a name; every other id gives null.
        return id == BR._all ? "_all" : null;
    }
}

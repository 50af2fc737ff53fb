/*
 * Binds the activity_battery_history layout. inflate builds the tree, and bind resolves a
 * FrameLayout at adContainerView, a BarChart from the charting library at chart, and the included
 * toolbar, then stores them with the root LinearLayout. If any of the three is missing, bind
 * throws instead of returning a partial object.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

import in.myinnos.batteryinfopro.R;

public final class ActivityBatteryHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ToolbarOtherBinding toolbar;

  private ActivityBatteryHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull BarChart chart,
      @NonNull ToolbarOtherBinding toolbar) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.chart = chart;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so bind always receives the
    // layout's own root. If attachToParent is true, addView then attaches it.
    View root = inflater.inflate(R.layout.activity_battery_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = (FrameLayout) rootView.findViewById(id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = (BarChart) rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Here the include's id is toolbar, unlike toolbarLayout on the other screens, and the field
      // follows that name. The nested binding is built before the constructor runs, so a failure
      // inside it stops bind.
      ToolbarOtherBinding binding_toolbar = ToolbarOtherBinding.bind(toolbar);

      return new ActivityBatteryHistoryBinding((LinearLayout) rootView, adContainerView, chart,
          binding_toolbar);
    }
    // Example: if adContainerView is present but chart is missing, id holds R.id.chart when the
    // block is left, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

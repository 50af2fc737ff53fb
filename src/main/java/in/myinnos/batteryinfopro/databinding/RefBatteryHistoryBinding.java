package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

/**
 * A view binding representing an inflated {@link LinearLayout} view.
 *
 * <p>If creating or obtaining an instance of the binding, the {@link #getRoot()}
 * method can be used to obtain the root view instead.
 */
public final class RefBatteryHistoryBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view that is from this binding. */
  @NonNull
  public final TextView txBtTooltip;

  /**
   * Private, so txBtTooltip is always the view bind found, never null.
   */
  private RefBatteryHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView txBtTooltip) {
    this.rootView = rootView;
    this.txBtTooltip = txBtTooltip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout of this binding with no parent for obtaining detached root view. */
  @NonNull
  public static RefBatteryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate the layout of this binding from a parent for obtaining inflated root view. */
  @NonNull
  public static RefBatteryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add below is done by hand. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ref_battery_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind an already inflated root view to this binding. */
  @NonNull
  public static RefBatteryHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If txBtTooltip is absent, the exception below names it by resource name.
    missingId: {
      TextView txBtTooltip = rootView.findViewById(R.id.txBtTooltip);
      if (txBtTooltip == null) {
        id = R.id.txBtTooltip;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RefBatteryHistoryBinding((LinearLayout) rootView, txBtTooltip);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
public final class ProgressViewBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view that is from this binding. */
  @NonNull
  public final LinearLayout liProgress;

  /**
   * Private; only bind creates instances, after liProgress has been found.
   */
  private ProgressViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liProgress) {
    this.rootView = rootView;
    this.liProgress = liProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout of this binding with no parent for obtaining detached root view. */
  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate the layout of this binding from a parent for obtaining inflated root view. */
  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind an already inflated root view to this binding. */
  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing liProgress ends in a NullPointerException naming that id, not in a null field used
    // later.
    missingId: {
      LinearLayout liProgress = rootView.findViewById(R.id.liProgress);
      if (liProgress == null) {
        id = R.id.liProgress;
        break missingId;
      }

      // The root must be a LinearLayout, or this throws ClassCastException.
      return new ProgressViewBinding((LinearLayout) rootView, liProgress);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

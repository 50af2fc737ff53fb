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
public final class ToastCustomLayoutBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view that is from this binding. */
  @NonNull
  public final LinearLayout liBG;

  /** The view that is from this binding. */
  @NonNull
  public final TextView txToast;

  /**
   * liBG and rootView are the same LinearLayout; bind passes the root for both.
   */
  private ToastCustomLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liBG,
      @NonNull TextView txToast) {
    this.rootView = rootView;
    this.liBG = liBG;
    this.txToast = txToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout of this binding with no parent for obtaining detached root view. */
  @NonNull
  public static ToastCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate the layout of this binding from a parent for obtaining inflated root view. */
  @NonNull
  public static ToastCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent supplies layout params. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.toast_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind an already inflated root view to this binding. */
  @NonNull
  public static ToastCustomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is used as liBG, so a root that is not a LinearLayout throws ClassCastException
      // here, before txToast is looked up.
      LinearLayout liBG = (LinearLayout) rootView;

      // The only child that can be missing; its absence is reported by name below.
      TextView txToast = rootView.findViewById(R.id.txToast);
      if (txToast == null) {
        id = R.id.txToast;
        break missingId;
      }

      return new ToastCustomLayoutBinding((LinearLayout) rootView, liBG, txToast);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

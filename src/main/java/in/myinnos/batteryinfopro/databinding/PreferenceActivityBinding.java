package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

/**
 * A view binding representing an inflated {@link RelativeLayout} view.
 *
 * <p>If creating or obtaining an instance of the binding, the {@link #getRoot()}
 * method can be used to obtain the root view instead.
 */
public final class PreferenceActivityBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final RelativeLayout rootView;

  /** The view that is from this binding. */
  @NonNull
  public final Button btApply;

  /** The view that is from this binding. */
  @NonNull
  public final RelativeLayout content;

  /** The view that is from this binding. */
  @NonNull
  public final FrameLayout contentFrame;

  /** The view that is from this binding. */
  @NonNull
  public final ToolbarOtherBinding toolbarLayout;

  /**
   * content and rootView hold the same RelativeLayout; bind passes the root for both.
   */
  private PreferenceActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btApply,
      @NonNull RelativeLayout content, @NonNull FrameLayout contentFrame,
      @NonNull ToolbarOtherBinding toolbarLayout) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.content = content;
    this.contentFrame = contentFrame;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout of this binding with no parent for obtaining detached root view. */
  @NonNull
  public static PreferenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate the layout of this binding from a parent for obtaining inflated root view. */
  @NonNull
  public static PreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from the parent. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.preference_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind an already inflated root view to this binding. */
  @NonNull
  public static PreferenceActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      Button btApply = rootView.findViewById(R.id.btApply);
      if (btApply == null) {
        id = R.id.btApply;
        break missingId;
      }

      // The root itself serves as content. A root of another type throws ClassCastException here,
      // after btApply is checked but before the other lookups.
      RelativeLayout content = (RelativeLayout) rootView;

      FrameLayout contentFrame = rootView.findViewById(R.id.content_frame);
      if (contentFrame == null) {
        id = R.id.content_frame;
        break missingId;
      }

      // Found as a plain View because ToolbarOtherBinding.bind does its own cast and child
      // lookups.
      View toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) {
        id = R.id.toolbarLayout;
        break missingId;
      }
      // The nested bind needs this view to be an androidx Toolbar with toolbar_back and
      // toolbar_title inside it. Its exception is not caught here, so the message then names the
      // inner layout's id.
      ToolbarOtherBinding binding_toolbarLayout = ToolbarOtherBinding.bind(toolbarLayout);

      return new PreferenceActivityBinding((RelativeLayout) rootView, btApply, content,
          contentFrame, binding_toolbarLayout);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

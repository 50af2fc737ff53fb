/*
 * Binds the act_web_activity layout, rooted in a LinearLayout, to a ProgressBar, a WebView and a
 * nested ToolbarOtherBinding for the included toolbar. bind checks the three children in order and
 * builds the object only when all exist. Otherwise it throws with the missing view's resource
 * name.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ActWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as ToolbarOtherBinding, so the view under R.id.toolbarLayout is bound through that
   * class; other layouts in this package use ToolbarSearchBinding under the same ID.
   */
  @NonNull
  public final ToolbarOtherBinding toolbarLayout;

  @NonNull
  public final WebView webview;

  private ActWebActivityBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ToolbarOtherBinding toolbarLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attaching is false; addView then attaches it only on
    // request.
    View root = inflater.inflate(R.layout.act_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarOtherBinding binding_toolbarLayout = ToolbarOtherBinding.bind(toolbarLayout);

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActWebActivityBinding((LinearLayout) rootView, progressBar, binding_toolbarLayout,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the act_bond_coin_usage layout: its RelativeLayout root,
 * a RecyclerView, and nested bindings for the included progress and toolbar layouts. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every required child by ID once
 * and either returns a complete object or throws, so no field is ever left null.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ActBondCoinUsageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressViewBinding progressView;

  @NonNull
  public final RecyclerView reyclerviewMessageList;

  @NonNull
  public final ToolbarSearchBinding toolbarLayout;

  private ActBondCoinUsageBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressViewBinding progressView, @NonNull RecyclerView reyclerviewMessageList,
      @NonNull ToolbarSearchBinding toolbarLayout) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.reyclerviewMessageList = reyclerviewMessageList;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBondCoinUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBondCoinUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // here. The add is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.act_bond_coin_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBondCoinUsageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id holding the first ID not
    // found, and later views are not looked up.
    missingId: {
      id = R.id.progressView;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      ProgressViewBinding binding_progressView = ProgressViewBinding.bind(progressView);

      id = R.id.reyclerview_message_list;
      RecyclerView reyclerviewMessageList = rootView.findViewById(id);
      if (reyclerviewMessageList == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarSearchBinding binding_toolbarLayout = ToolbarSearchBinding.bind(toolbarLayout);

      return new ActBondCoinUsageBinding((RelativeLayout) rootView, binding_progressView,
          reyclerviewMessageList, binding_toolbarLayout);
    }
    // Reached only by a break. getResourceName turns the numeric ID into a readable name such as
    // <package>:id/progressView for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

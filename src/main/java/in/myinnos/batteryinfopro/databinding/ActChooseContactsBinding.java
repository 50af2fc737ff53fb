/*
 * Binds the act_choose_contacts layout's RelativeLayout root to typed fields: two nested bindings
 * for the included progress and toolbar layouts, a TextView and a RecyclerView. bind looks each
 * child up by ID once, in field order, and throws on the first one missing. A returned object
 * therefore always has all four fields set.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ActChooseContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressViewBinding progressView;

  @NonNull
  public final ToolbarSearchBinding toolbarLayout;

  @NonNull
  public final TextView txNoContacts;

  @NonNull
  public final RecyclerView userAppsList;

  private ActChooseContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressViewBinding progressView, @NonNull ToolbarSearchBinding toolbarLayout,
      @NonNull TextView txNoContacts, @NonNull RecyclerView userAppsList) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.toolbarLayout = toolbarLayout;
    this.txNoContacts = txNoContacts;
    this.userAppsList = userAppsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChooseContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChooseContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind needs; attaching is done
    // afterwards only if requested.
    View root = inflater.inflate(R.layout.act_choose_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChooseContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      // Wrapped by ProgressViewBinding.bind rather than stored as a plain View, so the field
      // exposes the included layout through its own binding type.
      ProgressViewBinding binding_progressView = ProgressViewBinding.bind(progressView);

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarSearchBinding binding_toolbarLayout = ToolbarSearchBinding.bind(toolbarLayout);

      id = R.id.txNoContacts;
      TextView txNoContacts = rootView.findViewById(id);
      if (txNoContacts == null) {
        break missingId;
      }

      // The ID user_apps_list backs the field userAppsList; each field name is its ID with
      // underscores removed and the following letter capitalized.
      id = R.id.user_apps_list;
      RecyclerView userAppsList = rootView.findViewById(id);
      if (userAppsList == null) {
        break missingId;
      }

      return new ActChooseContactsBinding((RelativeLayout) rootView, binding_progressView,
          binding_toolbarLayout, txNoContacts, userAppsList);
    }
    // id still holds the ID that failed, since every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_contacts layout to typed fields: plain widgets plus three nested bindings for
 * included layouts. One nested binding is ActContcatDetailsBinding, so binding this layout also
 * runs that class's bind on the contactsDetails subtree and inherits its requirements. The object
 * is returned only once all seven children resolve.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ActContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final ActContcatDetailsBinding contactsDetails;

  @NonNull
  public final ProgressViewBinding progressView;

  @NonNull
  public final ToolbarSearchBinding toolbarLayout;

  @NonNull
  public final TextView txNoContacts;

  @NonNull
  public final TextView txNote;

  @NonNull
  public final RecyclerView userAppsList;

  private ActContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull ActContcatDetailsBinding contactsDetails,
      @NonNull ProgressViewBinding progressView, @NonNull ToolbarSearchBinding toolbarLayout,
      @NonNull TextView txNoContacts, @NonNull TextView txNote,
      @NonNull RecyclerView userAppsList) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.contactsDetails = contactsDetails;
    this.progressView = progressView;
    this.toolbarLayout = toolbarLayout;
    this.txNoContacts = txNoContacts;
    this.txNote = txNote;
    this.userAppsList = userAppsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the single-argument overload passes, the root gets no layout
    // parameters from a parent.
    View root = inflater.inflate(R.layout.act_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActContactsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first absent ID ends the block, and every later view goes
    // unchecked.
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = rootView.findViewById(id);
      if (adContainerView == null) {
        break missingId;
      }

      // Only the include's root is checked here. If its inner views imgClose, rlContactDetails or
      // txReferralCode are absent, ActContcatDetailsBinding.bind throws its own
      // NullPointerException naming that inner ID, and it propagates out of this method.
      id = R.id.contactsDetails;
      View contactsDetails = rootView.findViewById(id);
      if (contactsDetails == null) {
        break missingId;
      }
      // ActContcatDetailsBinding.bind also casts the include's root to LinearLayout, so that view
      // must be one.
      ActContcatDetailsBinding binding_contactsDetails = ActContcatDetailsBinding.bind(contactsDetails);

      id = R.id.progressView;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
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

      id = R.id.txNote;
      TextView txNote = rootView.findViewById(id);
      if (txNote == null) {
        break missingId;
      }

      id = R.id.user_apps_list;
      RecyclerView userAppsList = rootView.findViewById(id);
      if (userAppsList == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the layout's top
      // element is another type.
      return new ActContactsBinding((RelativeLayout) rootView, adContainerView,
          binding_contactsDetails, binding_progressView, binding_toolbarLayout, txNoContacts, txNote,
          userAppsList);
    }
    // getResourceName turns the stored numeric ID into a readable name; for example, a missing
    // txNote yields a message ending in :id/txNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_choose_contact_details layout to typed fields: three text views, an icon, a
 * CardView and an inner LinearLayout under a LinearLayout root. inflate creates the tree, and bind
 * resolves the six children in the order app_data_view, app_icon, app_phone_number, app_title,
 * card_view, liView. It stops at the first id that finds no view and reports that id's name in a
 * NullPointerException. A returned binding holds all six views, because the private constructor
 * runs only after every lookup passes.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ListChooseContactDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appDataView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appPhoneNumber;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final CardView cardView;

  /**
   * Found by the liView id through a lookup, unlike rootView, which is the inflated root itself.
   */
  @NonNull
  public final LinearLayout liView;

  private ListChooseContactDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appDataView, @NonNull ImageView appIcon, @NonNull TextView appPhoneNumber,
      @NonNull TextView appTitle, @NonNull CardView cardView, @NonNull LinearLayout liView) {
    this.rootView = rootView;
    this.appDataView = appDataView;
    this.appIcon = appIcon;
    this.appPhoneNumber = appPhoneNumber;
    this.appTitle = appTitle;
    this.cardView = cardView;
    this.liView = liView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, as cast in bind.
    return rootView;
  }

  @NonNull
  public static ListChooseContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChooseContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and attaching is deferred to the
    // branch below.
    View root = inflater.inflate(R.layout.list_choose_contact_details, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChooseContactDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in the listed order and the first failure ends them. If both app_icon and liView
    // are absent, the error names app_icon.
    missingId: {
      id = R.id.app_data_view;
      TextView appDataView = rootView.findViewById(id);
      if (appDataView == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_phone_number;
      TextView appPhoneNumber = rootView.findViewById(id);
      if (appPhoneNumber == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.liView;
      LinearLayout liView = rootView.findViewById(id);
      if (liView == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a root that is not a LinearLayout throws
      // ClassCastException only here.
      return new ListChooseContactDetailsBinding((LinearLayout) rootView, appDataView, appIcon,
          appPhoneNumber, appTitle, cardView, liView);
    }
    // The last id tried is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

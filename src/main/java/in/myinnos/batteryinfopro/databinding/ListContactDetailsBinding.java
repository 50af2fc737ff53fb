/*
 * Binds the list_contact_details layout to typed fields under a LinearLayout root: seven text
 * views, an icon, a CardView and a ProgressBar. inflate creates the tree and passes its root to
 * bind. bind resolves the ten children in alphabetical id order, from app_battery_percentage
 * through progressView. The first id with no matching view ends the lookups and is named in a
 * NullPointerException. The private constructor stores all ten only after every lookup succeeds,
 * so each public field of a returned binding refers to a view in that tree.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ListContactDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appBatteryPercentage;

  @NonNull
  public final TextView appDataView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appLastUpdate;

  @NonNull
  public final TextView appPhoneNumber;

  @NonNull
  public final TextView appReciveCoins;

  @NonNull
  public final TextView appSendCoins;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final CardView cardView;

  /**
   * A ProgressBar, so callers get progress-bar methods without casting.
   */
  @NonNull
  public final ProgressBar progressView;

  private ListContactDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appBatteryPercentage, @NonNull TextView appDataView,
      @NonNull ImageView appIcon, @NonNull TextView appLastUpdate,
      @NonNull TextView appPhoneNumber, @NonNull TextView appReciveCoins,
      @NonNull TextView appSendCoins, @NonNull TextView appTitle, @NonNull CardView cardView,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.appBatteryPercentage = appBatteryPercentage;
    this.appDataView = appDataView;
    this.appIcon = appIcon;
    this.appLastUpdate = appLastUpdate;
    this.appPhoneNumber = appPhoneNumber;
    this.appReciveCoins = appReciveCoins;
    this.appSendCoins = appSendCoins;
    this.appTitle = appTitle;
    this.cardView = cardView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static ListContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. The view is
    // attached below, which keeps bind working on the layout root in both cases.
    View root = inflater.inflate(R.layout.list_contact_details, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContactDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Ten lookups run in order, and only the first failing one is reported. For example, if
    // app_title and progressView are both missing, the lookups stop at app_title, the eighth, and
    // progressView is never checked.
    missingId: {
      id = R.id.app_battery_percentage;
      TextView appBatteryPercentage = rootView.findViewById(id);
      if (appBatteryPercentage == null) {
        break missingId;
      }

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

      id = R.id.app_last_update;
      TextView appLastUpdate = rootView.findViewById(id);
      if (appLastUpdate == null) {
        break missingId;
      }

      id = R.id.app_phone_number;
      TextView appPhoneNumber = rootView.findViewById(id);
      if (appPhoneNumber == null) {
        break missingId;
      }

      id = R.id.app_recive_coins;
      TextView appReciveCoins = rootView.findViewById(id);
      if (appReciveCoins == null) {
        break missingId;
      }

      id = R.id.app_send_coins;
      TextView appSendCoins = rootView.findViewById(id);
      if (appSendCoins == null) {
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

      id = R.id.progressView;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The root cast then throws ClassCastException
      // if the root is not a LinearLayout.
      return new ListContactDetailsBinding((LinearLayout) rootView, appBatteryPercentage,
          appDataView, appIcon, appLastUpdate, appPhoneNumber, appReciveCoins, appSendCoins,
          appTitle, cardView, progressView);
    }
    // getResourceName turns the failing id into its package:type/entry form, so the message shows
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

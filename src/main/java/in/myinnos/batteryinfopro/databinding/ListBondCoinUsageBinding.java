/*
 * Binds the list_bond_coin_usage layout to typed fields: a CardView, an ImageView and five text
 * views under a LinearLayout root. inflate creates the tree, and bind looks up the seven children
 * in a fixed order: card_view, image_message, text_bond_coin_count, text_message_name,
 * text_message_time, text_purchase_type, text_title. Lookups stop at the first id that resolves to
 * nothing, and that id's resource name goes into a NullPointerException. When every lookup
 * succeeds, the private constructor stores all seven views with the root, so each public field of
 * a returned binding is non-null.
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

public final class ListBondCoinUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final TextView textBondCoinCount;

  @NonNull
  public final TextView textMessageName;

  @NonNull
  public final TextView textMessageTime;

  @NonNull
  public final TextView textPurchaseType;

  @NonNull
  public final TextView textTitle;

  private ListBondCoinUsageBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageMessage, @NonNull TextView textBondCoinCount,
      @NonNull TextView textMessageName, @NonNull TextView textMessageTime,
      @NonNull TextView textPurchaseType, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageMessage = imageMessage;
    this.textBondCoinCount = textBondCoinCount;
    this.textMessageName = textMessageName;
    this.textMessageTime = textMessageTime;
    this.textPurchaseType = textPurchaseType;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the root as a LinearLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static ListBondCoinUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBondCoinUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and the view is added by the
    // branch below instead.
    View root = inflater.inflate(R.layout.list_bond_coin_usage, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBondCoinUsageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The checks run in field order, so the first absent view decides the error. For example, if
    // card_view and text_title are both missing, the message names card_view because it is checked
    // first.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_message;
      ImageView imageMessage = rootView.findViewById(id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.text_bond_coin_count;
      TextView textBondCoinCount = rootView.findViewById(id);
      if (textBondCoinCount == null) {
        break missingId;
      }

      id = R.id.text_message_name;
      TextView textMessageName = rootView.findViewById(id);
      if (textMessageName == null) {
        break missingId;
      }

      id = R.id.text_message_time;
      TextView textMessageTime = rootView.findViewById(id);
      if (textMessageTime == null) {
        break missingId;
      }

      id = R.id.text_purchase_type;
      TextView textPurchaseType = rootView.findViewById(id);
      if (textPurchaseType == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // All seven lookups have passed here. The cast then throws ClassCastException if the root is
      // not a LinearLayout.
      return new ListBondCoinUsageBinding((LinearLayout) rootView, cardView, imageMessage,
          textBondCoinCount, textMessageName, textMessageTime, textPurchaseType, textTitle);
    }
    // Converts the failing id, the last one assigned above, into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_chat_channels layout under a RelativeLayout root. The layout holds four
 * CardViews and four note TextViews with matching numeric suffixes, a header text, an ad
 * FrameLayout and the included toolbar. inflate builds the tree, bind resolves each id in order,
 * and the private constructor stores the results. Callers then get typed fields instead of
 * repeated findViewById calls.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ActivityChatChannelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  /**
   * The card fields come from the ids card_100, card_15, card_40 and card_75. The field names drop
   * the underscore, while the note ids such as tx100Note have none, so searches in the layout need
   * each family's own spelling.
   */
  @NonNull
  public final CardView card100;

  @NonNull
  public final CardView card15;

  @NonNull
  public final CardView card40;

  @NonNull
  public final CardView card75;

  @NonNull
  public final ToolbarOtherBinding toolbarLayout;

  @NonNull
  public final TextView tx100Note;

  @NonNull
  public final TextView tx15Note;

  @NonNull
  public final TextView tx40Note;

  @NonNull
  public final TextView tx75Note;

  @NonNull
  public final TextView txHeaderMessage;

  /**
   * Parameters of the same type sit side by side (four CardViews, then four note TextViews), so
   * the argument order in bind must match this list exactly.
   */
  private ActivityChatChannelsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull CardView card100, @NonNull CardView card15,
      @NonNull CardView card40, @NonNull CardView card75, @NonNull ToolbarOtherBinding toolbarLayout,
      @NonNull TextView tx100Note, @NonNull TextView tx15Note, @NonNull TextView tx40Note,
      @NonNull TextView tx75Note, @NonNull TextView txHeaderMessage) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.card100 = card100;
    this.card15 = card15;
    this.card40 = card40;
    this.card75 = card75;
    this.toolbarLayout = toolbarLayout;
    this.tx100Note = tx100Note;
    this.tx15Note = tx15Note;
    this.tx40Note = tx40Note;
    this.tx75Note = tx75Note;
    this.txHeaderMessage = txHeaderMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and addView attaches it only when attachToParent is true.
    // This way bind gets the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_chat_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatChannelsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups follow the field order, and the cards are checked before the notes. If both a card
    // and a note are missing, the reported id is the card's.
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = (FrameLayout) rootView.findViewById(id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.card_100;
      CardView card100 = (CardView) rootView.findViewById(id);
      if (card100 == null) {
        break missingId;
      }

      id = R.id.card_15;
      CardView card15 = (CardView) rootView.findViewById(id);
      if (card15 == null) {
        break missingId;
      }

      id = R.id.card_40;
      CardView card40 = (CardView) rootView.findViewById(id);
      if (card40 == null) {
        break missingId;
      }

      id = R.id.card_75;
      CardView card75 = (CardView) rootView.findViewById(id);
      if (card75 == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested toolbar binding is built between the card and note lookups. An exception from
      // it ends bind before any note is checked.
      ToolbarOtherBinding binding_toolbarLayout = ToolbarOtherBinding.bind(toolbarLayout);

      id = R.id.tx100Note;
      TextView tx100Note = (TextView) rootView.findViewById(id);
      if (tx100Note == null) {
        break missingId;
      }

      id = R.id.tx15Note;
      TextView tx15Note = (TextView) rootView.findViewById(id);
      if (tx15Note == null) {
        break missingId;
      }

      id = R.id.tx40Note;
      TextView tx40Note = (TextView) rootView.findViewById(id);
      if (tx40Note == null) {
        break missingId;
      }

      id = R.id.tx75Note;
      TextView tx75Note = (TextView) rootView.findViewById(id);
      if (tx75Note == null) {
        break missingId;
      }

      id = R.id.txHeaderMessage;
      TextView txHeaderMessage = (TextView) rootView.findViewById(id);
      if (txHeaderMessage == null) {
        break missingId;
      }

      // Every lookup passed to get here. The RelativeLayout cast must agree with getRoot's return
      // type.
      return new ActivityChatChannelsBinding((RelativeLayout) rootView, adContainerView, card100,
          card15, card40, card75, binding_toolbarLayout, tx100Note, tx15Note, tx40Note, tx75Note,
          txHeaderMessage);
    }
    // Example: if all four cards are found but tx40Note is missing, id holds R.id.tx40Note and the
    // message names it. tx75Note and txHeaderMessage are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the content_scrolling layout, a NestedScrollView holding battery readouts, cards, share
 * buttons and social icons, to one object with a typed, non-null field for each required child.
 * inflate builds the view tree and passes its root to bind, which finds each child by ID in a
 * fixed order and throws on the first one that is missing. One child, progressViewNew, is an
 * included layout. For that view bind stores a nested ProgressViewBinding built from it, not the
 * raw view. The root is only cast to NestedScrollView, never looked up, so the layout's outermost
 * element must have that type. The resulting object only holds references and keeps no state of
 * its own.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gigamole.navigationtabstrip.NavigationTabStrip;

import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.utils.views.BatteryProgressView;

public final class ContentScrollingBinding implements ViewBinding {
  /**
   * Returned by getRoot under its concrete type; no public field refers to it, unlike the root
   * fields in the other bindings.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final ImageView battery;

  @NonNull
  public final BatteryProgressView btProgress;

  @NonNull
  public final AppCompatButton btShare;

  @NonNull
  public final AppCompatButton btShareHidden;

  @NonNull
  public final CardView cardBatteryView;

  @NonNull
  public final CardView cardViewBtFriend;

  @NonNull
  public final CardView cardViewBtHistory;

  @NonNull
  public final CardView cardViewBuy;

  @NonNull
  public final CardView cardViewChannels;

  @NonNull
  public final CardView cardViewCoins;

  @NonNull
  public final CardView cardViewContacts;

  @NonNull
  public final CardView cardViewShareApp;

  @NonNull
  public final CardView cardViewWallpaper;

  @NonNull
  public final ImageView imgAd;

  /**
   * Declared as plain View, so any view type at this ID is accepted; callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View imgCharge;

  /**
   * Same as imgCharge: typed as View, so the layout may use any widget here.
   */
  @NonNull
  public final View imgDischarge;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgTelegram;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgWhatsApp;

  @NonNull
  public final LinearLayout liAdlayout;

  @NonNull
  public final LinearLayout liBottomLaout;

  /**
   * Found by ID below the root, not taken from the root itself, so this is a child LinearLayout
   * distinct from rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NavigationTabStrip ntsCenter;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Holds a binding for an included layout rather than a view; its own fields come from
   * ProgressViewBinding.bind applied to the included root.
   */
  @NonNull
  public final ProgressViewBinding progressViewNew;

  @NonNull
  public final RelativeLayout rlShareLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txBattery;

  @NonNull
  public final TextView txBatteryPercentage;

  @NonNull
  public final TextView txHeaderMessage;

  /**
   * Called only from bind once every lookup has succeeded, so no argument can be null; the order
   * of parameters must match the call at the end of bind exactly.
   */
  private ContentScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainerView, @NonNull ImageView battery,
      @NonNull BatteryProgressView btProgress, @NonNull AppCompatButton btShare,
      @NonNull AppCompatButton btShareHidden, @NonNull CardView cardBatteryView,
      @NonNull CardView cardViewBtFriend, @NonNull CardView cardViewBtHistory,
      @NonNull CardView cardViewBuy, @NonNull CardView cardViewChannels,
      @NonNull CardView cardViewCoins, @NonNull CardView cardViewContacts,
      @NonNull CardView cardViewShareApp, @NonNull CardView cardViewWallpaper,
      @NonNull ImageView imgAd, @NonNull View imgCharge, @NonNull View imgDischarge,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgTelegram, @NonNull ImageView imgTwitter,
      @NonNull ImageView imgWhatsApp, @NonNull LinearLayout liAdlayout,
      @NonNull LinearLayout liBottomLaout, @NonNull LinearLayout mainLayout,
      @NonNull NavigationTabStrip ntsCenter, @NonNull ProgressBar progressView,
      @NonNull ProgressViewBinding progressViewNew, @NonNull RelativeLayout rlShareLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView txBattery, @NonNull TextView txBatteryPercentage,
      @NonNull TextView txHeaderMessage) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.battery = battery;
    this.btProgress = btProgress;
    this.btShare = btShare;
    this.btShareHidden = btShareHidden;
    this.cardBatteryView = cardBatteryView;
    this.cardViewBtFriend = cardViewBtFriend;
    this.cardViewBtHistory = cardViewBtHistory;
    this.cardViewBuy = cardViewBuy;
    this.cardViewChannels = cardViewChannels;
    this.cardViewCoins = cardViewCoins;
    this.cardViewContacts = cardViewContacts;
    this.cardViewShareApp = cardViewShareApp;
    this.cardViewWallpaper = cardViewWallpaper;
    this.imgAd = imgAd;
    this.imgCharge = imgCharge;
    this.imgDischarge = imgDischarge;
    this.imgFacebook = imgFacebook;
    this.imgTelegram = imgTelegram;
    this.imgTwitter = imgTwitter;
    this.imgWhatsApp = imgWhatsApp;
    this.liAdlayout = liAdlayout;
    this.liBottomLaout = liBottomLaout;
    this.mainLayout = mainLayout;
    this.ntsCenter = ntsCenter;
    this.progressView = progressView;
    this.progressViewNew = progressViewNew;
    this.rlShareLayout = rlShareLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.txBattery = txBattery;
    this.txBatteryPercentage = txBatteryPercentage;
    this.txHeaderMessage = txHeaderMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only feeds the inflater's layout parameters; adding to it happens separately, after
   * inflation.
   */
  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs in order to cast it to
    // NestedScrollView.
    View root = inflater.inflate(R.layout.content_scrolling, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirty-eight lookups in a row; the first null one stops the rest, so later views in the
   * order are not checked at all in that case.
   */
  @NonNull
  public static ContentScrollingBinding bind(@NonNull View rootView) {
    // Tracks the current ID so that the error path can name the missing view.
    int id;
    // Every failed lookup breaks out of this block to the single throw at the end; only a full
    // pass reaches the return.
    missingId: {
      // findViewById is generic, so each assignment below also casts; a view with the right ID but
      // the wrong type fails with a ClassCastException, not the missing-view error.
      id = R.id.adContainerView;
      FrameLayout adContainerView = rootView.findViewById(id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.battery;
      ImageView battery = rootView.findViewById(id);
      if (battery == null) {
        break missingId;
      }

      // A custom view class; only its presence and type are checked here, and how it draws is left
      // to that class.
      id = R.id.bt_progress;
      BatteryProgressView btProgress = rootView.findViewById(id);
      if (btProgress == null) {
        break missingId;
      }

      id = R.id.btShare;
      AppCompatButton btShare = rootView.findViewById(id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.btShareHidden;
      AppCompatButton btShareHidden = rootView.findViewById(id);
      if (btShareHidden == null) {
        break missingId;
      }

      id = R.id.card_battery_view;
      CardView cardBatteryView = rootView.findViewById(id);
      if (cardBatteryView == null) {
        break missingId;
      }

      id = R.id.card_view_bt_friend;
      CardView cardViewBtFriend = rootView.findViewById(id);
      if (cardViewBtFriend == null) {
        break missingId;
      }

      id = R.id.card_view_bt_history;
      CardView cardViewBtHistory = rootView.findViewById(id);
      if (cardViewBtHistory == null) {
        break missingId;
      }

      id = R.id.card_view_buy;
      CardView cardViewBuy = rootView.findViewById(id);
      if (cardViewBuy == null) {
        break missingId;
      }

      id = R.id.card_view_channels;
      CardView cardViewChannels = rootView.findViewById(id);
      if (cardViewChannels == null) {
        break missingId;
      }

      id = R.id.card_view_coins;
      CardView cardViewCoins = rootView.findViewById(id);
      if (cardViewCoins == null) {
        break missingId;
      }

      id = R.id.card_view_contacts;
      CardView cardViewContacts = rootView.findViewById(id);
      if (cardViewContacts == null) {
        break missingId;
      }

      id = R.id.card_view_share_app;
      CardView cardViewShareApp = rootView.findViewById(id);
      if (cardViewShareApp == null) {
        break missingId;
      }

      id = R.id.card_view_wallpaper;
      CardView cardViewWallpaper = rootView.findViewById(id);
      if (cardViewWallpaper == null) {
        break missingId;
      }

      id = R.id.imgAd;
      ImageView imgAd = rootView.findViewById(id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_charge;
      View imgCharge = rootView.findViewById(id);
      if (imgCharge == null) {
        break missingId;
      }

      id = R.id.img_discharge;
      View imgDischarge = rootView.findViewById(id);
      if (imgDischarge == null) {
        break missingId;
      }

      id = R.id.imgFacebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgTelegram;
      ImageView imgTelegram = rootView.findViewById(id);
      if (imgTelegram == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      ImageView imgTwitter = rootView.findViewById(id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.imgWhatsApp;
      ImageView imgWhatsApp = rootView.findViewById(id);
      if (imgWhatsApp == null) {
        break missingId;
      }

      id = R.id.liAdlayout;
      LinearLayout liAdlayout = rootView.findViewById(id);
      if (liAdlayout == null) {
        break missingId;
      }

      id = R.id.liBottomLaout;
      LinearLayout liBottomLaout = rootView.findViewById(id);
      if (liBottomLaout == null) {
        break missingId;
      }

      // The ID main_layout names a child here; in the phone-auth layout the same field name is the
      // root instead.
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      // A tab-strip widget from an external library; like the others it must be present under this
      // ID.
      id = R.id.nts_center;
      NavigationTabStrip ntsCenter = rootView.findViewById(id);
      if (ntsCenter == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progressViewNew;
      // Fetched as plain View because only its ID is needed here; its typed children are bound in
      // the next step.
      View progressViewNew = rootView.findViewById(id);
      if (progressViewNew == null) {
        break missingId;
      }
      // Delegates to the nested binding, which runs its own checks on the included layout and can
      // throw for its own missing children before the lookups below run.
      ProgressViewBinding binding_progressViewNew = ProgressViewBinding.bind(progressViewNew);

      // The lookups resume after the nested bind; a failure inside the included layout is reported
      // by the nested binding, not through this id variable.
      id = R.id.rlShareLayout;
      RelativeLayout rlShareLayout = rootView.findViewById(id);
      if (rlShareLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The last three lookups cover the battery text labels; a missing one still throws only
      // after every earlier view has been found.
      id = R.id.txBattery;
      TextView txBattery = rootView.findViewById(id);
      if (txBattery == null) {
        break missingId;
      }

      id = R.id.txBatteryPercentage;
      TextView txBatteryPercentage = rootView.findViewById(id);
      if (txBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.txHeaderMessage;
      TextView txHeaderMessage = rootView.findViewById(id);
      if (txHeaderMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type fails after
      // every child has already been found.
      return new ContentScrollingBinding((NestedScrollView) rootView, adContainerView, battery,
          btProgress, btShare, btShareHidden, cardBatteryView, cardViewBtFriend, cardViewBtHistory,
          cardViewBuy, cardViewChannels, cardViewCoins, cardViewContacts, cardViewShareApp,
          cardViewWallpaper, imgAd, imgCharge, imgDischarge, imgFacebook, imgTelegram, imgTwitter,
          imgWhatsApp, liAdlayout, liBottomLaout, mainLayout, ntsCenter, progressView,
          binding_progressViewNew, rlShareLayout, textView1, textView2, textView3, textView4,
          textView5, textView6, txBattery, txBatteryPercentage, txHeaderMessage);
    }
    // Example: if the views up to imgTwitter are found but imgWhatsApp is not, id is
    // R.id.imgWhatsApp, and the message gives its full resource name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

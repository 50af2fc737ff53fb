/*
 * Binds the act_referral layout, rooted in a LinearLayout, to a button, two inner LinearLayouts,
 * four TextViews and a nested ToolbarOtherBinding for the included toolbar. bind resolves all
 * eight children in field order and stops at the first one missing, throwing with its resource
 * name. Otherwise the returned object holds every view non-null.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ActReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatButton, so the layout element with this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btReferral;

  @NonNull
  public final LinearLayout liMainLayout;

  @NonNull
  public final LinearLayout referralLayout;

  @NonNull
  public final ToolbarOtherBinding toolbar;

  @NonNull
  public final TextView txReferralCode;

  @NonNull
  public final TextView txReferralCount;

  @NonNull
  public final TextView txReferralCountText;

  @NonNull
  public final TextView txTotalReferrals;

  /**
   * Private; bind is the only construction path and passes each argument after its null check.
   */
  private ActReferralBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btReferral,
      @NonNull LinearLayout liMainLayout, @NonNull LinearLayout referralLayout,
      @NonNull ToolbarOtherBinding toolbar, @NonNull TextView txReferralCode,
      @NonNull TextView txReferralCount, @NonNull TextView txReferralCountText,
      @NonNull TextView txTotalReferrals) {
    this.rootView = rootView;
    this.btReferral = btReferral;
    this.liMainLayout = liMainLayout;
    this.referralLayout = referralLayout;
    this.toolbar = toolbar;
    this.txReferralCode = txReferralCode;
    this.txReferralCount = txReferralCount;
    this.txReferralCountText = txReferralCountText;
    this.txTotalReferrals = txTotalReferrals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that inflate returns the layout's own root, the view
    // bind expects.
    View root = inflater.inflate(R.layout.act_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btReferral;
      AppCompatButton btReferral = rootView.findViewById(id);
      if (btReferral == null) {
        break missingId;
      }

      id = R.id.liMainLayout;
      LinearLayout liMainLayout = rootView.findViewById(id);
      if (liMainLayout == null) {
        break missingId;
      }

      id = R.id.referralLayout;
      LinearLayout referralLayout = rootView.findViewById(id);
      if (referralLayout == null) {
        break missingId;
      }

      // The included toolbar is found by R.id.toolbar and wrapped by ToolbarOtherBinding.bind; a
      // null here ends the search before any of the TextViews below are looked up.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarOtherBinding binding_toolbar = ToolbarOtherBinding.bind(toolbar);

      // The same ID name exists in act_contcat_details, but each binding searches only the tree it
      // is given, so the two do not collide.
      id = R.id.txReferralCode;
      TextView txReferralCode = rootView.findViewById(id);
      if (txReferralCode == null) {
        break missingId;
      }

      id = R.id.txReferralCount;
      TextView txReferralCount = rootView.findViewById(id);
      if (txReferralCount == null) {
        break missingId;
      }

      id = R.id.txReferralCountText;
      TextView txReferralCountText = rootView.findViewById(id);
      if (txReferralCountText == null) {
        break missingId;
      }

      id = R.id.txTotalReferrals;
      TextView txTotalReferrals = rootView.findViewById(id);
      if (txTotalReferrals == null) {
        break missingId;
      }

      return new ActReferralBinding((LinearLayout) rootView, btReferral, liMainLayout,
          referralLayout, binding_toolbar, txReferralCode, txReferralCount, txReferralCountText,
          txTotalReferrals);
    }
    // For example, if txTotalReferrals were absent, all seven earlier lookups would succeed and
    // the message would end in :id/txTotalReferrals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_contcat_details layout, whose root is a LinearLayout, to an image, a
 * RelativeLayout and a TextView. It can be inflated standalone or applied to an existing subtree
 * through bind, which is how ActContactsBinding binds its contactsDetails include. A missing child
 * throws instead of yielding a partial object.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ActContcatDetailsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind, so getRoot returns the concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlContactDetails;

  @NonNull
  public final TextView txReferralCode;

  private ActContcatDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull RelativeLayout rlContactDetails, @NonNull TextView txReferralCode) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rlContactDetails = rlContactDetails;
    this.txReferralCode = txReferralCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActContcatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActContcatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_contcat_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActContcatDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in order; id is updated first each time, so the code after the block can name
    // the one that failed.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rlContactDetails;
      RelativeLayout rlContactDetails = rootView.findViewById(id);
      if (rlContactDetails == null) {
        break missingId;
      }

      id = R.id.txReferralCode;
      TextView txReferralCode = rootView.findViewById(id);
      if (txReferralCode == null) {
        break missingId;
      }

      // When reached from ActContactsBinding, rootView is the included view, so that view, not the
      // outer screen, must be a LinearLayout.
      return new ActContcatDetailsBinding((LinearLayout) rootView, imgClose, rlContactDetails,
          txReferralCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

/**
 * A view binding representing an inflated {@link LinearLayout} view.
 *
 * <p>If creating or obtaining an instance of the binding, the {@link #getRoot()}
 * method can be used to obtain the root view instead.
 */
public final class RefProBenfitsBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view that is from this binding. */
  @NonNull
  public final AppCompatButton btSubscribe;

  /** The view that is from this binding. */
  @NonNull
  public final ImageView imgLayoutClose;

  /** The view that is from this binding. */
  @NonNull
  public final LinearLayout liBottomLaout;

  /** The view that is from this binding. */
  @NonNull
  public final LinearLayout liMainLayout;

  /** The view that is from this binding. */
  @NonNull
  public final LinearLayout referralLayout;

  /** The view that is from this binding. */
  @NonNull
  public final RelativeLayout rlProLayout;

  /** The view that is from this binding. */
  @NonNull
  public final TextView txPrice;

  /** The view that is from this binding. */
  @NonNull
  public final TextView txReferralCountText;

  /** The view that is from this binding. */
  @NonNull
  public final TextView txSubscribeQuotes;

  /**
   * Private; bind checks all nine views for null before this runs, so every public field holds a
   * view.
   */
  private RefProBenfitsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btSubscribe,
      @NonNull ImageView imgLayoutClose, @NonNull LinearLayout liBottomLaout,
      @NonNull LinearLayout liMainLayout, @NonNull LinearLayout referralLayout,
      @NonNull RelativeLayout rlProLayout, @NonNull TextView txPrice,
      @NonNull TextView txReferralCountText, @NonNull TextView txSubscribeQuotes) {
    this.rootView = rootView;
    this.btSubscribe = btSubscribe;
    this.imgLayoutClose = imgLayoutClose;
    this.liBottomLaout = liBottomLaout;
    this.liMainLayout = liMainLayout;
    this.referralLayout = referralLayout;
    this.rlProLayout = rlProLayout;
    this.txPrice = txPrice;
    this.txReferralCountText = txReferralCountText;
    this.txSubscribeQuotes = txSubscribeQuotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout of this binding with no parent for obtaining detached root view. */
  @NonNull
  public static RefProBenfitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate the layout of this binding from a parent for obtaining inflated root view. */
  @NonNull
  public static RefProBenfitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params. The root is added before bind, so
    // a failed bind leaves it in the parent. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.ref_pro_benfits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind an already inflated root view to this binding. */
  @NonNull
  public static RefProBenfitsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine lookups in field order. Only the first absent id is reported, and later ones are not
    // checked.
    missingId: {
      // A view with this id that is not an AppCompatButton throws ClassCastException at this
      // assignment, not the missing-view exception.
      AppCompatButton btSubscribe = rootView.findViewById(R.id.btSubscribe);
      if (btSubscribe == null) {
        id = R.id.btSubscribe;
        break missingId;
      }

      ImageView imgLayoutClose = rootView.findViewById(R.id.imgLayoutClose);
      if (imgLayoutClose == null) {
        id = R.id.imgLayoutClose;
        break missingId;
      }

      LinearLayout liBottomLaout = rootView.findViewById(R.id.liBottomLaout);
      if (liBottomLaout == null) {
        id = R.id.liBottomLaout;
        break missingId;
      }

      LinearLayout liMainLayout = rootView.findViewById(R.id.liMainLayout);
      if (liMainLayout == null) {
        id = R.id.liMainLayout;
        break missingId;
      }

      LinearLayout referralLayout = rootView.findViewById(R.id.referralLayout);
      if (referralLayout == null) {
        id = R.id.referralLayout;
        break missingId;
      }

      RelativeLayout rlProLayout = rootView.findViewById(R.id.rlProLayout);
      if (rlProLayout == null) {
        id = R.id.rlProLayout;
        break missingId;
      }

      TextView txPrice = rootView.findViewById(R.id.txPrice);
      if (txPrice == null) {
        id = R.id.txPrice;
        break missingId;
      }

      TextView txReferralCountText = rootView.findViewById(R.id.txReferralCountText);
      if (txReferralCountText == null) {
        id = R.id.txReferralCountText;
        break missingId;
      }

      TextView txSubscribeQuotes = rootView.findViewById(R.id.txSubscribeQuotes);
      if (txSubscribeQuotes == null) {
        id = R.id.txSubscribeQuotes;
        break missingId;
      }

      // The root must be a LinearLayout. The cast comes after the lookups, so missing children are
      // reported first.
      return new RefProBenfitsBinding((LinearLayout) rootView, btSubscribe, imgLayoutClose,
          liBottomLaout, liMainLayout, referralLayout, rlProLayout, txPrice, txReferralCountText,
          txSubscribeQuotes);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

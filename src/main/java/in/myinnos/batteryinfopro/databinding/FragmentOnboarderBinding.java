/*
 * Binds the fragment_onboarder layout, whose root is a RelativeLayout, to typed fields: an image,
 * a LinearLayout and two text views. inflate creates the tree and bind resolves the four children
 * by id in the order image, linlayText, description, title. The first one missing stops the
 * lookups and is named in a NullPointerException. Each field is final and set in the private
 * constructor, so a returned binding holds all four views.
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

public final class FragmentOnboarderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOnboarderImage;

  @NonNull
  public final LinearLayout linlayText;

  @NonNull
  public final TextView tvOnboarderDescription;

  @NonNull
  public final TextView tvOnboarderTitle;

  private FragmentOnboarderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOnboarderImage, @NonNull LinearLayout linlayText,
      @NonNull TextView tvOnboarderDescription, @NonNull TextView tvOnboarderTitle) {
    this.rootView = rootView;
    this.ivOnboarderImage = ivOnboarderImage;
    this.linlayText = linlayText;
    this.tvOnboarderDescription = tvOnboarderDescription;
    this.tvOnboarderTitle = tvOnboarderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root as its own type, so callers can add it to a container
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentOnboarderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes the parent only to create layout params and does not attach here.
    // Attaching is left to the branch below, so bind receives the layout root either way.
    View root = inflater.inflate(R.layout.fragment_onboarder, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Every failed check breaks out to the throw, so the return inside is reached only when all
    // four views were found.
    missingId: {
      id = R.id.iv_onboarder_image;
      ImageView ivOnboarderImage = rootView.findViewById(id);
      if (ivOnboarderImage == null) {
        break missingId;
      }

      id = R.id.linlayText;
      LinearLayout linlayText = rootView.findViewById(id);
      if (linlayText == null) {
        break missingId;
      }

      id = R.id.tv_onboarder_description;
      TextView tvOnboarderDescription = rootView.findViewById(id);
      if (tvOnboarderDescription == null) {
        break missingId;
      }

      id = R.id.tv_onboarder_title;
      TextView tvOnboarderTitle = rootView.findViewById(id);
      if (tvOnboarderTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all four lookups succeed.
      return new FragmentOnboarderBinding((RelativeLayout) rootView, ivOnboarderImage, linlayText,
          tvOnboarderDescription, tvOnboarderTitle);
    }
    // The last id tried is turned into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

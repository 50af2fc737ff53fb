/*
 * Wraps the activity_onboarder layout in one object that holds a typed, non-null reference to each
 * required child, so callers do no lookups of their own. Either inflate overload builds the view
 * tree and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up each child in a fixed order and builds the instance only when all are present.
 * Otherwise it throws, naming the first ID it could not find.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.activity.intro.views.CircleIndicatorView;

public final class ActivityOnboarderBinding implements ViewBinding {
  /**
   * The root of the tree; the public clOnboarder field refers to this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final FrameLayout buttonsLayout;

  @NonNull
  public final CircleIndicatorView circleIndicatorView;

  @NonNull
  public final CoordinatorLayout clOnboarder;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final LinearLayout llIndicators;

  @NonNull
  public final ViewPager vpOnboarderPager;

  /**
   * Private, so instances only come from bind, after every reference has been checked.
   */
  private ActivityOnboarderBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnFinish,
      @NonNull Button btnSkip, @NonNull FrameLayout buttonsLayout,
      @NonNull CircleIndicatorView circleIndicatorView, @NonNull CoordinatorLayout clOnboarder,
      @NonNull View divider, @NonNull FloatingActionButton fab, @NonNull ImageButton ibNext,
      @NonNull LinearLayout llIndicators, @NonNull ViewPager vpOnboarderPager) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnSkip = btnSkip;
    this.buttonsLayout = buttonsLayout;
    this.circleIndicatorView = circleIndicatorView;
    this.clOnboarder = clOnboarder;
    this.divider = divider;
    this.fab = fab;
    this.ibNext = ibNext;
    this.llIndicators = llIndicators;
    this.vpOnboarderPager = vpOnboarderPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboarderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, the parent only lets the inflater build layout parameters for the root; attaching
   * is done separately below.
   */
  @NonNull
  public static ActivityOnboarderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes the inflater return the layout's own root,
    // not the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_onboarder, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboarderBinding bind(@NonNull View rootView) {
    // Always holds the ID being searched, so after a break it names the view that was not found.
    int id;
    // Any null lookup breaks out of this block, which skips the return and reaches the throw at
    // the end.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      FrameLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.circle_indicator_view;
      CircleIndicatorView circleIndicatorView = rootView.findViewById(id);
      if (circleIndicatorView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up by ID, so a root of another type fails here with a
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout clOnboarder = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ib_next;
      ImageButton ibNext = rootView.findViewById(id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ll_indicators;
      LinearLayout llIndicators = rootView.findViewById(id);
      if (llIndicators == null) {
        break missingId;
      }

      id = R.id.vp_onboarder_pager;
      ViewPager vpOnboarderPager = rootView.findViewById(id);
      if (vpOnboarderPager == null) {
        break missingId;
      }

      return new ActivityOnboarderBinding((CoordinatorLayout) rootView, btnFinish, btnSkip,
          buttonsLayout, circleIndicatorView, clOnboarder, divider, fab, ibNext, llIndicators,
          vpOnboarderPager);
    }
    // Example: if btn_finish and btn_skip are found but buttons_layout is not, id still holds
    // R.id.buttons_layout, and the message ends with that resource's full name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

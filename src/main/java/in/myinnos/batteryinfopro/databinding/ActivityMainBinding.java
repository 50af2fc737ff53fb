/*
 * Binds the activity_main layout, whose CoordinatorLayout tree contains an AppBarLayout, a
 * CollapsingToolbarLayout and a RelativeLayout found by id. It also holds two included layouts
 * wrapped in ContentScrollingBinding and ToolbarMainBinding. inflate builds the tree and bind
 * resolves the five entries in order. The private constructor runs only after all of them are
 * found, so every field is set.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.myinnos.batteryinfopro.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout expandedImage;

  @NonNull
  public final AppBarLayout liMainLayoutCordinate;

  @NonNull
  public final ContentScrollingBinding scrolling;

  /**
   * There are two toolbar fields. toolbarLayout is the CollapsingToolbarLayout found at id
   * toolbar_layout, while toolbarLayoutNew wraps the include at id toolbarLayoutNew. Each is
   * looked up with its own R.id constant and has its own type.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ToolbarMainBinding toolbarLayoutNew;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout expandedImage, @NonNull AppBarLayout liMainLayoutCordinate,
      @NonNull ContentScrollingBinding scrolling,
      @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ToolbarMainBinding toolbarLayoutNew) {
    this.rootView = rootView;
    this.expandedImage = expandedImage;
    this.liMainLayoutCordinate = liMainLayoutCordinate;
    this.scrolling = scrolling;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLayoutNew = toolbarLayoutNew;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the layout's root. addView attaches it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.expandedImage;
      RelativeLayout expandedImage = (RelativeLayout) rootView.findViewById(id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.liMainLayoutCordinate;
      AppBarLayout liMainLayoutCordinate = (AppBarLayout) rootView.findViewById(id);
      if (liMainLayoutCordinate == null) {
        break missingId;
      }

      id = R.id.scrolling;
      View scrolling = rootView.findViewById(id);
      if (scrolling == null) {
        break missingId;
      }
      // The scrolling content's nested binding is created before toolbar_layout is checked. An
      // exception from ContentScrollingBinding.bind therefore surfaces before a missing collapsing
      // toolbar would be reported.
      ContentScrollingBinding binding_scrolling = ContentScrollingBinding.bind(scrolling);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayoutNew;
      View toolbarLayoutNew = rootView.findViewById(id);
      if (toolbarLayoutNew == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarLayoutNew = ToolbarMainBinding.bind(toolbarLayoutNew);

      // The root must be a CoordinatorLayout to pass this cast and match getRoot's return type.
      return new ActivityMainBinding((CoordinatorLayout) rootView, expandedImage,
          liMainLayoutCordinate, binding_scrolling, toolbarLayout, binding_toolbarLayoutNew);
    }
    // Example: if expandedImage and liMainLayoutCordinate resolve but scrolling is missing, id
    // holds R.id.scrolling and no nested binding has been created yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

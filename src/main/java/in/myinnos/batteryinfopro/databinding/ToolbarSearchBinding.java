package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import in.myinnos.batteryinfopro.R;

/**
 * A view binding representing an inflated {@link LinearLayout} view.
 *
 * <p>If creating or obtaining an instance of the binding, the {@link #getRoot()}
 * method can be used to obtain the root view instead.
 */
public final class ToolbarSearchBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view that is from this binding. */
  @NonNull
  public final MaterialSearchView searchView;

  /** The view that is from this binding. */
  @NonNull
  public final Toolbar toolbar;

  /** The view that is from this binding. */
  @NonNull
  public final ImageView toolbarBack;

  /** The view that is from this binding. */
  @NonNull
  public final FrameLayout toolbarContainer;

  /** The view that is from this binding. */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; every argument has passed the null checks in bind.
   */
  private ToolbarSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSearchView searchView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull FrameLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout of this binding with no parent for obtaining detached root view. */
  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate the layout of this binding from a parent for obtaining inflated root view. */
  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the add below is optional. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind an already inflated root view to this binding. */
  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Five lookups in field order. The first missing id is reported, and the rest are not checked.
    missingId: {
      // Must be the library's MaterialSearchView. A view of another class with this id throws
      // ClassCastException at this assignment.
      MaterialSearchView searchView = rootView.findViewById(R.id.search_view);
      if (searchView == null) {
        id = R.id.search_view;
        break missingId;
      }

      // Typed as the androidx Toolbar, not the platform one. A mismatch throws ClassCastException.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      ImageView toolbarBack = rootView.findViewById(R.id.toolbar_back);
      if (toolbarBack == null) {
        id = R.id.toolbar_back;
        break missingId;
      }

      FrameLayout toolbarContainer = rootView.findViewById(R.id.toolbar_container);
      if (toolbarContainer == null) {
        id = R.id.toolbar_container;
        break missingId;
      }

      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        id = R.id.toolbar_title;
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs after the lookups, so missing children are
      // reported first.
      return new ToolbarSearchBinding((LinearLayout) rootView, searchView, toolbar, toolbarBack,
          toolbarContainer, toolbarTitle);
    }
    // getResourceName gives the readable form of the missing id for the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the activity_buddy_attery_history layout: a BarChart, five buttons, four container groups,
 * a note text, an ad FrameLayout and the included toolbar. inflate produces the tree. bind then
 * looks up thirteen children in a fixed order, wrapping the toolbar in ToolbarOtherBinding, and
 * the private constructor stores them. The object holds only these references and the root
 * LinearLayout.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

import in.myinnos.batteryinfopro.R;

public final class ActivityBuddyAtteryHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  /**
   * bind casts each of these five lookups to Button, so the layout must declare these ids on
   * Button or a subclass. Otherwise the cast throws ClassCastException.
   */
  @NonNull
  public final Button btBecomePro;

  @NonNull
  public final Button btChangeFriend;

  @NonNull
  public final Button btChoose;

  @NonNull
  public final Button btInvite;

  @NonNull
  public final Button btWatchAd;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout liAdLayout;

  /**
   * Unlike the LinearLayout groups liAdLayout, liChooseLayout and lioFriendLayout, this field is a
   * RelativeLayout. The cast in bind enforces that type, so changing this container's type in the
   * layout means changing the field too.
   */
  @NonNull
  public final RelativeLayout liChartView;

  @NonNull
  public final LinearLayout liChooseLayout;

  @NonNull
  public final LinearLayout lioFriendLayout;

  @NonNull
  public final ToolbarOtherBinding toolbarLayout;

  @NonNull
  public final TextView txPersonNote;

  /**
   * Only bind calls this, after all thirteen lookups succeed. Parameters of the same type sit side
   * by side (five Buttons, then several LinearLayouts), so a swapped argument would compile and
   * put views in the wrong fields.
   */
  private ActivityBuddyAtteryHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull Button btBecomePro,
      @NonNull Button btChangeFriend, @NonNull Button btChoose, @NonNull Button btInvite,
      @NonNull Button btWatchAd, @NonNull BarChart chart, @NonNull LinearLayout liAdLayout,
      @NonNull RelativeLayout liChartView, @NonNull LinearLayout liChooseLayout,
      @NonNull LinearLayout lioFriendLayout, @NonNull ToolbarOtherBinding toolbarLayout,
      @NonNull TextView txPersonNote) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.btBecomePro = btBecomePro;
    this.btChangeFriend = btChangeFriend;
    this.btChoose = btChoose;
    this.btInvite = btInvite;
    this.btWatchAd = btWatchAd;
    this.chart = chart;
    this.liAdLayout = liAdLayout;
    this.liChartView = liChartView;
    this.liChooseLayout = liChooseLayout;
    this.lioFriendLayout = lioFriendLayout;
    this.toolbarLayout = toolbarLayout;
    this.txPersonNote = txPersonNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuddyAtteryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuddyAtteryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same detached inflation as the other bindings. The parent only shapes the root's
    // layout parameters, and addView attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.activity_buddy_attery_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuddyAtteryHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order listed, and the first null leaves the block with id naming that
    // view. The nested toolbar bind runs partway through, so an exception from it is thrown before
    // txPersonNote is checked.
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = (FrameLayout) rootView.findViewById(id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.btBecomePro;
      Button btBecomePro = (Button) rootView.findViewById(id);
      if (btBecomePro == null) {
        break missingId;
      }

      id = R.id.btChangeFriend;
      Button btChangeFriend = (Button) rootView.findViewById(id);
      if (btChangeFriend == null) {
        break missingId;
      }

      id = R.id.btChoose;
      Button btChoose = (Button) rootView.findViewById(id);
      if (btChoose == null) {
        break missingId;
      }

      id = R.id.btInvite;
      Button btInvite = (Button) rootView.findViewById(id);
      if (btInvite == null) {
        break missingId;
      }

      id = R.id.btWatchAd;
      Button btWatchAd = (Button) rootView.findViewById(id);
      if (btWatchAd == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = (BarChart) rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.liAdLayout;
      LinearLayout liAdLayout = (LinearLayout) rootView.findViewById(id);
      if (liAdLayout == null) {
        break missingId;
      }

      id = R.id.liChartView;
      RelativeLayout liChartView = (RelativeLayout) rootView.findViewById(id);
      if (liChartView == null) {
        break missingId;
      }

      id = R.id.liChooseLayout;
      LinearLayout liChooseLayout = (LinearLayout) rootView.findViewById(id);
      if (liChooseLayout == null) {
        break missingId;
      }

      id = R.id.lioFriendLayout;
      LinearLayout lioFriendLayout = (LinearLayout) rootView.findViewById(id);
      if (lioFriendLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include's view becomes a ToolbarOtherBinding before the last lookup. The object stores
      // the wrapper, not the raw View.
      ToolbarOtherBinding binding_toolbarLayout = ToolbarOtherBinding.bind(toolbarLayout);

      id = R.id.txPersonNote;
      TextView txPersonNote = (TextView) rootView.findViewById(id);
      if (txPersonNote == null) {
        break missingId;
      }

      // This is reached only when every lookup has passed. The root must be a LinearLayout to
      // match getRoot; otherwise the cast throws ClassCastException.
      return new ActivityBuddyAtteryHistoryBinding((LinearLayout) rootView, adContainerView,
          btBecomePro, btChangeFriend, btChoose, btInvite, btWatchAd, chart, liAdLayout,
          liChartView, liChooseLayout, lioFriendLayout, binding_toolbarLayout, txPersonNote);
    }
    // Example: if the layout lacks btInvite, then adContainerView, btBecomePro, btChangeFriend and
    // btChoose all resolve, and id is left at R.id.btInvite. The thrown NullPointerException names
    // that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

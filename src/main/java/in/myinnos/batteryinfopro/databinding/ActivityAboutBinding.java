/*
 * Wraps the activity_about layout in typed references to its views. inflate turns
 * R.layout.activity_about into a view tree and hands it to bind. bind looks up each expected child
 * by id, wraps the two included sub-layouts in their own binding classes, and builds the object
 * through the private constructor. Views are found once, when bind runs, and the object keeps no
 * other state. If any listed id is missing, bind throws rather than returning a partial binding.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. It is private and is reached only through getRoot, which
   * narrows ViewBinding's View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutAd;

  @NonNull
  public final TextView aboutApp;

  @NonNull
  public final TextView aboutBc;

  @NonNull
  public final TextView aboutChangelog;

  @NonNull
  public final TextView aboutInvite;

  @NonNull
  public final TextView aboutLicenses;

  @NonNull
  public final TextView aboutLinkedin;

  @NonNull
  public final TextView aboutLogOut;

  @NonNull
  public final TextView aboutName;

  @NonNull
  public final TextView aboutOssLicenses;

  @NonNull
  public final TextView aboutPlay;

  @NonNull
  public final TextView aboutPro;

  @NonNull
  public final TextView aboutReport;

  @NonNull
  public final TextView aboutSos;

  @NonNull
  public final TextView aboutSourceCode;

  @NonNull
  public final TextView aboutTwitter;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Holds the binding for the included view with id pro_benfits, not the raw View, so that
   * layout's children are reached through RefProBenfitsBinding rather than through this class.
   */
  @NonNull
  public final RefProBenfitsBinding proBenfits;

  /**
   * Binding for the include with id toolbarLayout. The battery-history, buddy-history and
   * chat-channel screens use the same ToolbarOtherBinding type for their toolbars.
   */
  @NonNull
  public final ToolbarOtherBinding toolbarLayout;

  @NonNull
  public final TextView txDonation;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each NonNull field really
   * holds a view. Most parameters are TextView, so swapping two arguments in bind's call would
   * still compile but would put views in the wrong fields.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutAd,
      @NonNull TextView aboutApp, @NonNull TextView aboutBc, @NonNull TextView aboutChangelog,
      @NonNull TextView aboutInvite, @NonNull TextView aboutLicenses,
      @NonNull TextView aboutLinkedin, @NonNull TextView aboutLogOut, @NonNull TextView aboutName,
      @NonNull TextView aboutOssLicenses, @NonNull TextView aboutPlay, @NonNull TextView aboutPro,
      @NonNull TextView aboutReport, @NonNull TextView aboutSos, @NonNull TextView aboutSourceCode,
      @NonNull TextView aboutTwitter, @NonNull TextView aboutVersion, @NonNull ImageView infoIcon,
      @NonNull RefProBenfitsBinding proBenfits, @NonNull ToolbarOtherBinding toolbarLayout,
      @NonNull TextView txDonation) {
    this.rootView = rootView;
    this.aboutAd = aboutAd;
    this.aboutApp = aboutApp;
    this.aboutBc = aboutBc;
    this.aboutChangelog = aboutChangelog;
    this.aboutInvite = aboutInvite;
    this.aboutLicenses = aboutLicenses;
    this.aboutLinkedin = aboutLinkedin;
    this.aboutLogOut = aboutLogOut;
    this.aboutName = aboutName;
    this.aboutOssLicenses = aboutOssLicenses;
    this.aboutPlay = aboutPlay;
    this.aboutPro = aboutPro;
    this.aboutReport = aboutReport;
    this.aboutSos = aboutSos;
    this.aboutSourceCode = aboutSourceCode;
    this.aboutTwitter = aboutTwitter;
    this.aboutVersion = aboutVersion;
    this.infoIcon = infoIcon;
    this.proBenfits = proBenfits;
    this.toolbarLayout = toolbarLayout;
    this.txDonation = txDonation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no parent-derived layout parameters and is
    // not attached, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters for the root. With false, inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs. Attaching is then done separately by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup sits inside this labeled block. A null result breaks out with id still set to
    // the lookup that failed. Only a complete pass reaches the return inside the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.about_ad;
      TextView aboutAd = (TextView) rootView.findViewById(id);
      if (aboutAd == null) {
        break missingId;
      }

      id = R.id.about_app;
      TextView aboutApp = (TextView) rootView.findViewById(id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.about_bc;
      TextView aboutBc = (TextView) rootView.findViewById(id);
      if (aboutBc == null) {
        break missingId;
      }

      id = R.id.about_changelog;
      TextView aboutChangelog = (TextView) rootView.findViewById(id);
      if (aboutChangelog == null) {
        break missingId;
      }

      id = R.id.about_invite;
      TextView aboutInvite = (TextView) rootView.findViewById(id);
      if (aboutInvite == null) {
        break missingId;
      }

      id = R.id.about_licenses;
      TextView aboutLicenses = (TextView) rootView.findViewById(id);
      if (aboutLicenses == null) {
        break missingId;
      }

      id = R.id.about_linkedin;
      TextView aboutLinkedin = (TextView) rootView.findViewById(id);
      if (aboutLinkedin == null) {
        break missingId;
      }

      id = R.id.about_log_out;
      TextView aboutLogOut = (TextView) rootView.findViewById(id);
      if (aboutLogOut == null) {
        break missingId;
      }

      id = R.id.about_name;
      TextView aboutName = (TextView) rootView.findViewById(id);
      if (aboutName == null) {
        break missingId;
      }

      id = R.id.about_oss_licenses;
      TextView aboutOssLicenses = (TextView) rootView.findViewById(id);
      if (aboutOssLicenses == null) {
        break missingId;
      }

      id = R.id.about_play;
      TextView aboutPlay = (TextView) rootView.findViewById(id);
      if (aboutPlay == null) {
        break missingId;
      }

      id = R.id.about_pro;
      TextView aboutPro = (TextView) rootView.findViewById(id);
      if (aboutPro == null) {
        break missingId;
      }

      id = R.id.about_report;
      TextView aboutReport = (TextView) rootView.findViewById(id);
      if (aboutReport == null) {
        break missingId;
      }

      id = R.id.about_sos;
      TextView aboutSos = (TextView) rootView.findViewById(id);
      if (aboutSos == null) {
        break missingId;
      }

      id = R.id.about_source_code;
      TextView aboutSourceCode = (TextView) rootView.findViewById(id);
      if (aboutSourceCode == null) {
        break missingId;
      }

      id = R.id.about_twitter;
      TextView aboutTwitter = (TextView) rootView.findViewById(id);
      if (aboutTwitter == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = (TextView) rootView.findViewById(id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = (ImageView) rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.pro_benfits;
      View proBenfits = rootView.findViewById(id);
      if (proBenfits == null) {
        break missingId;
      }
      // The include's view is wrapped straight away, so an exception thrown inside
      // RefProBenfitsBinding.bind propagates before the toolbarLayout and txDonation lookups run.
      RefProBenfitsBinding binding_proBenfits = RefProBenfitsBinding.bind(proBenfits);

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarOtherBinding binding_toolbarLayout = ToolbarOtherBinding.bind(toolbarLayout);

      id = R.id.txDonation;
      TextView txDonation = (TextView) rootView.findViewById(id);
      if (txDonation == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot. A root of any other type fails here
      // with ClassCastException, even when every id resolves.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutAd, aboutApp, aboutBc,
          aboutChangelog, aboutInvite, aboutLicenses, aboutLinkedin, aboutLogOut, aboutName,
          aboutOssLicenses, aboutPlay, aboutPro, aboutReport, aboutSos, aboutSourceCode, aboutTwitter,
          aboutVersion, infoIcon, binding_proBenfits, binding_toolbarLayout, txDonation);
    }
    // Example: if about_ad, about_app and about_bc are found but about_changelog is not, id still
    // holds R.id.about_changelog. The message then ends with that id's full resource name, of the
    // form package:id/about_changelog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the phone sign-in screen's layout, activity_phone_auth, one object that holds its buttons,
 * input fields, text labels and container layouts as typed, non-null fields. Inflating goes
 * through the two inflate overloads, which both end in bind. bind checks each required child in
 * declaration order and builds the object only when none are missing. A missing view stops the
 * search at once and throws with that view's resource name. The root view must be a
 * RelativeLayout, and it is exposed both as the root and as mainLayout.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ActivityPhoneAuthBinding implements ViewBinding {
  /**
   * The same object as mainLayout; getRoot returns it under the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonResend;

  @NonNull
  public final Button buttonStartVerification;

  @NonNull
  public final Button buttonVerifyPhone;

  @NonNull
  public final TextView detail;

  @NonNull
  public final EditText fieldCountryCode;

  @NonNull
  public final EditText fieldEmail;

  @NonNull
  public final EditText fieldName;

  @NonNull
  public final EditText fieldPhoneNumber;

  @NonNull
  public final EditText fieldVerificationCode;

  /**
   * Not a separate child: bind assigns the cast root here, so changing one changes the other.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout phoneAuthFields;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final LinearLayout signedInButtons;

  @NonNull
  public final TextView txPrivacy;

  @NonNull
  public final TextView txTitle;

  /**
   * Only bind calls this, and only once all seventeen references have been found, which is why
   * every field can be marked NonNull.
   */
  private ActivityPhoneAuthBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonResend,
      @NonNull Button buttonStartVerification, @NonNull Button buttonVerifyPhone,
      @NonNull TextView detail, @NonNull EditText fieldCountryCode, @NonNull EditText fieldEmail,
      @NonNull EditText fieldName, @NonNull EditText fieldPhoneNumber,
      @NonNull EditText fieldVerificationCode, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout phoneAuthFields, @NonNull RelativeLayout rlBottomLayout,
      @NonNull Button signOutButton, @NonNull LinearLayout signedInButtons,
      @NonNull TextView txPrivacy, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.buttonResend = buttonResend;
    this.buttonStartVerification = buttonStartVerification;
    this.buttonVerifyPhone = buttonVerifyPhone;
    this.detail = detail;
    this.fieldCountryCode = fieldCountryCode;
    this.fieldEmail = fieldEmail;
    this.fieldName = fieldName;
    this.fieldPhoneNumber = fieldPhoneNumber;
    this.fieldVerificationCode = fieldVerificationCode;
    this.mainLayout = mainLayout;
    this.phoneAuthFields = phoneAuthFields;
    this.rlBottomLayout = rlBottomLayout;
    this.signOutButton = signOutButton;
    this.signedInButtons = signedInButtons;
    this.txPrivacy = txPrivacy;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; layout parameters on the root are then
   * not resolved against any container.
   */
  @NonNull
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * All three paths, including a direct call to bind, go through the same lookups, so a missing
   * view fails the same way whichever entry point is used.
   */
  @NonNull
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through, because the inflater would then return the parent,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_phone_auth, parent, false);
    // The root is added to the parent only after inflation has finished; a null parent with true
    // here throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are found anywhere below the root, not just among its direct children, since
   * findViewById searches the whole subtree.
   */
  @NonNull
  public static ActivityPhoneAuthBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw below can report which ID failed.
    int id;
    // A labeled block: break jumps past the return to the error path, so there is a single place
    // that builds the exception.
    missingId: {
      id = R.id.button_resend;
      Button buttonResend = rootView.findViewById(id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.button_start_verification;
      Button buttonStartVerification = rootView.findViewById(id);
      if (buttonStartVerification == null) {
        break missingId;
      }

      id = R.id.button_verify_phone;
      Button buttonVerifyPhone = rootView.findViewById(id);
      if (buttonVerifyPhone == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.field_country_code;
      EditText fieldCountryCode = rootView.findViewById(id);
      if (fieldCountryCode == null) {
        break missingId;
      }

      id = R.id.field_email;
      EditText fieldEmail = rootView.findViewById(id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.field_name;
      EditText fieldName = rootView.findViewById(id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_phone_number;
      EditText fieldPhoneNumber = rootView.findViewById(id);
      if (fieldPhoneNumber == null) {
        break missingId;
      }

      id = R.id.field_verification_code;
      EditText fieldVerificationCode = rootView.findViewById(id);
      if (fieldVerificationCode == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by ID, so a root that is not a RelativeLayout
      // fails here with a ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.phone_auth_fields;
      LinearLayout phoneAuthFields = rootView.findViewById(id);
      if (phoneAuthFields == null) {
        break missingId;
      }

      // The layout uses a camel-case ID here, unlike the underscore IDs above; the field name
      // mirrors it as it stands.
      id = R.id.rlBottomLayout;
      RelativeLayout rlBottomLayout = rootView.findViewById(id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      Button signOutButton = rootView.findViewById(id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.signed_in_buttons;
      LinearLayout signedInButtons = rootView.findViewById(id);
      if (signedInButtons == null) {
        break missingId;
      }

      id = R.id.txPrivacy;
      TextView txPrivacy = rootView.findViewById(id);
      if (txPrivacy == null) {
        break missingId;
      }

      id = R.id.txTitle;
      TextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      // Reached only if no lookup above broke out, so every argument here is non-null.
      return new ActivityPhoneAuthBinding((RelativeLayout) rootView, buttonResend,
          buttonStartVerification, buttonVerifyPhone, detail, fieldCountryCode, fieldEmail,
          fieldName, fieldPhoneNumber, fieldVerificationCode, mainLayout, phoneAuthFields,
          rlBottomLayout, signOutButton, signedInButtons, txPrivacy, txTitle);
    }
    // Example: if every view up to field_email is found but field_name is absent, id is
    // R.id.field_name, and the message is the fixed prefix followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

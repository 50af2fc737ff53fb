/*
 * Binds the list_chat_details layout to a LinearLayout root plus a profile image and three text
 * views for body, name and time. inflate creates the tree and bind resolves the four children by
 * id in that order. A missing child stops the lookups and raises a NullPointerException naming its
 * id. The private constructor stores all four views only after every lookup has succeeded.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ListChatDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMessageProfile;

  @NonNull
  public final TextView textMessageBody;

  @NonNull
  public final TextView textMessageName;

  @NonNull
  public final TextView textMessageTime;

  private ListChatDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageMessageProfile, @NonNull TextView textMessageBody,
      @NonNull TextView textMessageName, @NonNull TextView textMessageTime) {
    this.rootView = rootView;
    this.imageMessageProfile = imageMessageProfile;
    this.textMessageBody = textMessageBody;
    this.textMessageName = textMessageName;
    this.textMessageTime = textMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its LinearLayout type, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ListChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params during inflation. Attaching is done
    // separately so bind always gets the layout root.
    View root = inflater.inflate(R.layout.list_chat_details, parent, false);
    // Passing true here with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChatDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The block is left early for the first view not found. For example, a missing
    // image_message_profile is reported even if later ids are also missing.
    missingId: {
      id = R.id.image_message_profile;
      ImageView imageMessageProfile = rootView.findViewById(id);
      if (imageMessageProfile == null) {
        break missingId;
      }

      id = R.id.text_message_body;
      TextView textMessageBody = rootView.findViewById(id);
      if (textMessageBody == null) {
        break missingId;
      }

      id = R.id.text_message_name;
      TextView textMessageName = rootView.findViewById(id);
      if (textMessageName == null) {
        break missingId;
      }

      id = R.id.text_message_time;
      TextView textMessageTime = rootView.findViewById(id);
      if (textMessageTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the four lookups, so a wrong root type throws
      // ClassCastException here.
      return new ListChatDetailsBinding((LinearLayout) rootView, imageMessageProfile,
          textMessageBody, textMessageName, textMessageTime);
    }
    // The failing id is reported by its resource name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

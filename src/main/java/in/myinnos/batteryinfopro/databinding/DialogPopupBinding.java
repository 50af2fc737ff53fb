/*
 * Holds typed references to the views of the dialog_popup layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and either builds the binding
 * or throws, naming the first id it could not find. Callers then use the public final fields to
 * reach the two buttons, the text input and the label, and getRoot gives the top LinearLayout to
 * put into a dialog or container. Every field is set once in the private constructor, so a binding
 * exists only after all lookups have succeeded.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class DialogPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final EditText editTextDialogUserInput;

  /**
   * Points to the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textView1;

  private DialogPopupBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btCancel,
      @NonNull AppCompatButton btConfirm, @NonNull EditText editTextDialogUserInput,
      @NonNull LinearLayout layoutRoot, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.editTextDialogUserInput = editTextDialogUserInput;
    this.layoutRoot = layoutRoot;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the layout type without a cast.
    return rootView;
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching with false lets the inflater build the root's layout params
    // from it without adding the view. Attaching happens below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_popup, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks to the throw after this block, so reaching the return means every
    // required view was found.
    missingId: {
      id = R.id.btCancel;
      AppCompatButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      AppCompatButton btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.editTextDialogUserInput;
      EditText editTextDialogUserInput = rootView.findViewById(id);
      if (editTextDialogUserInput == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, before textView1 is
      // looked up.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      return new DialogPopupBinding((LinearLayout) rootView, btCancel, btConfirm,
          editTextDialogUserInput, layoutRoot, textView1);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

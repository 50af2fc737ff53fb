/*
 * Binds the dialog_popup_name layout to typed fields: cancel and confirm buttons, a text input, a
 * label, and the root LinearLayout. inflate creates the view tree and hands its root to bind. bind
 * checks each required id in a fixed order and either builds the binding or throws for the first
 * view it cannot find. Because the constructor is private and only bind calls it, a binding cannot
 * exist with a missing view. The lookup and error path match those of the other layout bindings
 * here; only the layout and its view set differ.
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

public final class DialogPopupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final EditText editTextDialogUserInput;

  /**
   * Holds the same view as rootView, because bind casts the root into this field rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textView1;

  private DialogPopupNameBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btCancel,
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
    return rootView;
  }

  @NonNull
  public static DialogPopupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, which suits a dialog that is given the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here and the view is never attached during
    // inflation, so bind sees the layout's root in both branches.
    View root = inflater.inflate(R.layout.dialog_popup_name, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupNameBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The label lets any failed check jump straight to the error path while keeping the found
    // views scoped to this block.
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

      // This cast throws ClassCastException if the root is not a LinearLayout, and it comes before
      // the textView1 check.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      return new DialogPopupNameBinding((LinearLayout) rootView, btCancel, btConfirm,
          editTextDialogUserInput, layoutRoot, textView1);
    }
    // getResourceName maps the last tried id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

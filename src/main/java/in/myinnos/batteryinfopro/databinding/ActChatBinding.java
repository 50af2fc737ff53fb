/*
 * Resolves the views of the act_chat layout into typed fields: plain widgets plus nested bindings
 * for the included progress and toolbar layouts. inflate creates the view tree and defers to bind.
 * bind checks all seven children in a fixed order and builds the object only when every one is
 * present.
 */
package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

public final class ActChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonChatboxSend;

  @NonNull
  public final EditText edittextChatbox;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final CardView layoutChatbox;

  @NonNull
  public final ProgressViewBinding progressView;

  @NonNull
  public final RecyclerView reyclerviewMessageList;

  @NonNull
  public final ToolbarSearchBinding toolbarLayout;

  /**
   * Private: the only caller is bind, which calls it after every argument has been found non-null.
   */
  private ActChatBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonChatboxSend,
      @NonNull EditText edittextChatbox, @NonNull ImageView imgMic,
      @NonNull CardView layoutChatbox, @NonNull ProgressViewBinding progressView,
      @NonNull RecyclerView reyclerviewMessageList, @NonNull ToolbarSearchBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonChatboxSend = buttonChatboxSend;
    this.edittextChatbox = edittextChatbox;
    this.imgMic = imgMic;
    this.layoutChatbox = layoutChatbox;
    this.progressView = progressView;
    this.reyclerviewMessageList = reyclerviewMessageList;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters here; attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.act_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChatBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first absent view. For example, if the layout
    // lacked imgMic, the button and text box would be found, id would be set to R.id.imgMic, and
    // the break would skip the rest, so the exception names imgMic.
    missingId: {
      id = R.id.button_chatbox_send;
      Button buttonChatboxSend = rootView.findViewById(id);
      if (buttonChatboxSend == null) {
        break missingId;
      }

      id = R.id.edittext_chatbox;
      EditText edittextChatbox = rootView.findViewById(id);
      if (edittextChatbox == null) {
        break missingId;
      }

      id = R.id.imgMic;
      ImageView imgMic = rootView.findViewById(id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.layout_chatbox;
      CardView layoutChatbox = rootView.findViewById(id);
      if (layoutChatbox == null) {
        break missingId;
      }

      id = R.id.progressView;
      // Fetched as a plain View and then handed to ProgressViewBinding.bind, so the field exposes
      // the included layout through its own binding type rather than as a bare view.
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      ProgressViewBinding binding_progressView = ProgressViewBinding.bind(progressView);

      id = R.id.reyclerview_message_list;
      RecyclerView reyclerviewMessageList = rootView.findViewById(id);
      if (reyclerviewMessageList == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarSearchBinding binding_toolbarLayout = ToolbarSearchBinding.bind(toolbarLayout);

      // The root cast requires the layout's top element to be a RelativeLayout; otherwise this
      // throws ClassCastException.
      return new ActChatBinding((RelativeLayout) rootView, buttonChatboxSend, edittextChatbox,
          imgMic, layoutChatbox, binding_progressView, reyclerviewMessageList, binding_toolbarLayout
          );
    }
    // Built only after a break; the thrown NullPointerException carries the resource name of the
    // ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

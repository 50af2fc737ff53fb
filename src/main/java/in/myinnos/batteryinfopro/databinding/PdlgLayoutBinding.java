package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialog;

/**
 * A view binding representing an inflated {@link FrameLayout} view.
 * <p>
 * <p>If creating or obtaining an instance of the binding, the {@link #getRoot()}
 * method can be used to obtain the root view instead.
 */
public final class PdlgLayoutBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final PrettyDialog.PrettyDialogCircularImageView ivIcon;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final LinearLayout llButtons;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final LinearLayout llContent;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final LinearLayout llIcon;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final ProgressBar progressView;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final TextView tvMessage;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind checks every argument for null first, so the NonNull fields always hold a
     * view.
     */
    private PdlgLayoutBinding(@NonNull FrameLayout rootView,
                              @NonNull PrettyDialog.PrettyDialogCircularImageView ivIcon,
                              @NonNull LinearLayout ll_buttons, @NonNull LinearLayout ll_content,
                              @NonNull LinearLayout ll_icon, @NonNull ProgressBar progressView,
                              @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llButtons = ll_buttons;
        this.llContent = ll_content;
        this.llIcon = ll_icon;
        this.progressView = progressView;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout of this binding with no parent for obtaining detached root view.
     */
    @NonNull
    public static PdlgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout of this binding from a parent for obtaining inflated root view.
     */
    @NonNull
    public static PdlgLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. The root is added before
        // bind runs, so if bind throws, the view stays in the parent. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.pdlg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated root view to this binding.
     */
    @NonNull
    public static PdlgLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;

        // Lookups run in field order and stop at the first null, so only one id is reported. With
        // both ll_icon and tv_title absent, the message names ll_icon.
        missingId:
        {
            // The assignment casts to the nested PrettyDialog view class. A view with this id of
            // another class throws ClassCastException here, not the missing-view exception.
            PrettyDialog.PrettyDialogCircularImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                id = R.id.iv_icon;
                break missingId;
            }

            LinearLayout ll_buttons = rootView.findViewById(R.id.ll_buttons);
            if (ll_buttons == null) {
                id = R.id.ll_buttons;
                break missingId;
            }

            LinearLayout ll_content = rootView.findViewById(R.id.ll_content);
            if (ll_content == null) {
                id = R.id.ll_content;
                break missingId;
            }

            LinearLayout ll_icon = rootView.findViewById(R.id.ll_icon);
            if (ll_icon == null) {
                id = R.id.ll_icon;
                break missingId;
            }

            ProgressBar progressView = rootView.findViewById(R.id.progressView);
            if (progressView == null) {
                id = R.id.progressView;
                break missingId;
            }

            TextView tvMessage = rootView.findViewById(R.id.tv_message);
            if (tvMessage == null) {
                id = R.id.tv_message;
                break missingId;
            }

            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // The root must be a FrameLayout. This cast comes after all lookups, so missing
            // children are reported before a wrong root type.
            return new PdlgLayoutBinding((FrameLayout) rootView, ivIcon, ll_buttons, ll_content,
                    ll_icon, progressView, tvMessage, tvTitle);
        }

        // getResourceName gives the readable package:type/name form of the id for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

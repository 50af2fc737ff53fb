package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

/**
 * A view binding representing an inflated {@link LinearLayout} view.
 * <p>
 * <p>If creating or obtaining an instance of the binding, the {@link #getRoot()}
 * method can be used to obtain the root view instead.
 */
public final class PdlgButtonBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final TextView tvButton;

    /**
     * Private, so every instance comes from bind, which has already checked that tv_button exists.
     */
    private PdlgButtonBinding(@NonNull LinearLayout rootView,
                              @NonNull TextView tv_button) {
        this.rootView = rootView;
        this.tvButton = tv_button;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout of this binding with no parent for obtaining detached root view.
     */
    @NonNull
    public static PdlgButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout of this binding from a parent for obtaining inflated root view.
     */
    @NonNull
    public static PdlgButtonBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent only supplies layout params and
        // the add below stays optional. Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.pdlg_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated root view to this binding.
     */
    @NonNull
    public static PdlgButtonBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;

        // A null lookup records its id and breaks out, so the failure names the missing view
        // instead of surfacing later as a null field.
        missingId:
        {
            TextView tvButton = rootView.findViewById(R.id.tv_button);
            if (tvButton == null) {
                id = R.id.tv_button;
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new PdlgButtonBinding((LinearLayout) rootView, tvButton);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

/**
 * A view binding representing an inflated {@link Toolbar} view.
 * <p>
 * <p>If creating or obtaining an instance of the binding, the {@link #getRoot()}
 * method can be used to obtain the root view instead.
 */
public final class ToolbarOtherBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final Toolbar rootView;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final ImageView toolbarBack;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * rootView and toolbar are the same Toolbar instance; bind passes the root for both.
     */
    private ToolbarOtherBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
                                @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout of this binding with no parent for obtaining detached root view.
     */
    @NonNull
    public static ToolbarOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout of this binding from a parent for obtaining inflated root view.
     */
    @NonNull
    public static ToolbarOtherBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params. attachToParent true with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.toolbar_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated root view to this binding.
     */
    @NonNull
    public static ToolbarOtherBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;

        missingId:
        {
            // The root is the toolbar field itself. A root that is not an androidx Toolbar throws
            // ClassCastException before any lookup. This also applies when
            // PreferenceActivityBinding binds its toolbarLayout view.
            Toolbar toolbar = (Toolbar) rootView;

            // Searched only within this root, so views with the same id elsewhere in the window do
            // not count.
            ImageView toolbarBack = rootView.findViewById(R.id.toolbar_back);
            if (toolbarBack == null) {
                id = R.id.toolbar_back;
                break missingId;
            }

            TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
            if (toolbarTitle == null) {
                id = R.id.toolbar_title;
                break missingId;
            }

            return new ToolbarOtherBinding((Toolbar) rootView, toolbar, toolbarBack, toolbarTitle);
        }

        // The message names the first missing child by resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

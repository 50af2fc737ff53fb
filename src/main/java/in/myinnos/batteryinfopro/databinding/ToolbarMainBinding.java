package in.myinnos.batteryinfopro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import in.myinnos.batteryinfopro.R;

/**
 * A view binding representing an inflated {@link LinearLayout} view.
 * <p>
 * <p>If creating or obtaining an instance of the binding, the {@link #getRoot()}
 * method can be used to obtain the root view instead.
 */
public final class ToolbarMainBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final LinearLayout liToolbarCoin;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final TextView toolbarCoinCount;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final TextView toolbarSubTitle;

    /**
     * The view that is from this binding.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private; bind has checked all five views for null before this is called.
     */
    private ToolbarMainBinding(@NonNull LinearLayout rootView,
                               @NonNull LinearLayout liToolbarCoin, @NonNull Toolbar toolbar,
                               @NonNull TextView toolbarCoinCount, @NonNull TextView toolbarSubTitle,
                               @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.liToolbarCoin = liToolbarCoin;
        this.toolbar = toolbar;
        this.toolbarCoinCount = toolbarCoinCount;
        this.toolbarSubTitle = toolbarSubTitle;
        this.toolbarTitle = toolbarTitle;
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
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout of this binding from a parent for obtaining inflated root view.
     */
    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so layout params come from the parent. attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.toolbar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated root view to this binding.
     */
    @NonNull
    public static ToolbarMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;

        // Lookups run in field order and stop at the first null. That id is the only one named in
        // the exception.
        missingId:
        {
            LinearLayout liToolbarCoin = rootView.findViewById(R.id.liToolbarCoin);
            if (liToolbarCoin == null) {
                id = R.id.liToolbarCoin;
                break missingId;
            }

            // Typed as the androidx Toolbar. A platform android.widget.Toolbar with this id fails
            // the cast with ClassCastException.
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }

            TextView toolbarCoinCount = rootView.findViewById(R.id.toolbar_coin_count);
            if (toolbarCoinCount == null) {
                id = R.id.toolbar_coin_count;
                break missingId;
            }

            TextView toolbarSubTitle = rootView.findViewById(R.id.toolbar_sub_title);
            if (toolbarSubTitle == null) {
                id = R.id.toolbar_sub_title;
                break missingId;
            }

            // findViewById searches depth first from the root, so if toolbar_title occurs more
            // than once, the first match found is bound.
            TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
            if (toolbarTitle == null) {
                id = R.id.toolbar_title;
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; missing children are
            // reported before this.
            return new ToolbarMainBinding((LinearLayout) rootView, liToolbarCoin, toolbar,
                    toolbarCoinCount, toolbarSubTitle, toolbarTitle);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

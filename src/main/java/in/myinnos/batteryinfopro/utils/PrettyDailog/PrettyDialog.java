package in.myinnos.batteryinfopro.utils.PrettyDailog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import in.myinnos.batteryinfopro.databinding.PdlgButtonBinding;
import in.myinnos.batteryinfopro.databinding.PdlgLayoutBinding;

/**
 * Dialog with an icon (or a loader in its place), a title, a message and a column of buttons.
 * Title and message stay hidden until they are set. Every setter returns the dialog so calls
 * chain; colours are given as resource ids. Buttons can also be added while the dialog shows.
 */
public class PrettyDialog extends AppCompatDialog {

    private final PdlgLayoutBinding binding;

    public PrettyDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = PdlgLayoutBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The window is transparent, so the content needs a card of its own when the layout
        // gives none.
        if (binding.llContent.getBackground() == null) {
            binding.llContent.setBackground(roundRect(Color.WHITE, 8));
        }
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvMessage.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.GONE);
    }

    public PrettyDialog setIcon(int drawableRes) {
        binding.ivIcon.setImageResource(drawableRes);
        return this;
    }

    public PrettyDialog setIconTint(int colorRes) {
        binding.ivIcon.setColorFilter(color(colorRes), PorterDuff.Mode.SRC_IN);
        return this;
    }

    public PrettyDialog setTitle(String title) {
        binding.tvTitle.setText(title);
        binding.tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public PrettyDialog setTitleColor(int colorRes) {
        binding.tvTitle.setTextColor(color(colorRes));
        return this;
    }

    public PrettyDialog setMessage(String message) {
        binding.tvMessage.setText(message);
        binding.tvMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public PrettyDialog setMessageColor(int colorRes) {
        binding.tvMessage.setTextColor(color(colorRes));
        return this;
    }

    /**
     * true shows the progress loader in place of the icon, false brings the icon back.
     */
    public PrettyDialog setLoaderView(boolean show) {
        binding.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.ivIcon.setVisibility(show ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Appends a button below the earlier ones; a click runs the callback.
     */
    public PrettyDialog addButton(String text, int textColorRes, int backgroundColorRes, PrettyDialogCallback callback) {
        PdlgButtonBinding button = PdlgButtonBinding.inflate(LayoutInflater.from(getContext()), binding.llButtons, false);
        button.tvButton.setText(text);
        button.tvButton.setTextColor(color(textColorRes));
        button.tvButton.setBackground(roundRect(color(backgroundColorRes), 4));
        button.tvButton.setOnClickListener(view -> {
            if (callback != null) {
                callback.onClick();
            }
        });
        binding.llButtons.addView(button.getRoot());
        return this;
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    private GradientDrawable roundRect(int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radiusDp * getContext().getResources().getDisplayMetrics().density);
        return drawable;
    }

    /**
     * Image view that clips its image to the largest centred circle.
     */
    public static class PrettyDialogCircularImageView extends AppCompatImageView {

        private final Path clip = new Path();

        public PrettyDialogCircularImageView(Context context) {
            super(context);
        }

        public PrettyDialogCircularImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            clip.reset();
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            int count = canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restoreToCount(count);
        }
    }
}

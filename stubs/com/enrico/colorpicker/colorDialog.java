// Stand-in for the colour picker library: a dialog of colour swatches per picker id, and the chosen
// colours kept per id ("colorPicker_<id>") in the context's default SharedPreferences. Ids without a
// chosen colour give 1 green, 2 red, any other white.
package com.enrico.colorpicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.util.Locale;

public class colorDialog {

    public interface ColorSelectedListener {
        void onColorSelection(DialogFragment dialogFragment, int color);
    }

    private static final String KEY_PREFIX = "colorPicker_";
    private static final String ARG_ID = "id";
    private static final int[] SWATCHES = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF2196F3, 0xFF00BCD4,
            0xFF4CAF50, 0xFF8BC34A, 0xFFFFEB3B, 0xFFFF9800, 0xFFFFFFFF
    };

    private colorDialog() {
    }

    /** Opens the picker, tagged with the id; the chosen colour goes to the activity's onColorSelection. */
    public static void showColorPicker(AppCompatActivity activity, int id) {
        PickerDialog dialog = new PickerDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), String.valueOf(id));
    }

    public static void setPickerColor(Context context, int id, int color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_PREFIX + id, color).apply();
    }

    public static int getPickerColor(Context context, int id) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_PREFIX + id, defaultColor(id));
    }

    private static int defaultColor(int id) {
        switch (id) {
            case 1:
                return 0xFF4CAF50;
            case 2:
                return 0xFFF44336;
            default:
                return Color.WHITE;
        }
    }

    /** Shows the colour as "#RRGGBB" under the preference. */
    public static void setColorPreferenceSummary(Preference preference, int color, Context context, Resources resources) {
        preference.setSummary(hex(color));
    }

    private static String hex(int color) {
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }

    public static class PickerDialog extends DialogFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = requireContext();
            int current = getPickerColor(context, requireArguments().getInt(ARG_ID));
            float density = getResources().getDisplayMetrics().density;
            int size = Math.round(40 * density);
            int margin = Math.round(6 * density);
            int padding = Math.round(16 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(context);
            title.setText("Choose a colour");
            title.setTextSize(18);
            title.setTextColor(0xFF212121);
            title.setPadding(margin, 0, margin, margin);
            root.addView(title);

            LinearLayout row = null;
            for (int i = 0; i < SWATCHES.length; i++) {
                if (i % 5 == 0) {
                    row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    root.addView(row);
                }
                final int color = SWATCHES[i];
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(color);
                boolean chosen = (color | 0xFF000000) == (current | 0xFF000000);
                shape.setStroke(Math.round((chosen ? 3 : 1) * density), chosen ? 0xFF212121 : 0xFF9E9E9E);
                View swatch = new View(context);
                swatch.setBackground(shape);
                swatch.setContentDescription(hex(color));
                swatch.setOnClickListener(v -> {
                    ((ColorSelectedListener) getActivity()).onColorSelection(this, color);
                    dismiss();
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(margin, margin, margin, margin);
                row.addView(swatch, params);
            }
            return root;
        }
    }
}

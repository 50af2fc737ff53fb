/*
 * Shows a short toast built from the toast_custom_layout view instead of the default toast
 * appearance. The three positional helpers only pick TOP, BOTTOM or CENTER gravity and pass
 * everything else through to showCustomToast. That method inflates the layout from the Activity
 * and sets the message. It then colors the background green when status is true and red when it is
 * false, and shows the toast centred horizontally.
 */
package in.myinnos.batteryinfopro.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.myinnos.batteryinfopro.R;

public class CustomToast {

    public static void ToastTop(Context ctx, Activity mContext, String message, boolean status) {
        showCustomToast(ctx, mContext, message, Gravity.TOP, status);
    }

    public static void ToastBottom(Context ctx, Activity mContext, String message, boolean status) {
        showCustomToast(ctx, mContext, message, Gravity.BOTTOM, status);
    }

    public static void ToastCenter(Context ctx, Activity mContext, String message, boolean status) {
        showCustomToast(ctx, mContext, message, Gravity.CENTER, status);
    }

    /**
     * Two contexts are used: the Activity supplies the inflater and ctx builds the Toast. Because
     * status is a boxed Boolean, a null passed directly here throws when unboxed at the if; the
     * three wrappers pass a primitive, so they cannot do this.
     */
    public static void showCustomToast(Context ctx, Activity mContext, String message, int gravity, Boolean status) {
        LayoutInflater inflater = mContext.getLayoutInflater();
        // No parent is given because the view belongs to the toast's own window and is not
        // attached to the Activity's view hierarchy.
        View view = inflater.inflate(R.layout.toast_custom_layout, null);
        TextView text = view.findViewById(R.id.txToast);
        text.setText(message);
        LinearLayout toastBackground = view.findViewById(R.id.liBG);
        if (status) {
            toastBackground.setBackgroundResource(R.drawable.bg_green_button_round_corner);
        } else {
            toastBackground.setBackgroundResource(R.drawable.bg_red_button_round_corner);
        }
        Toast toast = new Toast(ctx);
        // The 120-pixel y offset moves the toast away from the chosen edge; with CENTER it moves
        // the toast down from the middle.
        toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, 120); // toast Gravity CENTER, TOP, CENTER_HORIZONTAL, CENTER_VERTICAL, BOTTOM, DISPLAY_CLIP_HORIZONTAL, DISPLAY_CLIP_VERTICAL
        toast.setView(view); // Here we can also setText(string);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}

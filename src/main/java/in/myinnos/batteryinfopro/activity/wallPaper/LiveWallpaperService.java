/*
 * Runs a live wallpaper whose engine repaints the whole surface from the battery state. The engine
 * listens for ACTION_BATTERY_CHANGED from onCreate to onDestroy and draws only while the wallpaper
 * is visible. Visibility changes and surface size changes also trigger a frame. Each frame locks
 * the surface canvas and lets WallPaperPreferences paint the background for the current mode from
 * two picker colours. It optionally overlays the battery percentage text, then posts the canvas
 * back.
 */
package in.myinnos.batteryinfopro.activity.wallPaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.enrico.colorpicker.colorDialog;

import in.myinnos.batteryinfopro.utils.Helper.Helper;

/**
 * The live wallpaper: fills the screen by battery level in the chosen mode and colours (picker ids
 * 1 charge, 2 discharge, 3 battery text), redrawn on every battery change while visible.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // Each engine registers and unregisters its own battery receiver, so engines keep no
        // shared state.
        return new LiveWallpaperEngine();
    }

    public class LiveWallpaperEngine extends Engine {

        private final Paint textPaint = new Paint();
        /**
         * Guards the battery receiver. It stays false until the system reports the wallpaper
         * visible, and it drops back to false when the surface goes away, so broadcasts arriving
         * then cause no drawing.
         */
        private boolean visible = false;

        private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (visible) {
                    drawFrame();
                }
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Paired with the unregister in onDestroy; skipping either call would leave the
            // receiver registered or unregister one that was never added.
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            unregisterReceiver(batteryReceiver);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                drawFrame();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            drawFrame();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared here so later battery broadcasts do not try to lock a surface that no longer
            // exists.
            visible = false;
        }

        void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                // lockCanvas returns null when the surface is not ready, and then nothing is drawn
                // or unlocked. The finally block posts a locked canvas even if drawing throws, so
                // the surface is never left locked.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    draw(canvas);
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

        public void draw(Canvas canvas) {
            Context context = LiveWallpaperService.this;
            WallPaperPreferences.resolveMode(context, canvas,
                    colorDialog.getPickerColor(context, 1), colorDialog.getPickerColor(context, 2));
            // The percentage text is drawn after the background, so it lies on top of the fill.
            if (WallPaperPreferences.batteryText(context)) {
                WallPaperPreferences.drawText(context, textPaint, canvas, Helper.getBatteryPercentage(context) + "%",
                        colorDialog.getPickerColor(context, 3), new Rect());
            }
        }
    }
}

/*
 * Hosts the settings screen for the battery live wallpaper, with an apply button that opens the
 * system live wallpaper chooser on LiveWallpaperService. SettingsFragment loads the preferences,
 * fills the three color summaries from colorDialog.getPickerColor, and opens a picker dialog
 * numbered 1, 2 or 3 when a color preference is clicked. The chosen color comes back to the
 * activity's onColorSelection, which refreshes the matching summary and hands the color to
 * setPickerColor under the same number. The color Preference objects are shared through static
 * fields, so the fragment's onCreate must run before any selection arrives.
 */
package in.myinnos.batteryinfopro.activity.wallPaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.enrico.colorpicker.colorDialog;

import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.databinding.PreferenceActivityBinding;

/**
 * Implements ColorSelectedListener so picker dialogs opened with this activity deliver their
 * result to onColorSelection.
 */
public class LiveWallpaperActivity extends AppCompatActivity implements colorDialog.ColorSelectedListener{

    /**
     * Set in onCreate before anything else reads it; setupToolbar and the apply button both use
     * its views.
     */
    PreferenceActivityBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PreferenceActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs after the binding is inflated and set as content, because setupToolbar reads the
        // toolbar views from it.
        setupToolbar();

        // Display the fragment as the main content.
        if (getFragmentManager().findFragmentById(R.id.content_frame) == null)
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, new SettingsFragment()).commit();

        // The button only opens the system chooser. The wallpaper reads its settings from
        // preferences on its own.
        binding.btApply.setOnClickListener(v -> applyWallpaper());
    }

    /**
     * Hides the action bar's home, up and title so the layout's own title text and back view
     * replace them. The back view goes through closeView for the fade transition.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.toolbarLayout.toolbarTitle.setText("Live Wallpaper");
        binding.toolbarLayout.toolbarBack.setOnClickListener(v -> closeView());
    }


    /**
     * The tag is parsed as the picker number, so a tag of "2" refreshes the discharge summary and
     * stores the color under 2, which getPickerColor reads back on the next start. A number
     * outside 1 to 3 changes nothing.
     */
    @Override
    public void onColorSelection(DialogFragment dialogFragment, int color) {
        // Dialog tag: 1 = charge, 2 = discharge, 3 = battery text
        switch (Integer.parseInt(dialogFragment.getTag())){
            case 1:
                colorDialog.setColorPreferenceSummary(SettingsFragment.chargePreference,color, this, getResources());
                colorDialog.setPickerColor(this, 1, color);
                break;
            case 2:
                colorDialog.setColorPreferenceSummary(SettingsFragment.dischargePreference,color, this, getResources());
                colorDialog.setPickerColor(this, 2, color);
                break;
            case 3:
                colorDialog.setColorPreferenceSummary(SettingsFragment.batteryColor,color, this, getResources());
                colorDialog.setPickerColor(this, 3, color);
                break;
        }
    }

    /**
     * A framework PreferenceFragment, added through getFragmentManager, that builds the screen
     * from info_wallpaper_pref.
     */
    public static class SettingsFragment extends PreferenceFragment {

        /**
         * These are static so the activity's onColorSelection can reach them. They are reassigned
         * every time the fragment is created.
         */
        static Preference chargePreference;
        static Preference dischargePreference;
        static Preference batteryColor;

        @Override
        public void onCreate(Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.info_wallpaper_pref);
            final AppCompatActivity activity = (AppCompatActivity) getActivity();
            final PreferenceScreen preferenceScreen = getPreferenceScreen();
            chargePreference = findPreference("chargeColor");
            dischargePreference = findPreference("dischargeColor");
            batteryColor = findPreference("batteryColor");

            // Reads the stored colors by the same picker numbers the dialogs and onColorSelection
            // use.
            int charge = colorDialog.getPickerColor(getActivity(), 1);
            int discharge = colorDialog.getPickerColor(getActivity(), 2);
            int battery = colorDialog.getPickerColor(getActivity(), 3);

            // Shows the current colors in the summaries before the user opens any picker.
            colorDialog.setColorPreferenceSummary(chargePreference, charge, getActivity(), getResources());
            colorDialog.setColorPreferenceSummary(dischargePreference, discharge, getActivity(), getResources());
            colorDialog.setColorPreferenceSummary(batteryColor, battery, getActivity(), getResources());

            // Click listener - color picker for charging mode
            chargePreference.setOnPreferenceClickListener(preference -> {
                // The number passed here is the one onColorSelection later receives as the dialog
                // tag.
                colorDialog.showColorPicker(activity, 1);
                return false;
            });

            // Click listener - color picker for discharging mode
            dischargePreference.setOnPreferenceClickListener(preference -> {
                colorDialog.showColorPicker(activity, 2);
                return false;
            });

            // Click listener - color picker for battery text
            batteryColor.setOnPreferenceClickListener(preference -> {
                colorDialog.showColorPicker(activity, 3);
                return false;
            });

            // The typeface key comes from the same string resource that
            // WallPaperPreferences.resolveTypeface reads.
            Preference typeface = findPreference(getActivity().getString(R.string.pref_typeface));
            Preference size = findPreference("sizeTxt");
            Preference text = findPreference("batteryText");
            // Brings the screen in line with the stored batteryText value when the fragment is
            // created.
            resolveBatteryPreference(preferenceScreen,typeface,batteryColor,size);
            // Checks the text-related preferences again after each click on the batteryText
            // preference.
            text.setOnPreferenceClickListener(preference -> {
                resolveBatteryPreference(preferenceScreen,typeface,batteryColor,size);
                return true;
            });
        }

        /**
         * Shows typeface, text color and size only while batteryText is on, and removes them from
         * the screen otherwise. The caller keeps the Preference objects so they can be added back
         * later.
         */
        private void resolveBatteryPreference(PreferenceScreen preferenceScreen,
                                              Preference typeface, Preference batteryColor, Preference size){
            if (WallPaperPreferences.batteryText(getActivity())){
                preferenceScreen.addPreference(typeface);
                preferenceScreen.addPreference(batteryColor);
                preferenceScreen.addPreference(size);
            }else{
                preferenceScreen.removePreference(typeface);
                preferenceScreen.removePreference(batteryColor);
                preferenceScreen.removePreference(size);
            }
        }
    }

    /**
     * Opens the system live wallpaper preview with LiveWallpaperService from this package already
     * selected.
     */
    public void applyWallpaper() {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, LiveWallpaperService.class));
        startActivity(intent);
    }

    /**
     * Finishes first, then sets the fade animations for the closing transition.
     */
    public void closeView(){
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Uses the same fade transition as the toolbar back view.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}

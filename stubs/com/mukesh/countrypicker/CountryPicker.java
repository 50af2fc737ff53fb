// Stand-in for the country picker library: only the SIM country look-up. The country comes from
// TelephonyManager.getSimCountryIso(), its dialling code from libphonenumber.
package com.mukesh.countrypicker;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryPicker {

    private final Context context;

    private CountryPicker(Context context) {
        this.context = context;
    }

    /** null when there is no SIM country or libphonenumber does not know it. */
    public Country getCountryFromSIM() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        if (iso == null || iso.trim().isEmpty()) return null;
        String code = iso.trim().toUpperCase(Locale.ROOT);
        int dialCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(code);
        return dialCode == 0 ? null : new Country(code, "+" + dialCode);
    }

    public static class Builder {
        private Context context;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(context);
        }
    }
}

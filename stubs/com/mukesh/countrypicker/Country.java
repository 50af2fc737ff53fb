// Stand-in for the country picker library: a country by ISO code with its dialling code ("+91" form).
package com.mukesh.countrypicker;

public class Country {

    private final String code;
    private final String dialCode;

    Country(String code, String dialCode) {
        this.code = code;
        this.dialCode = dialCode;
    }

    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }
}

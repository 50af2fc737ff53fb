/*
 * Plain holder for one displayed row: title, phone number, icon drawable, last update date,
 * percentage text, a flag for showing the percentage, and a device name. Every field is private
 * and is read or written only through its own getter and setter, with no checks, so null is
 * accepted for every value. The full constructor sets all seven at once, while the empty one
 * leaves them all null.
 */
package in.myinnos.batteryinfopro.model;

import android.graphics.drawable.Drawable;

public class UserAppModel {
    private String title;
    private String phoneNumber;
    private Drawable icon;
    private String lastUpdateDate;
    /**
     * Kept as a String, unlike the int percentage in LocalBatteryStoreModel, so no numeric range
     * is enforced here.
     */
    private String percentage;
    /**
     * Boxed Boolean, so it can be null; unboxing a null from getPercentageView in a condition
     * would throw NullPointerException.
     */
    private Boolean percentageView;
    private String device;

    public UserAppModel() {
    }

    /**
     * The argument order must match the parameter list: five of the arguments are Strings, so
     * swapping any two of them still compiles.
     */
    public UserAppModel(String title, String phoneNumber, Drawable icon, String lastUpdateDate, String percentage, Boolean percentageView, String device) {
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.icon = icon;
        this.lastUpdateDate = lastUpdateDate;
        this.percentage = percentage;
        this.percentageView = percentageView;
        this.device = device;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public Boolean getPercentageView() {
        return percentageView;
    }

    public void setPercentageView(Boolean percentageView) {
        this.percentageView = percentageView;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}

package in.myinnos.batteryinfopro.model;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one coin-usage row. Realm does not store it.
 */
public class BondCoinDetailsModel {
    private String user_id;
    private String user_name;
    private String title;
    private String percentage;
    private String updateDate;
    private String message;
    private String device;
    private String phone_number;
    private Drawable icon;
    /**
     * Boxed, so it stays null until set; unboxing null throws NullPointerException.
     */
    private Boolean tokenGeneration;

    public BondCoinDetailsModel() {
    }

    public BondCoinDetailsModel(String user_id, String user_name, String title, String percentage, String updateDate, String message, String device, String phone_number, Drawable icon, Boolean tokenGeneration) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.title = title;
        this.percentage = percentage;
        this.updateDate = updateDate;
        this.message = message;
        this.device = device;
        this.phone_number = phone_number;
        this.icon = icon;
        this.tokenGeneration = tokenGeneration;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Boolean getTokenGeneration() {
        return tokenGeneration;
    }

    public void setTokenGeneration(Boolean tokenGeneration) {
        this.tokenGeneration = tokenGeneration;
    }
}

package in.myinnos.batteryinfopro.model;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one coin-usage row: the same fields as a chat row. Realm does not store it.
 */
public class BondCoinDetailsModel extends ChatDetailsModel {

    public BondCoinDetailsModel() {
    }

    public BondCoinDetailsModel(String user_id, String user_name, String title, String percentage, String updateDate, String message, String device, String phone_number, Drawable icon, Boolean tokenGeneration) {
        super(user_id, user_name, title, percentage, updateDate, message, device, phone_number, icon, tokenGeneration);
    }
}

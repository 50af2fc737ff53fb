/*
 * Realm-persisted record of one battery reading: creation time, percentage, power source and
 * charging status, held as public fields. The public getters and setters do not touch the fields
 * directly but route through the realmGet$/realmSet$ methods. Here those methods just read and
 * write the fields, but a RealmObjectProxy subclass can override them, which lets a managed object
 * read and write Realm storage instead. The constructor injects the object context only when the
 * instance is such a proxy.
 */
package in.myinnos.batteryinfopro.model;

import io.realm.RealmObject;
import io.realm.in_myinnos_batteryinfopro_model_LocalBatteryStoreModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LocalBatteryStoreModel extends RealmObject
        implements in_myinnos_batteryinfopro_model_LocalBatteryStoreModelRealmProxyInterface {

    public String created_at;
    public int bt_percentage;
    public String power_source;
    public String charging_status;

    /**
     * For a plain new object the instanceof check is false and nothing is injected; only proxy
     * subclasses get their context set here.
     */
    public LocalBatteryStoreModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$ rather than the field, so an overriding proxy decides where the
     * value comes from; the other getters and setters follow the same pattern.
     */
    public String getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    public int getBt_percentage() {
        return realmGet$bt_percentage();
    }

    public void setBt_percentage(int bt_percentage) {
        realmSet$bt_percentage(bt_percentage);
    }

    public String getPower_source() {
        return realmGet$power_source();
    }

    public void setPower_source(String power_source) {
        realmSet$power_source(power_source);
    }

    public String getCharging_status() {
        return realmGet$charging_status();
    }

    public void setCharging_status(String charging_status) {
        realmSet$charging_status(charging_status);
    }

    /**
     * Base implementation used by unmanaged instances: it returns the field exactly as stored,
     * with no default or range check.
     */
    @Override
    public int realmGet$bt_percentage() {
        return bt_percentage;
    }

    @Override
    public String realmGet$charging_status() {
        return charging_status;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$power_source() {
        return power_source;
    }

    @Override
    public void realmSet$bt_percentage(int bt_percentage) {
        this.bt_percentage = bt_percentage;
    }

    @Override
    public void realmSet$charging_status(String charging_status) {
        this.charging_status = charging_status;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$power_source(String power_source) {
        this.power_source = power_source;
    }
}

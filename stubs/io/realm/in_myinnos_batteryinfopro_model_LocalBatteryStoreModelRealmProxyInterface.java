// Replacement for the Realm object store: the accessor interface Realm would generate for
// LocalBatteryStoreModel (its realmGet$/realmSet$ pairs).
package io.realm;

public interface in_myinnos_batteryinfopro_model_LocalBatteryStoreModelRealmProxyInterface {

    String realmGet$created_at();

    void realmSet$created_at(String value);

    int realmGet$bt_percentage();

    void realmSet$bt_percentage(int value);

    String realmGet$power_source();

    void realmSet$power_source(String value);

    String realmGet$charging_status();

    void realmSet$charging_status(String value);
}

// Replacement for the Realm object store: the interface of Realm's generated managed proxies. The
// in-memory store keeps plain copies and makes no proxies, so no class implements it.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}

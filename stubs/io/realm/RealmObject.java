// Replacement for the Realm object store: the base class of stored model classes.
package io.realm;

public abstract class RealmObject {
}

// Stand-in for NeoForge's EntityCapability: a capability an entity may offer, of type T.
package net.neoforged.neoforge.capabilities;

public final class EntityCapability<T, C> {
}

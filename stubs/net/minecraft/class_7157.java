// Stand-in (stubs/) for Minecraft 1.21.1's CommandRegistryAccess.
package net.minecraft;

public interface class_7157 {
}

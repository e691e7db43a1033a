// Stand-in (stubs/) for Minecraft 1.21.1's FeatureFlag.
package net.minecraft;

public final class class_7696 {
}

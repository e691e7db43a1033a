// Stand-in (stubs/) for Minecraft 1.21.1's Formatting.
package net.minecraft;

public enum class_124 {
	field_1054, field_1068, field_1078, field_1080
}

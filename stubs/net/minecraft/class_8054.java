// Stand-in (stubs/) for Minecraft 1.21.1's ArmorTrimMaterial.
package net.minecraft;

public record class_8054(String assetName, class_1792 ingredient, class_2561 description) {}

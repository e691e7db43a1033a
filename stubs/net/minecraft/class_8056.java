// Stand-in (stubs/) for Minecraft 1.21.1's ArmorTrimPattern.
package net.minecraft;

public record class_8056(class_2960 assetId, class_1792 templateItem, class_2561 description, boolean decal) {}

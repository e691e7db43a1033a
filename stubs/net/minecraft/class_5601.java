// Stand-in (stubs/) for Minecraft 1.21.1's EntityModelLayer.
package net.minecraft;

/**
 * Record toString, not the game's id#name form.
 */
public record class_5601(class_2960 id, String name) {}

// Stand-in (stubs/) for Minecraft 1.21.1's World.
package net.minecraft;

public class class_1937 {
}

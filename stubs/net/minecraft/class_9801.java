// Stand-in (stubs/) for Minecraft 1.21.1's BuiltBuffer.
package net.minecraft;

import java.util.List;

public record class_9801(List<float[]> vertices) {}

// Stand-in (stubs/) for Minecraft 1.21.1's RegistryEntry: a registered value with its id.
package net.minecraft;

public record class_6880<T>(class_2960 id, T comp_349) {
	public boolean method_40226(class_2960 id) {
		return this.id.equals(id);
	}
}

// Stand-in (stubs/) for Minecraft 1.21.1's EntityModelLoader: the armour layers' parts (inner 0.5, outer 1.0).
package net.minecraft;

public class class_5599 {
	public class_630 method_32072(class_5601 layer) {
		if (layer.equals(class_5602.field_27579)) return class_572.biped(0.5f);
		if (layer.equals(class_5602.field_27580)) return class_572.biped(1.0f);
		throw new IllegalArgumentException("No model for layer " + layer);
	}
}

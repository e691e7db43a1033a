// Stand-in (stubs/) for Minecraft 1.21.1's ArmorMaterial and its Layer.
package net.minecraft;

import java.util.List;

/**
 * Only the texture layers are held here, while the game's armor material also carries defense,
 * toughness and other stats.
 */
public record class_1741(List<class_9196> comp_2302) {
	public record class_9196(class_2960 asset, String suffix, boolean dyeable) {
		public boolean method_56692() {
			return dyeable;
		}

		public class_2960 method_56693(boolean secondLayer) {
			return class_2960.method_60655(asset.namespace(),
					"textures/models/armor/" + asset.path() + "_layer_" + (secondLayer ? 2 : 1) + suffix + ".png");
		}
	}
}

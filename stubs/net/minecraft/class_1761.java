// Stand-in (stubs/) for Minecraft 1.21.1's ItemGroup: its entries are built when asked for.
package net.minecraft;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

import java.util.List;

public class class_1761 {
	private final List<class_1792> items;

	public class_1761(List<class_1792> items) {
		this.items = items;
	}

	/** The game's own items, then what mods add through Fabric's modify-entries event. */
	public List<class_1799> getDisplayStacks() {
		// Rebuilt per call; Minecraft's are cached.
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		items.forEach(entries::method_45421);
		ItemGroupEvents.modifyEntriesEvent(this).invoker().modifyEntries(entries);
		return entries.stacks;
	}
}

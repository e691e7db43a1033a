// Stand-in (stubs/) for Minecraft 1.21.1's ArmorTrim: a material and a pattern entry.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_8053(class_6880<class_8054> material, class_6880<class_8056> pattern) {
	public static final Codec<class_8053> field_41994 = new Codec<>() {};
	/** Both entries by id, resolved through the buffer's registries. */
	public static final class_9139<class_9129, class_8053> field_49278 = new class_9139<>() {
		public class_8053 decode(class_9129 buf) {
			return new class_8053(buf.registries.materials.entry(class_2960.field_48267.decode(buf)),
					buf.registries.patterns.entry(class_2960.field_48267.decode(buf)));
		}

		public void encode(class_9129 buf, class_8053 trim) {
			class_2960.field_48267.encode(buf, trim.material.id());
			class_2960.field_48267.encode(buf, trim.pattern.id());
		}
	};

	public class_6880<class_8056> method_48424() {
		return pattern;
	}
}

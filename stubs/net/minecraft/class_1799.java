// Stand-in (stubs/) for Minecraft 1.21.1's ItemStack: an item, a count and its components.
package net.minecraft;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	/** Item id, count, then each component as its type id and its packet codec's bytes. */
	public static final class_9139<class_9129, class_1799> field_48349 = new class_9139<>() {
		public class_1799 decode(class_9129 buf) {
			int count = buf.readVarInt();
			if (count <= 0) return field_8037;
			class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.field_48267.decode(buf)), count);
			for (int n = buf.readVarInt(); n > 0; n--) {
				class_9331<?> type = class_7923.field_49658.method_10223(class_2960.field_48267.decode(buf));
				stack.components.put(type, type.packetCodec.decode(buf));
			}
			return stack;
		}

		@SuppressWarnings("unchecked")
		public void encode(class_9129 buf, class_1799 stack) {
			buf.writeVarInt(stack.getCount());
			if (stack.method_7960()) return;
			// Item and component types are written as id strings here, while the game's codec
			// sends registry raw ids as varints and also lists removed components.
			class_2960.field_48267.encode(buf, class_7923.field_41178.method_10221(stack.item));
			buf.writeVarInt(stack.components.size());
			stack.components.forEach((type, value) -> {
				class_2960.field_48267.encode(buf, class_7923.field_49658.method_10221(type));
				((class_9139<? super class_9129, Object>) type.packetCodec).encode(buf, value);
			});
		}
	};

	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1792 method_7909() {
		// A stack with a real item but a count of zero still returns that item here, while the
		// game's stack returns air for any empty stack.
		return item == null ? class_1802.field_8162 : item;
	}

	public boolean method_7960() {
		return item == null || item == class_1802.field_8162 || count <= 0;
	}

	public int getCount() {
		return method_7960() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != field_8037) this.count = count;
	}

	public void decrement(int n) {
		setCount(count - n);
	}

	public boolean method_31574(class_1792 item) {
		return method_7909() == item;
	}

	public class_1799 method_7972() {
		return method_46651(count);
	}

	public class_1799 method_46651(int count) {
		if (method_7960()) return field_8037;
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	/** Same item and components, so the two can share one slot. */
	public boolean canStackWith(class_1799 other) {
		return method_7909() == other.method_7909() && components.equals(other.components);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<? extends T> type) {
		// Only components set on this stack are seen here, while the game's stack also falls back
		// to the item's default components.
		return (T) components.get(type);
	}

	public <T> T method_57825(class_9331<? extends T> type, T fallback) {
		T value = method_57824(type);
		return value != null ? value : fallback;
	}

	public boolean method_57826(class_9331<?> type) {
		return components.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value) {
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57381(class_9331<? extends T> type) {
		return (T) components.remove(type);
	}

	/** The name, the item's own lines, then what tooltip callbacks add (as Fabric's hook does). */
	public List<class_2561> getTooltip() {
		List<class_2561> lines = new ArrayList<>(List.of(method_7909().getName()));
		method_7909().appendTooltip(this, lines);
		ItemTooltipCallback.EVENT.invoker().getTooltip(this, class_1792.class_9635.DEFAULT, class_1836.BASIC, lines);
		return lines;
	}

	@Override
	public String toString() {
		return getCount() + " " + method_7909();
	}
}

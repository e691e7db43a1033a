// Stand-in (stubs/) for Fabric API's PayloadTypeRegistry: the codecs of each direction's payload types.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PayloadTypeRegistry<B> {
	private static final PayloadTypeRegistry<class_9129> S2C = new PayloadTypeRegistry<>(), C2S = new PayloadTypeRegistry<>();
	public final Map<class_2960, class_9139<? super B, ?>> codecs = new LinkedHashMap<>();

	public static PayloadTypeRegistry<class_9129> playS2C() {
		return S2C;
	}

	public static PayloadTypeRegistry<class_9129> playC2S() {
		return C2S;
	}

	/**
	 * Codec stored, never run; Fabric encodes and decodes payloads with it.
	 */
	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
		if (codecs.putIfAbsent(id.id(), codec) != null) throw new IllegalArgumentException("Payload type " + id.id() + " is already registered");
	}

	/** A payload may be sent only when its type is registered for that direction. */
	public void checkRegistered(class_8710 payload) {
		if (!codecs.containsKey(payload.method_56479().id())) throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered");
	}
}

// Stand-in (stubs/) for Mojang DataFixerUpper's Codec. Component codecs are built and held, not run: the
// world's persistence that would run them is the host's and is not rebuilt.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.stream.IntStream;

public interface Codec<A> {
	Codec<Boolean> BOOL = new Codec<>() {};
	Codec<IntStream> INT_STREAM = new Codec<>() {};

	/**
	 * Ignores bounds; DFU rejects out-of-range values.
	 */
	static Codec<Integer> intRange(int min, int max) {
		return new Codec<>() {};
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return new Codec<>() {};
	}

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name);
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return new MapCodec<>(name);
	}
}

/*
 * Records the trim an armour piece had before a paint job and the id of the material item used, so
 * the cancel handler in PaintTrimMod can put the old trim back and return that material.
 */
package dev.sellelix;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_8053;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * What this piece wore before we dressed it: the trim, and the material behind it.
 */
public record Revert(Optional<class_8053> prevTrim, class_2960 material) {

	/**
	 * prev_trim is optional and stays absent for a piece that had no trim before, so a cancel
	 * removes the trim entirely.
	 */
	public static final Codec<Revert> CODEC = RecordCodecBuilder.create(i -> i.group(
			class_8053.field_41994.optionalFieldOf("prev_trim").forGetter(Revert::prevTrim),
			class_2960.field_25139.fieldOf("material").forGetter(Revert::material)
	).apply(i, Revert::new));

	public static final class_9139<class_9129, Revert> PACKET_CODEC = class_9139.method_56435(
			class_9135.method_56382(class_8053.field_49278), Revert::prevTrim,
			class_2960.field_48267, Revert::material,
			Revert::new);
}

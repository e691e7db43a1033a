/*
 * Registers the mod's item data components, the glow recipe serializer, the paint trim smithing
 * template and its creative tab entry, the two payloads, the submit receiver and the edit command.
 * Editing is a round trip: the command stamps the held armour with a random PENDING token and
 * sends the client a copy. The client's submit names that token, findPending finds the stack, and
 * the handler either stores the painting or, on cancel, restores the earlier trim from REVERT.
 * Either way the token is removed, so a second submit with the same token finds nothing.
 */
package dev.sellelix;

import com.mojang.serialization.Codec;

import dev.sellelix.net.OpenPaintPayload;
import dev.sellelix.net.SubmitPaintPayload;

import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4844;
import net.minecraft.class_7696;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8052;
import net.minecraft.class_8053;
import net.minecraft.class_9135;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

public class PaintTrimMod implements ModInitializer {

	public static final String MOD_ID = "sellelix";

	/**
	 * The edit command compares a trim's pattern against this id to recognise a paint trim.
	 */
	public static final class_2960 PATTERN_ID = class_2960.method_60655(MOD_ID, "paint");

	public static class_9331<PaintData> PAINT_DATA; // the 64x32 canvas
	public static class_9331<UUID> PENDING; // token of an open edit screen: painting not saved yet
	public static class_9331<Boolean> GLOW; // legacy boolean glow flag
	public static class_9331<Integer> GLOW_LEVEL; // glow level 1..MAX_GLOW
	public static final int MAX_GLOW = 5;
	public static class_9331<Revert> REVERT; // what was here before this paint job

	public static class_1865<GlowTrimRecipe> GLOW_RECIPE;

	// the paint trim smithing template
	public static class_1792 TEMPLATE;

	@Override
	public void onInitialize() {
		PAINT_DATA = class_2378.method_10230(class_7923.field_49658,
				class_2960.method_60655(MOD_ID, "paint_data"),
				class_9331.<PaintData>method_57873()
						.method_57881(PaintData.CODEC)
						.method_57882(PaintData.PACKET_CODEC)
						.method_57880());

		PENDING = class_2378.method_10230(class_7923.field_49658,
				class_2960.method_60655(MOD_ID, "pending"),
				class_9331.<UUID>method_57873()
						.method_57881(class_4844.field_40825)
						.method_57882(class_4844.field_48453)
						.method_57880());

		REVERT = class_2378.method_10230(class_7923.field_49658,
				class_2960.method_60655(MOD_ID, "revert"),
				class_9331.<Revert>method_57873()
						.method_57881(Revert.CODEC)
						.method_57882(Revert.PACKET_CODEC)
						.method_57880());

		// The persistent codec accepts only 1..MAX_GLOW, so "no glow" is expressed by leaving the
		// component absent, which glowLevel reads as 0.
		GLOW_LEVEL = class_2378.method_10230(class_7923.field_49658,
				class_2960.method_60655(MOD_ID, "glow_level"),
				class_9331.<Integer>method_57873()
						.method_57881(Codec.intRange(1, MAX_GLOW))
						.method_57882(class_9135.field_48550)
						.method_57880());

		// legacy boolean glow: still read by glowLevel as level 1; crafting clears it
		GLOW = class_2378.method_10230(class_7923.field_49658,
				class_2960.method_60655(MOD_ID, "glow"),
				class_9331.<Boolean>method_57873()
						.method_57881(Codec.BOOL)
						.method_57882(class_9135.field_48547)
						.method_57880());

		// The serializer builds a GlowTrimRecipe from its crafting category alone.
		GLOW_RECIPE = class_2378.method_10230(class_7923.field_41189,
				class_2960.method_60655(MOD_ID, "glow_trim"),
				new class_1866<>(GlowTrimRecipe::new));

		// Slot hint icons: armour outlines for the base slot and material outlines for the
		// additions slot, matching the two slot description keys above.
		TEMPLATE = class_2378.method_10230(class_7923.field_41178,
				class_2960.method_60655(MOD_ID, "paint_armor_trim_smithing_template"),
				new class_8052(
						class_2561.method_43471("item.sellelix.paint_template.applies_to").method_27692(class_124.field_1078),
						class_2561.method_43471("item.sellelix.paint_template.ingredients").method_27692(class_124.field_1078),
						class_2561.method_43471("trim_pattern.sellelix.paint").method_27692(class_124.field_1080),
						class_2561.method_43471("item.sellelix.paint_template.base_slot_description"),
						class_2561.method_43471("item.sellelix.paint_template.additions_slot_description"),
						List.of(class_2960.method_60656("item/empty_armor_slot_helmet"),
								class_2960.method_60656("item/empty_armor_slot_chestplate"),
								class_2960.method_60656("item/empty_armor_slot_leggings"),
								class_2960.method_60656("item/empty_armor_slot_boots")),
						List.of(class_2960.method_60656("item/empty_slot_ingot"),
								class_2960.method_60656("item/empty_slot_redstone_dust"),
								class_2960.method_60656("item/empty_slot_lapis_lazuli"),
								class_2960.method_60656("item/empty_slot_quartz"),
								class_2960.method_60656("item/empty_slot_diamond"),
								class_2960.method_60656("item/empty_slot_amethyst_shard")),
						new class_7696[0]));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
				.register(entries -> entries.method_45421(TEMPLATE));

		PayloadTypeRegistry.playS2C().register(OpenPaintPayload.ID, OpenPaintPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(SubmitPaintPayload.ID, SubmitPaintPayload.CODEC);

		// save or revert the painting: either way drop the token, a revert hands template and material back
		ServerPlayNetworking.registerGlobalReceiver(SubmitPaintPayload.ID, (payload, ctx) -> {
			class_3222 player = ctx.player();
			// Nothing happens when no stack on the cursor or in the inventory carries this token,
			// for example after the token was already used.
			class_1799 target = findPending(player, payload.id());
			if (target == null) return;
			if (payload.cancel()) {
				// A stack without REVERT, such as one already saved once, only loses its token on
				// cancel, and its trim and painting stay as they are.
				Revert rv = target.method_57824(REVERT);
				if (rv != null) {
					if (rv.prevTrim().isPresent()) target.method_57379(class_9334.field_49607, rv.prevTrim().get());
					else target.method_57381(class_9334.field_49607);
					target.method_57381(REVERT);
					// The template always comes back on a revert; the material comes back only
					// when its id resolves to something other than the item checked below, which
					// the lookup gives for an unknown id.
					player.method_31548().method_7398(new class_1799(TEMPLATE));
					class_1792 mat = class_7923.field_41178.method_10223(rv.material());
					if (mat != class_1802.field_8162) {
						player.method_31548().method_7398(new class_1799(mat));
					}
				}
				target.method_57381(PENDING);
				return;
			}
			if (payload.data().pixels.length != PaintData.SIZE) return; // don't trust the client
			target.method_57379(PAINT_DATA, payload.data());
			target.method_57381(PENDING);
			target.method_57381(REVERT); // saved: no revert from here on
		});

		// '/sellelix edit': open the paint screen for the paint-trimmed armour in the main hand
		CommandRegistrationCallback.EVENT.register((dispatcher, registry, env) ->
				dispatcher.register(class_2170.<class_2168>method_9247(MOD_ID)
						.then(class_2170.<class_2168>method_9247("edit")
								.executes(ctx -> {
									// Works only on the main-hand stack; it must be armour whose
									// trim pattern is PATTERN_ID, otherwise the player gets the
									// failure message and the command returns 0.
									class_3222 p = ctx.getSource().method_9207();
									class_1799 stack = p.method_6047();
									class_8053 trim = stack.method_57824(class_9334.field_49607);
									if (stack.method_7909() instanceof class_1738 && trim != null
											&& trim.method_48424().method_40226(PATTERN_ID)) {
										// Each run makes a fresh token and overwrites PENDING, so
										// a submit still carrying an older token no longer finds
										// the stack.
										UUID id = UUID.randomUUID();
										stack.method_57379(PENDING, id);
										// The stack is stamped before it is copied into the
										// payload, so the screen the client opens already holds
										// the token it must send back.
										ServerPlayNetworking.send(p, new OpenPaintPayload(id, stack.method_7972()));
										return 1;
									}
									ctx.getSource().method_9213(class_2561.method_43471("command.sellelix.no_paint_trim"));
									return 0;
								}))));
	}

	/** effective glow level: new int state, with legacy boolean glow read as level 1 */
	public static int glowLevel(class_1799 stack) {
		// Example: GLOW_LEVEL 3 gives 3; no level with the legacy flag set gives 1; neither gives
		// 0. The final clamp keeps the result within 0..MAX_GLOW.
		int lvl = stack.method_57825(GLOW_LEVEL, 0);
		if (lvl == 0 && stack.method_57825(GLOW, false)) lvl = 1;
		return Math.max(0, Math.min(MAX_GLOW, lvl));
	}

	/** pending stack on the cursor or in the inventory, or null */
	private static class_1799 findPending(class_3222 p, UUID id) {
		// The cursor is checked first, then each inventory slot in index order; the first stack
		// holding the token is the one edited.
		class_1799 cursor = p.field_7512.method_34255();
		if (id.equals(cursor.method_57824(PENDING))) return cursor;
		class_1661 inv = p.method_31548();
		for (int i = 0; i < inv.method_5439(); i++) {
			class_1799 s = inv.method_5438(i);
			if (id.equals(s.method_57824(PENDING))) return s;
		}
		return null;
	}
}

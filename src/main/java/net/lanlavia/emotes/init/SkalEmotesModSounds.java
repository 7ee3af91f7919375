/*
 * Registers two sound events under the skal_emotes namespace; each holder's supplier builds a
 * variable-range event whose id repeats its registry name.
 */
package net.lanlavia.emotes.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SkalEmotesModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "skal_emotes");
	/**
	 * The registry key and the path passed to createVariableRangeEvent must stay equal, or the
	 * holder's id and the event's own location diverge.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> HEADEXPLODEAUDIO = REGISTRY.register("headexplodeaudio",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("skal_emotes", "headexplodeaudio")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HEAVEN_TOOK_HIM = REGISTRY.register("heaven_took_him",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("skal_emotes", "heaven_took_him")));
}

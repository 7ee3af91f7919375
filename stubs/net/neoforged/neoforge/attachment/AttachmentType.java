// Stand-in for NeoForge's AttachmentType: the default value of an attachment, made on first use.
// The stand-in runner saves the serialisable ones with the player.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
	private final Supplier<T> defaultValue;

	private AttachmentType(Supplier<T> defaultValue) {
		this.defaultValue = defaultValue;
	}

	public static <S extends INBTSerializable<?>> AttachmentType<S> serializable(Supplier<S> defaultValue) {
		return new AttachmentType<>(defaultValue);
	}

	/** The stand-in's builder is the type itself. */
	public AttachmentType<T> build() {
		return this;
	}

	public T create() {
		return defaultValue.get();
	}
}

// Stand-in for Minecraft's FriendlyByteBuf: a plain buffer that gives back what was written, in
// the order it was written. It keeps the values as they are and leaves the netty buffer it is
// handed unused.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final Queue<Object> values = new ArrayDeque<>();

	public FriendlyByteBuf(ByteBuf source) {
	}

	private <T> T read(Class<T> type) {
		return type.cast(values.remove());
	}

	public FriendlyByteBuf writeInt(int value) {
		values.add(value);
		return this;
	}

	public int readInt() {
		return read(Integer.class);
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		values.add(value);
		return this;
	}

	public boolean readBoolean() {
		return read(Boolean.class);
	}

	/** Like the game's, text longer than 32767 characters does not encode. */
	public FriendlyByteBuf writeUtf(String value) {
		if (value.length() > 32767)
			throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max 32767)");
		values.add(value);
		return this;
	}

	public String readUtf() {
		return read(String.class);
	}

	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		values.add(pos);
		return this;
	}

	public BlockPos readBlockPos() {
		return read(BlockPos.class);
	}

	public FriendlyByteBuf writeNbt(CompoundTag tag) {
		values.add(tag);
		return this;
	}

	public CompoundTag readNbt() {
		return read(CompoundTag.class);
	}
}

// Stand-in for Minecraft's Level: blocks in a map (air elsewhere), entities by id, chunks loaded
// within 8 chunks of a player, sounds checked against the namespace's sounds.json and shown.
package net.minecraft.world.level;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.neoforged.fml.Runner;

public class Level implements LevelAccessor {
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<Integer, Entity> entities = new LinkedHashMap<>();

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	@Override
	public boolean isClientSide() {
		return clientSide;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		Runner.show("block " + pos + " set to " + state);
		return true;
	}

	public Entity getEntity(int id) {
		return entities.get(id);
	}

	public List<? extends Player> players() {
		return entities.values().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
	}

	public ChunkSource getChunkSource() {
		return (chunkX, chunkZ) -> players().stream().anyMatch(p -> Math.abs(SectionPos.blockToSectionCoord((int) Math.floor(p.getX())) - chunkX) <= 8
				&& Math.abs(SectionPos.blockToSectionCoord((int) Math.floor(p.getZ())) - chunkZ) <= 8);
	}

	/**
	 * Ignores except, source, volume and pitch; Minecraft sends the sound to nearby players other
	 * than except.
	 */
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		ResourceLocation id = sound.location();
		String file = null;
		try (InputStream in = Level.class.getClassLoader().getResourceAsStream("assets/" + id.namespace() + "/sounds.json")) {
			JsonObject event = in == null ? null : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject(id.path());
			if (event != null) {
				ResourceLocation name = ResourceLocation.parse(event.getAsJsonArray("sounds").get(0).getAsString());
				file = "assets/" + name.namespace() + "/sounds/" + name.path() + ".ogg";
			}
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		boolean found = file != null && Level.class.getClassLoader().getResource(file) != null;
		Runner.show("sound " + id + " at " + pos + (found ? " from " + file : ", which has no sound file"));
	}
}

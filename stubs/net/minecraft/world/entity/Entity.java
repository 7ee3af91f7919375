// Stand-in for Minecraft's Entity: id, level, position, rotations, shift key, persistent data and
// NeoForge's data attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.capabilities.EntityCapability;

public abstract class Entity {
	private static int nextId;
	private final int id;
	private final Level level;
	private double x, y, z;
	private float yRot, xRot;
	public float yRotO, xRotO;
	protected float yBodyRot, yHeadRot;
	private boolean shiftKeyDown;
	private final CompoundTag persistentData = new CompoundTag();
	/** Attachments by type; the stand-in runner saves the serialisable ones at logout. */
	public final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	/** An id below 0 takes the next free one; the client's copy of an entity reuses the server's. */
	protected Entity(Level level, int id) {
		// Ids start at 0 here and the entity joins its level at once; Minecraft's count from 1 and
		// join only when added to the level.
		this.id = id < 0 ? nextId++ : id;
		this.level = level;
		level.entities.put(this.id, this);
	}

	public abstract Component getDisplayName();

	public int getId() {
		return id;
	}

	public Level level() {
		return level;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void teleportTo(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public void setYBodyRot(float yBodyRot) {
		this.yBodyRot = yBodyRot;
	}

	public void setYHeadRot(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	/** Turns the eyes towards target: yaw 0 faces +Z, 90 faces -X; pitch is positive downwards. */
	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		double dx = target.x - x, dz = target.z - z;
		// Eyes are always 1.62 above the feet here, where Minecraft uses each entity's own eye
		// height.
		double dy = target.y - (anchor == EntityAnchorArgument.Anchor.EYES ? y + 1.62 : y);
		setXRot(wrapDegrees(-Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)))));
		setYRot(wrapDegrees(Math.toDegrees(Math.atan2(dz, dx)) - 90));
		setYHeadRot(yRot);
		xRotO = xRot;
		yRotO = yRot;
	}

	private static float wrapDegrees(double degrees) {
		double wrapped = degrees % 360;
		return (float) (wrapped >= 180 ? wrapped - 360 : wrapped < -180 ? wrapped + 360 : wrapped);
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), AttachmentType::create);
	}

	/**
	 * Always null here; NeoForge asks the capability's registered providers.
	 */
	public <T, C> T getCapability(EntityCapability<T, C> capability, C context) {
		return null;
	}

	public HolderLookup.Provider registryAccess() {
		return HolderLookup.Provider.GLOBAL;
	}
}

package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R1.DataWatcher;
import net.minecraft.server.v1_9_R1.DataWatcherObject;
import net.minecraft.server.v1_9_R1.DataWatcherRegistry;
import net.minecraft.server.v1_9_R1.EnumColor;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * Wolf NPC whose collar colour and angry flag come from its NpcData list; angry and tamed are kept
 * mutually exclusive.
 */
public class WolfNpc extends TameableNpc {

	/**
	 * Keys are created in declaration order, so reordering these three changes which data slot
	 * each one names.
	 */
	private static final DataWatcherObject<Float> DATA_HEALTH = DataWatcher.a(WolfNpc.class, DataWatcherRegistry.c);
	private static final DataWatcherObject<Boolean> BEGGING = DataWatcher.a(WolfNpc.class, DataWatcherRegistry.h);
	private static final DataWatcherObject<Integer> COLLAR_COLOR = DataWatcher.a(WolfNpc.class, DataWatcherRegistry.b);

	/**
	 * The constructor.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param location the location the NPC will spawn at
	 */
	public WolfNpc(World world, NpcType npcType, Location location) {
	
		super(world, npcType, location);
	
	}

	/**
	 * The constructor for other plugins.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param npcData the data for the NPC
	 * @param commands the commands that the NPC will perform when right clicked
	 * @param waypoints the NPC's waypoints
	 * @param customName the NPC's custom name
	 * @param location the location the NPC will spawn at
	 * @param invisible show the NPC as invisible
	 * @param glowing show the NPC as glowing
	 */
	public WolfNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String customName, Location location, boolean invisible, boolean glowing) {

		super(world, npcType, npcData, commands, waypoints, customName, location, invisible, glowing);
	
	}

	@Override
	public void applyData() {
		
		super.applyData();
		
		// Angry is applied before the colour so a colour present in the data can still tame the
		// wolf, which clears the angry bit again.
		setAngry(this.npcData.contains(NpcData.ANGRY));
		
		// Only the first matching colour in this chain is used; if the data holds several, earlier
		// checks win over later ones.
		DyeColor color = null;
		
		if(this.npcData.contains(NpcData.BLACK)) {
			
			color = DyeColor.BLACK;
		
		} else if(this.npcData.contains(NpcData.BLUE)) {
			
			color = DyeColor.BLUE;
		
		} else if(this.npcData.contains(NpcData.BROWN)) {
		
			color = DyeColor.BROWN;
		
		} else if(this.npcData.contains(NpcData.CYAN)) {
			
			color = DyeColor.CYAN;
		
		} else if(this.npcData.contains(NpcData.GRAY)) {
			
			color = DyeColor.GRAY;
		
		} else if(this.npcData.contains(NpcData.GREEN)) {
			
			color = DyeColor.GREEN;
			
		} else if(this.npcData.contains(NpcData.LIGHT_BLUE)) {
				
			color = DyeColor.LIGHT_BLUE;
		
		} else if(this.npcData.contains(NpcData.LIME)) {
			
			color = DyeColor.LIME;
		
		} else if(this.npcData.contains(NpcData.MAGENTA)) {
			
			color = DyeColor.MAGENTA;
		
		} else if(this.npcData.contains(NpcData.ORANGE)) {
			
			color = DyeColor.ORANGE;
		
		} else if(this.npcData.contains(NpcData.PINK)) {
			
			color = DyeColor.PINK;
		
		} else if(this.npcData.contains(NpcData.PURPLE)) {
			
			color = DyeColor.PURPLE;
		
		} else if(this.npcData.contains(NpcData.RED)) {
			
			color = DyeColor.RED;
		
		} else if(this.npcData.contains(NpcData.SILVER)) {
			
			color = DyeColor.SILVER;
		
		} else if(this.npcData.contains(NpcData.YELLOW)) {
			
			color = DyeColor.YELLOW;
		
		} else if(this.npcData.contains(NpcData.WHITE)) {
			
			color = DyeColor.WHITE;
		
		}
		
		// A collar only shows on a tamed wolf, so any colour forces tamed; no colour leaves it
		// untamed.
		if(color != null) {
			
			setTamed(true);
			setCollarColor(color);
		
		} else {
			
			setTamed(false);
			
		}
			
	}

	@SuppressWarnings("unchecked")
	private void setAngry(boolean flag) {
		
		// Becoming angry drops tamed first, so a wolf is never both at once.
		if(isTamed() && flag) {
			
			setTamed(false);
			
		}
		
		// Bit 0x2 of the shared tamed/sitting byte marks anger; other bits are preserved by
		// masking.
		byte flags = this.datawatcher.get(TAMED_SITTING);
		
		if(flag) {
			
			this.datawatcher.set(TAMED_SITTING, (byte) (flags | 0x2));
		
		} else {
			
			this.datawatcher.set(TAMED_SITTING, (byte) (flags & ~0x2));
		
		}
	
	}

	@Override
	protected void setTamed(boolean flag) {
		
		// Taming clears anger first, mirroring setAngry, so the two setters cannot loop: each only
		// calls the other when the other flag is set.
		if(isAngry() && flag) {
			
			setAngry(false);
		
		}
		
		super.setTamed(flag);
	
	}

	public boolean isAngry() {
		
		// Reads bit 0x2 of the same byte setAngry writes.
		if((this.datawatcher.get(TAMED_SITTING) & 2) != 0) {
			
			return true;
		
		} else {
			
			return false;
		
		}
	
	}

	@SuppressWarnings("unchecked")
	public void setCollarColor(DyeColor dc) {
		
		// Ignored when untamed, so callers must tame before setting the colour.
		if(isTamed()) {
			
			// Converts the Bukkit wool value to the server colour enum, then stores that enum's
			// inventory index.
			this.datawatcher.set(COLLAR_COLOR, EnumColor.fromColorIndex(dc.getWoolData()).getInvColorIndex());
		
		}
	
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initDatawatcher() {
		
		super.initDatawatcher();
		
		// Super is registered first so parent keys keep their slots ahead of these.
		this.datawatcher.register(DATA_HEALTH, getHealth());
		this.datawatcher.register(BEGGING, false);
		// Default collar is red until a colour is applied.
		this.datawatcher.register(COLLAR_COLOR, EnumColor.RED.getInvColorIndex());
			
	}

}

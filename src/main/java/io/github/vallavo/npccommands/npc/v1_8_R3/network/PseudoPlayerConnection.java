/*
 * Gives a fake player entity a PlayerConnection backed by a PseudoNetworkManager, and overrides
 * sendPacket to drop every packet, so server code that writes to this player has no effect.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3.network;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.EnumProtocolDirection;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PlayerConnection;

/**
 * A pseudo player connection that does not do anything.
 *
 */
public class PseudoPlayerConnection extends PlayerConnection {

	/**
	 * Each connection gets its own new PseudoNetworkManager.
	 */
	public PseudoPlayerConnection(EntityPlayer entityplayer) {
		super(MinecraftServer.getServer(), new PseudoNetworkManager(EnumProtocolDirection.CLIENTBOUND), entityplayer);
	}
	
	@Override
	public void sendPacket(Packet packet) {
		//We don't actually want to send any packets, this is a fake player
	}
}

/*
 * Stands in for a real network connection: every NetworkManager and Netty handler method it
 * overrides has an empty body or returns a fixed value, so nothing is ever read, written or
 * closed. PseudoPlayerConnection builds one with CLIENTBOUND and passes it to PlayerConnection, so
 * a server-side player entity can exist with no socket behind it. No state is kept here, so the
 * methods may be called in any order and any number of times.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3.network;

import io.netty.channel.ChannelHandlerContext;

import java.net.SocketAddress;

import javax.crypto.SecretKey;

import net.minecraft.server.v1_8_R3.EnumProtocol;
import net.minecraft.server.v1_8_R3.EnumProtocolDirection;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.NetworkManager;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketListener;

/**
 * A pseudo network manager that does not actually do anything when called.
 * Used by the fake player connection.
 */
public class PseudoNetworkManager extends NetworkManager {
	
	/**
	 * The direction is only forwarded to the NetworkManager constructor; nothing in this class
	 * reads it again.
	 */
	public PseudoNetworkManager(EnumProtocolDirection direction) {
		super(direction);
	}
	
	public void a() {}
	/**
	 * Always returns null, so a caller that asks this connection for its address gets no address
	 * back.
	 */
	public SocketAddress getSocketAddress() { return null; }
	public void channelActive(ChannelHandlerContext channelhandlercontext) throws Exception {}
	public void channelInactive(ChannelHandlerContext channelhandlercontext) {}
	public void channelRead(ChannelHandlerContext channelhandlercontext, Object object) throws Exception {}
	public void exceptionCaught(ChannelHandlerContext channelhandlercontext, Throwable throwable) {}
	protected void a(ChannelHandlerContext channelhandlercontext, Packet packet) {}
	public void a(EnumProtocol enumprotocol) {}
	/**
	 * The listener passed in is dropped, which is why getPacketListener below still returns null
	 * after this call.
	 */
	@Override
	public void a(PacketListener packetlistener) {}
	public void a(SecretKey secretkey) {}
	/**
	 * Reports every inbound object as accepted, although channelRead and channelRead0 then discard
	 * it.
	 */
	public boolean acceptInboundMessage(Object object) throws Exception { return true; }
	public boolean c() { return true; }
	protected void channelRead0(ChannelHandlerContext channelhandlercontext, Packet packet) {}
	public void channelReadComplete(ChannelHandlerContext channelhandlercontext) throws Exception {}
	public void channelRegistered(ChannelHandlerContext channelhandlercontext) throws Exception {}
	public void channelUnregistered(ChannelHandlerContext channelhandlercontext) throws Exception {}
	public void channelWritabilityChanged(ChannelHandlerContext channelhandlercontext) throws Exception {}
	public IChatBaseComponent j() { return null; }
	public void k() {}
	public PacketListener getPacketListener() { return null; }
	public void handle(Packet packet) {}
	@Override
	public void handlerAdded(ChannelHandlerContext ctx) throws Exception {}
	@Override
	public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {}
	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {}
	@Override
	public boolean isSharable() { return false; }
	@Override
	public void close(IChatBaseComponent component) {}
	@Override
	public boolean g() { return true; }
}

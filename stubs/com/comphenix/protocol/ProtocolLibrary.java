// Stand-in for ProtocolLib: its manager shows a chat packet's JSON to the player.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.entity.Player;

public class ProtocolLibrary {
	public static ProtocolLibrary getProtocolManager() {
		return new ProtocolLibrary();
	}
	public void sendServerPacket(Player player, PacketContainer packet) {
		player.sendMessage(packet.getChatComponents().read(0).json);
	}
}

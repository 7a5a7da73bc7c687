// Stand-in for ProtocolLib's PacketContainer.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers.ChatType;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

public class PacketContainer {
	private final StructureModifier<WrappedChatComponent> chatComponents = new StructureModifier<>();

	/**
	 * The type is ignored; ProtocolLib builds the packet from it.
	 */
	public PacketContainer(PacketType type) {
	}
	public StructureModifier<ChatType> getChatTypes() {
		return new StructureModifier<>();
	}
	public StructureModifier<WrappedChatComponent> getChatComponents() {
		return chatComponents;
	}
}

// Stand-in for ProtocolLib's PacketType.
package com.comphenix.protocol;

public class PacketType {
	public static class Play {
		public static class Server {
			/**
			 * Carries no protocol, direction or id, unlike ProtocolLib's.
			 */
			public static final PacketType CHAT = new PacketType();
		}
	}
}

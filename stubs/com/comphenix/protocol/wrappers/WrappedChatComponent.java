// Stand-in for ProtocolLib's WrappedChatComponent.
package com.comphenix.protocol.wrappers;

public class WrappedChatComponent {
	public final String json;

	private WrappedChatComponent(String json) {
		this.json = json;
	}
	/**
	 * Keeps the text as given; ProtocolLib parses it.
	 */
	public static WrappedChatComponent fromJson(String json) {
		return new WrappedChatComponent(json);
	}
}

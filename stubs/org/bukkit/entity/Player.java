// Stand-in for Bukkit's Player: has permissions once opped.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String name;
	private final InetSocketAddress address;
	public boolean op;

	public Player(String name, InetSocketAddress address) {
		this.name = name;
		this.address = address;
	}
	public String getName() {
		return name;
	}
	public InetSocketAddress getAddress() {
		return address;
	}
	public void sendMessage(String message) {
		System.out.println(name + " sees: " + message);
	}
	/**
	 * Grants every permission once opped and none before; Bukkit also checks attachments and
	 * defaults.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
	public void kickPlayer(String message) {
		System.out.println(name + " was kicked: " + message);
	}
}

// Stand-in for ProtocolLib's StructureModifier.
package com.comphenix.protocol.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps values in a map, not in packet fields.
 */
public class StructureModifier<T> {
	private final Map<Integer, T> fields = new HashMap<>();

	public void write(int index, T value) {
		fields.put(index, value);
	}
	public T read(int index) {
		return fields.get(index);
	}
}

// Stand-in for the game's RegistryByteBuf (class_9129): the bytes that codecs write and then read.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_9129 {
	/**
	 * Fixed at 64 KiB, so more throws; the game's buffer grows.
	 */
	private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
	private int readerIndex;

	public void writeString(String value) {
		byte[] encoded = value.getBytes(StandardCharsets.UTF_8);
		bytes.putInt(encoded.length).put(encoded);
	}

	public String readString() {
		int length = bytes.getInt(readerIndex);
		String value = new String(bytes.array(), readerIndex + 4, length, StandardCharsets.UTF_8);
		readerIndex += 4 + length;
		return value;
	}
}

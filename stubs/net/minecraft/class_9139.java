// Stand-in for the game's PacketCodec (class_9139): writes values into a buffer and reads them back.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	static <B, V, T1> class_9139<B, V> method_56434(class_9139<? super B, T1> codec, Function<? super V, ? extends T1> getter,
			Function<? super T1, ? extends V> constructor) {
		return new class_9139<>() {
			@Override
			public V decode(B buf) {
				return constructor.apply(codec.decode(buf));
			}

			@Override
			public void encode(B buf, V value) {
				codec.encode(buf, getter.apply(value));
			}
		};
	}
}

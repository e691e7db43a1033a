// Stand-in (stubs/) for Minecraft 1.21.1's HandledScreen: the screen of an open screen handler.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
	public final T handler;

	public class_465(T handler) {
		super(class_2561.method_43473());
		this.handler = handler;
	}

	@Override
	public void method_25419() {
		field_22787.field_1724.method_7346();
	}
}

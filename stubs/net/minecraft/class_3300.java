// Stand-in (stubs/) for Minecraft 1.21.1's ResourceManager: assets/<ns>/<path> from the classpath.
package net.minecraft;

import java.net.URL;
import java.util.Optional;

public class class_3300 {
	public Optional<class_3298> method_14486(class_2960 id) {
		URL url = class_3300.class.getClassLoader().getResource("assets/" + id.namespace() + "/" + id.path());
		return Optional.ofNullable(url).map(class_3298::new);
	}
}

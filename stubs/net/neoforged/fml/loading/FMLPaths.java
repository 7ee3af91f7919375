// Stand-in for FML's FMLPaths: the game directory is the system property gamedir, else the working
// directory.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR;

	public Path get() {
		return Path.of(System.getProperty("gamedir", "")).toAbsolutePath();
	}
}

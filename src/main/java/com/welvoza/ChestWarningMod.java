/*
 * Fabric entry point that registers the chest-use callback at startup and gives a helper for
 * identifiers in this mod's namespace.
 */
package com.welvoza;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Alerts players they're possibly stealing!
 */
public class ChestWarningMod implements ModInitializer {
	public static final String MOD_ID = "chest-warning-mod";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		System.out.println("Initializing chest-warning-mod");
	
		ChestOpenCallback.register();

		System.out.println("Initialized chest-warning-mod");
	}

	/**
	 * For example, id("x") gives the namespace chest-warning-mod with path x.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}

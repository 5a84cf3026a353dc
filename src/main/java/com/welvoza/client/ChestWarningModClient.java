/*
 * Client entry point. It does nothing, because the chest check runs only on the server.
 */
package com.welvoza.client;

import net.fabricmc.api.ClientModInitializer;

public class ChestWarningModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}

// Stands in for Fabric API's block-use event: the first listener result that is not PASS wins.
package net.fabricmc.fabric.api.event.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public interface UseBlockCallback {
    Event EVENT = new Event();

    InteractionResult interact(Player player, Level world, InteractionHand hand, BlockHitResult hitResult);

    final class Event {
        private final List<UseBlockCallback> listeners = new ArrayList<>();

        public void register(UseBlockCallback listener) { listeners.add(listener); }

        public UseBlockCallback invoker() {
            // This invoker reads the live list, so later registrations still reach it; Fabric
            // instead builds a new invoker for each registration.
            return (player, world, hand, hitResult) -> {
                for (UseBlockCallback listener : listeners) {
                    InteractionResult result = listener.interact(player, world, hand, hitResult);
                    if (result != InteractionResult.PASS) { return result; }
                }
                return InteractionResult.PASS;
            };
        }
    }
}

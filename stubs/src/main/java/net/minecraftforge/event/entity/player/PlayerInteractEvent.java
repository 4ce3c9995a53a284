// Stand-in for Forge's PlayerInteractEvent and its RightClickItem, posted when a player uses a held item.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
    private final EntityPlayer player;
    private final ItemStack stack;

    public PlayerInteractEvent(EntityPlayer player, ItemStack stack) {
        this.player = player;
        this.stack = stack;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(EntityPlayer player, ItemStack stack) {
            super(player, stack);
        }
    }
}

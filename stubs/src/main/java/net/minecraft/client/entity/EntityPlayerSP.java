// Stand-in for Minecraft's EntityPlayerSP: the local player, which here is also the server's player.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class EntityPlayerSP extends EntityPlayerMP {
    public EntityPlayerSP(WorldServer world) {
        super(world);
    }
}

// Stand-in for Minecraft's EntityLivingBase: health, hurt time, head and body yaw, held items and a raised hand; damage posts LivingAttackEvent first.
package net.minecraft.entity;

import java.util.Locale;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class EntityLivingBase extends Entity {
    private float health = 20.0F;
    public boolean handActive;
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;

    public float field_70759_as, field_70758_at, field_70761_aq, field_70760_ar;
    public int field_70737_aN;

    public EntityLivingBase(World world, float width, float height) {
        super(world, width, height);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(20.0F, health));
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0.0F;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // No armour, hurt cooldown or shield check here, so a raised shield never blocks, unlike
        // Minecraft, where an active shield facing the source stops the damage.
        if (!func_70089_S() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        setHealth(health - amount);
        field_70737_aN = 10;
        System.out.println(String.format(Locale.ROOT, "hit %s %.3f health %.3f", this, amount, health));
        return true;
    }

    public boolean func_184587_cr() {
        return handActive;
    }

    public ItemStack func_184614_ca() {
        return mainHand;
    }

    public ItemStack func_184592_cb() {
        return offHand;
    }

    public void func_70034_d(float yaw) {
        field_70759_as = yaw;
    }

    public void func_181013_g(float yaw) {
        field_70761_aq = yaw;
    }
}

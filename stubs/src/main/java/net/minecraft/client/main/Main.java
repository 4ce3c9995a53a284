// Stand-in for Minecraft's client main: the host program, which loads the mod, runs the world and takes a player's commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Main {
    private static final String USAGE = "usage: tick [N] | look | press forward | release forward"
            + " | hold [main|off] shield|nothing | use | stop | turn YAW [PITCH] | tp X Y Z"
            + " | spawn animal|villager|monster X Y Z | attack ID [DAMAGE] [arrow]"
            + " | set time|dimension|light|skylight|ground|food|health|guiscale|view VALUE | respawn | entities"
            + " | config [NAME VALUE] | quit";

    private static final Minecraft MC = Minecraft.func_71410_x();
    private static final RenderPlayer RENDER_PLAYER = new RenderPlayer();
    private static Mod mod;
    private static WorldServer world;
    private static EntityPlayerSP player;

    public static void main(String[] args) throws Exception {
        File gameDir = new File(args.length > 0 ? args[0] : ".");
        mod = Loader.load(new File(gameDir, "config"));

        world = new WorldServer();
        player = new EntityPlayerSP(world);
        player.func_70107_b(0.5, 64, 0.5);
        world.addEntity(player);
        MC.field_71441_e = world;
        MC.field_71439_g = player;

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            if (line.equals("quit")) break;
            boolean done;
            try {
                done = run(line.split("\\s+"));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                done = false;
            }
            if (!done) System.out.println(USAGE);
        }
    }

    /**
     * Runs one command; false for a wrong command or argument.
     */
    private static boolean run(String[] cmd) throws Exception {
        String arg = cmd.length > 1 ? cmd[1] : "";
        switch (cmd[0] + "/" + cmd.length) {
            case "tick/1":
            case "tick/2":
                for (int i = cmd.length > 1 ? Integer.parseInt(arg) : 1; i > 0; i--) tick();
                return true;
            case "look/1":
                look();
                return true;
            case "press/2":
            case "release/2":
                if (!arg.equals("forward")) return false;
                MC.field_71474_y.field_74351_w.setPressed(cmd[0].equals("press"));
                return true;
            case "hold/2":
            case "hold/3":
                return hold(cmd.length > 2 ? arg : "main", cmd[cmd.length - 1]);
            case "use/1":
                use();
                return true;
            case "stop/1":
                player.handActive = false;
                return true;
            case "turn/2":
            case "turn/3":
                player.field_70177_z = Float.parseFloat(arg);
                player.field_70125_A = cmd.length > 2 ? Float.parseFloat(cmd[2]) : player.field_70125_A;
                return true;
            case "tp/4":
                player.func_70107_b(Double.parseDouble(arg), Double.parseDouble(cmd[2]), Double.parseDouble(cmd[3]));
                return true;
            case "spawn/5":
                return spawn(arg, Double.parseDouble(cmd[2]), Double.parseDouble(cmd[3]), Double.parseDouble(cmd[4]));
            case "attack/2":
            case "attack/3":
            case "attack/4":
                return attack(cmd);
            case "set/3":
                return set(arg, cmd[2]);
            case "respawn/1":
                // Respawn here only refills health on the same entity, while Minecraft replaces
                // the player with a new entity.
                player.setHealth(20.0F);
                return true;
            case "entities/1":
                for (Entity entity : world.entities) System.out.println(describe(entity));
                return true;
            case "config/1":
            case "config/3":
                return config(cmd);
            default:
                return false;
        }
    }

    /**
     * One tick: client, world and entity updates with their events, then the clock goes on.
     */
    private static void tick() {
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
        for (Entity entity : new ArrayList<>(world.entities)) {
            if (entity instanceof EntityPlayer) post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, (EntityPlayer) entity));
            if (entity instanceof EntityLivingBase) {
                EntityLivingBase living = (EntityLivingBase) entity;
                // A cancelled update event changes nothing here: the hurt time still counts down
                // and the entity still moves, whereas Forge skips the entity's whole update for
                // that tick.
                post(new LivingEvent.LivingUpdateEvent(living));
                if (living.field_70737_aN > 0) living.field_70737_aN--;
            }
            entity.move();
            if (entity instanceof EntityPlayer) post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, (EntityPlayer) entity));
        }
        post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        world.time++;
    }

    /**
     * One frame: the overlay's draws, then the camera, fog, field of view and the players drawn.
     */
    private static void look() {
        // Only the ALL pair is posted, with nothing drawn between them; Forge's in-game overlay
        // also posts a Pre and Post for each element it draws in between.
        post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.ALL));
        post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
        EntityViewRenderEvent.CameraSetup camera = new EntityViewRenderEvent.CameraSetup(player,
                player.field_70177_z, player.field_70125_A, 0.0F);
        post(camera);
        print("camera yaw %.3f pitch %.3f roll %.3f", camera.getYaw(), camera.getPitch(), camera.getRoll());
        EntityViewRenderEvent.FogDensity density = new EntityViewRenderEvent.FogDensity(player, 0.1F);
        // The density an event handler sets is used only when it cancels the event.
        print(post(density) ? "fog density %.3f" : "fog density game", density.getDensity());
        EntityViewRenderEvent.FogColors colors = new EntityViewRenderEvent.FogColors(player, 0.7F, 0.8F, 1.0F);
        post(colors);
        print("fog colour %.3f %.3f %.3f", colors.getRed(), colors.getGreen(), colors.getBlue());
        FOVUpdateEvent fov = new FOVUpdateEvent(player, 1.0F);
        post(fov);
        print("fov %.3f", fov.getNewfov());
        for (EntityPlayer drawn : world.field_73010_i) {
            if (drawn == player && MC.field_71474_y.field_74320_O == 0) continue;
            // The result of Pre is ignored and no Post follows; in Forge a cancelled Pre skips
            // drawing that player, and an uncancelled one is followed by RenderPlayerEvent.Post.
            post(new RenderPlayerEvent.Pre(RENDER_PLAYER));
            ModelRenderer head = RENDER_PLAYER.func_177087_b().field_78116_c;
            print("player %s head %s", drawn, !head.field_78807_k && head.field_78806_j ? "shown" : "hidden");
        }
        for (Entity entity : world.entities) {
            if (!(entity instanceof EntityLivingBase) || entity instanceof EntityPlayer) continue;
            // Post is sent even when Pre is cancelled, whereas in Forge a cancelled Pre skips both
            // the draw and the Post event.
            post(new RenderLivingEvent.Pre<>((EntityLivingBase) entity));
            post(new RenderLivingEvent.Post<>((EntityLivingBase) entity));
        }
    }

    private static boolean hold(String hand, String item) {
        if (!item.equals("shield") && !item.equals("nothing")) return false;
        ItemStack stack = item.equals("shield") ? new ItemStack(new ItemShield()) : ItemStack.EMPTY;
        if (hand.equals("main")) player.mainHand = stack;
        else if (hand.equals("off")) player.offHand = stack;
        else return false;
        if (!(player.mainHand.func_77973_b() instanceof ItemShield) && !(player.offHand.func_77973_b() instanceof ItemShield)) {
            player.handActive = false;
        }
        return true;
    }

    /**
     * Right-click: the event for the first hand that holds something, then a held shield is raised.
     */
    private static void use() {
        ItemStack stack = player.mainHand.func_77973_b() != null ? player.mainHand : player.offHand;
        if (stack.func_77973_b() == null) return;
        // Cancelling this event does not stop the shield going up here; in Forge a cancelled
        // RightClickItem skips the item's use.
        post(new PlayerInteractEvent.RightClickItem(player, stack));
        if (stack.func_77973_b() instanceof ItemShield) player.handActive = true;
    }

    private static boolean spawn(String kind, double x, double y, double z) {
        EntityLiving mob;
        if (kind.equals("animal")) mob = new EntityAnimal(world);
        else if (kind.equals("villager")) mob = new EntityVillager(world);
        else if (kind.equals("monster")) mob = new EntityMob(world);
        else return false;
        mob.func_70107_b(x, y, z);
        world.addEntity(mob);
        print("spawned %s at %.3f %.3f %.3f", mob, x, y, z);
        return true;
    }

    /**
     * Entity ID hits the player, by hand or by an arrow it shoots at the player's eyes.
     */
    private static boolean attack(String[] cmd) {
        Entity attacker = world.func_73045_a(Integer.parseInt(cmd[1]));
        boolean arrow = cmd[cmd.length - 1].equals("arrow");
        int damageArgs = cmd.length - 2 - (arrow ? 1 : 0);
        if (!(attacker instanceof EntityLivingBase) || attacker == player || damageArgs < 0 || damageArgs > 1) return false;
        float damage = damageArgs == 1 ? Float.parseFloat(cmd[2]) : 2.0F;
        if (!arrow) {
            player.func_70097_a(DamageSource.func_76358_a((EntityLivingBase) attacker), damage);
            return true;
        }
        EntityArrow shot = new EntityArrow(world, attacker);
        Vec3d aim = new Vec3d(player.field_70165_t - shot.field_70165_t,
                player.field_70163_u + player.func_70047_e() - shot.field_70163_u,
                player.field_70161_v - shot.field_70161_v).func_72432_b();
        shot.func_70016_h(aim.field_72450_a * 1.5, aim.field_72448_b * 1.5, aim.field_72449_c * 1.5);
        world.addEntity(shot);
        print("shot %s from %s", shot, attacker);
        // The arrow hits in the same step it is added, with no flight over ticks, so it cannot
        // miss on the way.
        shot.onHit(player, damage);
        return true;
    }

    private static boolean set(String name, String value) {
        switch (name) {
            case "time":
                world.time = Long.parseLong(value);
                return true;
            case "dimension":
                world.field_73011_w.setDimension(Integer.parseInt(value));
                return true;
            case "light":
                world.blockLight = light(value);
                return true;
            case "skylight":
                world.skyLight = light(value);
                return true;
            case "ground":
                Block ground = value.equals("grass") ? Blocks.GRASS : value.equals("stone") ? Blocks.STONE
                        : value.equals("gravel") ? Blocks.GRAVEL : value.equals("sand") ? Blocks.SAND : null;
                if (ground == null) return false;
                world.ground = ground;
                return true;
            case "food":
                player.func_71024_bL().setFoodLevel(Integer.parseInt(value));
                return true;
            case "health":
                player.setHealth(Float.parseFloat(value));
                return true;
            case "guiscale":
                MC.field_71474_y.field_74335_Z = Integer.parseInt(value);
                return true;
            case "view":
                MC.field_71474_y.field_74320_O = Integer.parseInt(value);
                return true;
            default:
                return false;
        }
    }

    private static int light(String value) {
        int level = Integer.parseInt(value);
        if (level < 0 || level > 15) throw new IllegalArgumentException(value);
        return level;
    }

    /**
     * Opens the mod's config screen through its gui factory; with a name and value, sets that entry
     * and presses Done.
     */
    private static boolean config(String[] cmd) throws ReflectiveOperationException {
        IModGuiFactory factory = (IModGuiFactory) Class.forName(mod.guiFactory()).newInstance();
        factory.initialize(MC);
        GuiConfig screen = (GuiConfig) factory.createConfigGui(null);
        if (cmd.length == 3) {
            IConfigElement element = null;
            for (IConfigElement each : screen.configElements) {
                if (each.getName().equals(cmd[1])) element = each;
            }
            if (element == null || !cmd[2].matches("true|false")) return false;
            element.set(cmd[2]);
            // Posted on every set, even when the value is unchanged, and no PostConfigChangedEvent
            // follows; Forge's Done button posts only when an entry changed, then the post event
            // unless the first is cancelled.
            post(new ConfigChangedEvent.OnConfigChangedEvent(screen.modID));
        }
        print("config screen \"%s\" (%s, %s)", screen.title, screen.modID, screen.configID);
        for (IConfigElement each : screen.configElements) print("  %s = %s", each.getName(), each.get());
        return true;
    }

    private static String describe(Entity e) {
        String line = String.format(Locale.ROOT, "%s at %.3f %.3f %.3f motion %.3f %.3f %.3f yaw %.3f pitch %.3f",
                e, e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70159_w, e.field_70181_x, e.field_70179_y,
                e.field_70177_z, e.field_70125_A);
        if (e instanceof EntityLivingBase) {
            EntityLivingBase living = (EntityLivingBase) e;
            line += String.format(Locale.ROOT, " prevyaw %.3f prevpitch %.3f head %.3f %.3f body %.3f %.3f health %.3f",
                    e.field_70126_B, e.field_70127_C, living.field_70759_as, living.field_70758_at,
                    living.field_70761_aq, living.field_70760_ar, living.func_110143_aJ());
        }
        if (e instanceof EntityLiving) line += " noai " + ((EntityLiving) e).func_175446_cd();
        if (e instanceof EntityPlayer) line += " sprinting " + e.func_70051_ag();
        if (e instanceof EntityArrow) line += " shooter " + ((EntityArrow) e).field_70250_c + " pickup " + ((EntityArrow) e).field_70251_a;
        return line;
    }

    private static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    private static void print(String format, Object... args) {
        System.out.println(String.format(Locale.ROOT, format, args));
    }
}

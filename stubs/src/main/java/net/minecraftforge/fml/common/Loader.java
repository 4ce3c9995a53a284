// Stand-in for Forge's Loader: finds the @Mod class, sets its client proxy, registers the event subscribers and fires the four lifecycle events.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class Loader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    /**
     * Loads the one mod found and returns its @Mod annotation.
     */
    public static Mod load(File configDir) throws Exception {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> mods = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        for (URL root : Collections.list(classLoader.getResources(""))) {
            if (!"file".equals(root.getProtocol())) continue;
            for (Class<?> type : annotatedClasses(Paths.get(root.toURI()), classLoader)) {
                if (type.isAnnotationPresent(Mod.class)) mods.add(type);
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(type);
            }
        }
        if (mods.size() != 1) throw new IllegalStateException("expected one @Mod class, found " + mods);

        Class<?> modClass = mods.get(0);
        Mod mod = modClass.getAnnotation(Mod.class);
        Object instance = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy == null) continue;
            field.setAccessible(true);
            field.set(Modifier.isStatic(field.getModifiers()) ? null : instance, Class.forName(proxy.clientSide()).newInstance());
        }
        for (Class<?> subscriber : subscribers) {
            MinecraftForge.EVENT_BUS.register(subscriber);
        }
        for (Object event : new Object[] {new FMLPreInitializationEvent(new File(configDir, mod.modid() + ".cfg")),
                new FMLInitializationEvent(), new FMLPostInitializationEvent(), new FMLServerStartingEvent()}) {
            for (Method method : modClass.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(instance, event);
                }
            }
        }
        System.out.println("Loaded mod " + mod.name() + " (" + mod.modid() + ") version " + mod.version());
        return mod;
    }

    /**
     * The classes under a folder whose bytes name one of the two annotations, in path order.
     */
    private static List<Class<?>> annotatedClasses(Path root, ClassLoader classLoader)
            throws IOException, ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        List<Path> classFiles;
        try (Stream<Path> paths = Files.walk(root)) {
            classFiles = paths.filter(p -> p.toString().endsWith(".class")).sorted().collect(Collectors.toList());
        }
        for (Path path : classFiles) {
            String bytes = new String(Files.readAllBytes(path), StandardCharsets.ISO_8859_1);
            if (!bytes.contains(MOD) && !bytes.contains(SUBSCRIBER)) continue;
            String name = root.relativize(path).toString().replace(File.separatorChar, '.');
            found.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
        }
        return found;
    }
}

// Stand-in for Forge's EventBus: calls the registered static @SubscribeEvent methods that take an event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Method> handlers = new ArrayList<>();

    public void register(Class<?> type) {
        Method[] methods = type.getDeclaredMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(method);
            }
        }
    }

    /**
     * Returns whether a handler cancelled the event.
     */
    public boolean post(Event event) {
        // Every matching handler runs even after one cancels the event, whereas Forge skips later
        // handlers for a cancelled event unless they accept cancelled events.
        for (Method method : new ArrayList<>(handlers)) {
            if (!method.getParameterTypes()[0].isAssignableFrom(event.getClass())) continue;
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}

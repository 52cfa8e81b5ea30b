// Stand-in for the game (Forge Mod Loader): the event bus. post calls each @SubscribeEvent method of the
// registered objects whose parameter takes the event; what a handler throws goes on up.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> listeners = new ArrayList<>();

    public void register(Object target) {
        // An object registered twice runs its handlers twice here. FML's bus ignores a second
        // registration.
        listeners.add(target);
    }

    public void post(Event event) {
        for (Object listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                    }
                }
            }
        }
    }
}

// Stand-in for Forge's event bus: handlers by @SubscribeEvent (a class gives its static ones, an object its instance ones) or by listener, each called for the events of its parameter type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public interface IEventBus {

    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    boolean post(Event event);

    static IEventBus create() {
        return new Bus();
    }

    final class Bus implements IEventBus {
        private record Listener(Class<?> type, Type generic, Consumer<Event> call) {}

        private final List<Listener> listeners = new CopyOnWriteArrayList<>();
        private final List<Consumer<Event>> untyped = new CopyOnWriteArrayList<>();

        @Override
        public void register(Object target) {
            boolean statics = target instanceof Class<?>;
            Class<?> cls = statics ? (Class<?>) target : target.getClass();
            for (Method m : cls.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
                // A handler whose parameter count is not one is skipped silently; Forge's bus
                // throws for it.
                if (Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1) continue;
                m.setAccessible(true);
                Type param = m.getGenericParameterTypes()[0];
                Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
                Object receiver = statics ? null : target;
                listeners.add(new Listener(m.getParameterTypes()[0], generic, event -> {
                    try {
                        m.invoke(receiver, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }

        /**
         * A lambda does not tell its event type, so it is offered every event; the cast in its own
         * bridge method turns away the others before any of its code runs.
         */
        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> listener) {
            untyped.add((Consumer<Event>) listener);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
            listeners.add(new Listener(type, null, e -> listener.accept((T) e)));
        }

        @Override
        public boolean post(Event event) {
            for (Listener l : listeners) {
                if (!l.type().isInstance(event)) continue;
                if (l.generic() != null && event instanceof GenericEvent<?> g && !l.generic().equals(g.getGenericType())) continue;
                l.call().accept(event);
            }
            for (Consumer<Event> l : untyped) {
                try {
                    l.accept(event);
                } catch (ClassCastException e) {
                    // Thrown by the listener's own bridge when the event is not its type.
                    if (!e.getStackTrace()[0].getClassName().equals(Bus.class.getName())) throw e;
                }
            }
            // Always false; Forge returns true when a cancelable event was cancelled.
            return false;
        }
    }
}
